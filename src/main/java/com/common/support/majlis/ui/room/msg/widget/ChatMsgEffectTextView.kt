/*
 * Displays an @name, a separator and the message text as one line, and rebuilds that text after
 * layout so the name goes through getBidiIsolate with the direction the text really runs. setText
 * records the buffer type and raises a flag; the next onMeasure with a Layout rebuilds the text
 * and puts the click and color spans over the name. The setters only store values, so they must
 * run before that measure.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.widget.TextView

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.widget.UnifiedClickableSpan

class ChatMsgEffectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EffectTextView(context, attrs, defStyleAttr) {

    private var ssb = SpannableStringBuilder()
    private var type: TextView.BufferType? = null
    private var flag = false
    private var atName = ""
    private var atSeparator = ""
    private var content = ""
    private var clickSpan: UnifiedClickableSpan? = null
    private var colorSpan: CharacterStyle? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (!flag || atName.isEmpty()) {
            return
        }
        // Cleared first so later measures keep the rebuilt text until setText is called again.
        flag = false
        ssb.clear()
        // Once laid out, the text direction after the @name tells how to isolate it
        val start = atName.length + atSeparator.length
        // Offsets assume the laid-out text starts with atName then atSeparator; e.g. "@Ali" and ":
        // " give start 6, and if offset 6 lies right of offset 7 the text runs right to left.
        val isRtl = layout.getPrimaryHorizontal(start) > layout.getPrimaryHorizontal(start + 1)
        val atText = getBidiIsolate(atName, isRtl)
        ssb.append(atText).append(atSeparator).append(content)

        // Both spans cover atText as returned, since that is what sits at the front of ssb, not
        // atName.
        clickSpan?.apply {
            ssb.setSpan(this, 0, atText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        colorSpan?.apply {
            ssb.setSpan(this, 0, atText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(ssb, type)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        this.type = type
        flag = true
    }

    fun setAtName(text: String) {
        atName = text
    }

    fun setAtSeparator(text: String) {
        atSeparator = text
    }

    fun setContent(text: String) {
        content = text
    }

    fun setClickSpan(span: UnifiedClickableSpan) {
        clickSpan = span
    }

    fun setColorSpan(span: CharacterStyle) {
        colorSpan = span
    }
}
