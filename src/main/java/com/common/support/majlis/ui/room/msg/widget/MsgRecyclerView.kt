/*
 * Scrolls messages vertically but lets horizontal drags reach the rows, such as the swipe layout.
 * The intercept decision is remade on each move from the distance since the last down event.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class MsgRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Super runs first so RecyclerView still tracks the down event, but its move result is
        // replaced: e.g. dx 40, dy 10 gives false.
        var intercept = super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val xDiff = abs(ev.x - startX)
                val yDiff = abs(ev.y - startY)
                // Only take over clearly vertical drags
                intercept = yDiff > touchSlop && yDiff > xDiff
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                intercept = false
            }
        }
        return intercept
    }
}
