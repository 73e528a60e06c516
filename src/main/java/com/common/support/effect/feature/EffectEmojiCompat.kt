package com.common.support.effect.feature

import android.content.res.TypedArray
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * Emoji drawn with the bundled or downloaded emoji font (androidx.emoji2) rather than the
 * system's, where EmojiCompat has been set up.
 */
interface EffectEmojiCompat {

    fun setEffectEmojiCompatEnabled(effectEmojiCompatEnabled: Boolean)
}

/**
 * AppCompatTextView's own emoji helper replaces the emoji when the text is shown, so the text
 * itself passes through unchanged and the view's hooks have nothing to add. No attributes are
 * read from [ta].
 */
class EffectEmojiCompatImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectEmojiCompat {

    fun getText(text: CharSequence?): CharSequence? = text

    @Suppress("UNUSED_PARAMETER")
    fun setText(text: CharSequence?, type: TextView.BufferType?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    }

    override fun setEffectEmojiCompatEnabled(effectEmojiCompatEnabled: Boolean) {
        (view as? AppCompatTextView)?.isEmojiCompatEnabled = effectEmojiCompatEnabled
    }
}
