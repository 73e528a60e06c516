/*
 * Lets a chat message be swiped horizontally while the list keeps vertical scrolling.
 * dispatchTouchEvent decides on each move whether the finger passed the touch slop sideways, damps
 * the view's x toward the parent width, and reports the offset to a MoveListener. On release it
 * snaps back, reports moveUp, and reports moveEnd only if the undamped drag passed the threshold.
 * While dragging, the intercept and touch overrides claim the events, so children lose the
 * gesture.
 */
package com.common.support.majlis.ui.room.msg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout

import ijiami_SDK_Auth.s.s.s

import kotlin.math.abs
import kotlin.math.tanh

class MsgMoveLayout @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val logTag = MsgMoveLayout::class.java.simpleName
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isIntercepted = false
    /**
     * -1 means unset; getMoveMinMax fills both from the parent's start padding and width once, on
     * the first handled event, and keeps them.
     */
    private var moveMin = -1f
    private var moveMax = -1f
    /**
     * Fraction of moveMax the undamped drag must pass on release for moveEnd to fire.
     */
    private var moveThreshold = 0.3f
    /**
     * Set by every drag move and cleared when moveEnd fires, so moveEnd needs a real drag in the
     * gesture.
     */
    private var moveEndFlag = false
    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var isDragging = false
    private var callback: MoveListener? = null

    interface MoveListener {
        fun moving(x: Float)
        fun moveEnd(x: Float)
        fun moveUp(x: Float)
    }

    private fun getMoveMinMax() {
        if (moveMin != -1f && moveMax != -1f) {
            return
        }
        val parentLayout = parent as ViewGroup
        moveMin = parentLayout.paddingStart.toFloat()
        moveMax = (parentLayout.width).toFloat()
    }

    /**
     * Returns the delta unless the view would pass the start bound; e.g. LTR with moveMin 0, getX
     * 0, delta -20 gives 0, while delta 30 gives 30.
     */
    private fun getMoveX(x: Float): Float {
        val reciprocalX = x + getX()
        val result = if (isRtlLayout(context)) {
            if (reciprocalX > -moveMin) -moveMin else x
        } else {
            if (reciprocalX < moveMin) moveMin else x
        }
        return result
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isIntercepted) {
            return super.dispatchTouchEvent(ev)
        }
        getMoveMinMax()

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Keeps the parent from taking the gesture before the slop test below.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - startX
                val deltaY = ev.y - startY
                isDragging = (abs(deltaX) > touchSlop)
                // Hands the gesture back to the parent when the move is within the slop.
                parent.requestDisallowInterceptTouchEvent(isDragging)

                if (isDragging) {
                    moveEndFlag = true
                    val moveX = getMoveX(deltaX)
                    // Undamped position, used only by the release test.
                    currentX = getX() + deltaX
                    // Damp the drag so the offset approaches moveMax asymptotically
                    x = moveMax * tanh(((getX() + moveX) / moveMax * 0.5f).toDouble())
                        .toFloat()
                    callback?.moving(x)
                }
                logD(logTag) { s.d(byteArrayOf(), "") + getX() + s.d(byteArrayOf(), "") + isDragging }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                logD(logTag) { s.d(byteArrayOf(), "") }
                startX = 0f
                startY = 0f
                isDragging = false
                // Snaps back before the callbacks, so moveUp and moveEnd both receive moveMin.
                x = moveMin
                callback?.moveUp(x)

                // E.g. LTR, moveMax 1000 and threshold 0.3: currentX must be above 300; RTL needs
                // below -300.
                val isEnd = if (isRtlLayout(context)) {
                    currentX < 0 && (abs(currentX) > moveMax * moveThreshold)
                } else {
                    currentX > 0 && (abs(currentX) > moveMax * moveThreshold)
                }
                if (moveEndFlag && isEnd) {
                    moveEndFlag = false
                    logD(logTag) { s.d(byteArrayOf(), "") }
                    callback?.moveEnd(x)
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returning true while dragging sends children a cancel, so a swipe does not also click them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isDragging) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isDragging) {
            true
        } else {
            super.onTouchEvent(ev)
        }
    }

    /**
     * Compared against moveMax at release; 0.3 needs a drag past 30% of the parent width.
     */
    fun setMoveThreshold(threshold: Float) {
        moveThreshold = threshold
    }

    fun setMoveListener(listener: MoveListener) {
        this.callback = listener
    }

    /**
     * When true, dispatchTouchEvent skips all swipe handling and only dispatches normally.
     */
    fun setMoveIntercepted(intercepted: Boolean) {
        this.isIntercepted = intercepted
    }
}
