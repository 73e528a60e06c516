/*
 * Handles touches on a TextView's links by hand: a down selects the link and an up clicks it. Any
 * touch off a link returns false so the view's parent gets it.
 */
package com.common.support.majlis.uikit.span

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Clicks the [ClickableSpan] under a touch, and leaves every other touch to the text view's parent
 * (so that a message row stays clickable and long-clickable around its links).
 */
class ClickLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Moves and cancels are not consumed.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val layout = widget.layout ?: return false
        // Converts the touch to layout coordinates by removing the padding and adding the scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A touch past the end of a shorter line still maps to that line's last offset; this check
        // keeps such a touch from hitting a link there.
        val inLine = x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)
        val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        if (link == null || !inLine) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
        }
        return true
    }

    companion object {
        private val sInstance by lazy { ClickLinkMovementMethod() }

        fun getInstance(): ClickLinkMovementMethod = sInstance
    }
}
