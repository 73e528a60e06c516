package com.common.support.effect.feature

import android.content.res.TypedArray
import android.graphics.Rect
import android.widget.TextView

import com.common.support.effect.utils.shiftPadding

/**
 * Text box control: the font's blank space above and below the glyphs can be cut away.
 */
interface EffectFont {

    fun enableRemoveVerticalBlankSpace(enable: Boolean)
}

/**
 * With the removal on, the view's top and bottom padding are lowered by the space between the
 * font's ascent/descent and the glyphs of the present text, measured each time the text is set.
 * No attributes are read from [ta].
 */
class EffectFontImpl(private val view: TextView, @Suppress("UNUSED_PARAMETER") ta: TypedArray?) : EffectFont {

    private var enabled = false

    // The padding this effect has taken away at the top and bottom
    private var removedTop = 0
    private var removedBottom = 0

    @Suppress("UNUSED_PARAMETER")
    fun setText(text: CharSequence?, type: TextView.BufferType?) {
        update(text)
    }

    override fun enableRemoveVerticalBlankSpace(enable: Boolean) {
        enabled = enable
        update(view.text)
    }

    private fun update(text: CharSequence?) {
        var top = 0
        var bottom = 0
        if (enabled && !text.isNullOrEmpty()) {
            val bounds = Rect()
            view.paint.getTextBounds(text.toString(), 0, text.length, bounds)
            val fm = view.paint.fontMetricsInt
            top = (bounds.top - fm.ascent).coerceAtLeast(0)
            bottom = (fm.descent - bounds.bottom).coerceAtLeast(0)
        }
        view.shiftPadding(0, removedTop - top, 0, removedBottom - bottom)
        removedTop = top
        removedBottom = bottom
    }
}
