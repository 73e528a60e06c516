/*
 * Makes a BaseMinimizeView draggable and snaps it to the nearer horizontal edge on release. A
 * press records the raw pointer and cancels any running snap, moves past the touch slop report
 * incremental deltas, and release either reports a click or starts the snap. The helper never
 * moves the view itself: it reads the current position from MinimizePositionProvider and sends
 * drag deltas and animated x and y values through MinimizeDragListener, so the caller owns the
 * layout. setPadding and setMoveToBoundsAnimator must be called before a release for their values
 * to take effect.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.common.support.utils.ScreenUtils

@SuppressLint("ClickableViewAccessibility")
class MinimizeDragHelper constructor(
    internal val view: BaseMinimizeView,
    private val listener: MinimizeDragListener,
    private val positionProvider: MinimizePositionProvider
) {

    private val context: Context = view.context
    /**
     * Compared squared against the squared drag distance, so no square root is needed.
     */
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    /**
     * Raw coordinates of the last handled event, not of the first press, once dragging starts.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * True only from the move that first exceeds the slop until the next release or cancel.
     */
    private var moving = false

    /**
     * Set on each press in milliseconds and compared with CLICK_DRAG_TIME_THRESHOLD on release.
     */
    private var startTime: Long = 0

    /**
     * 记录左侧的 padding，小窗口位于左上
     */
    private var leftPadding = 0f

    /**
     * 记录顶部的 padding，小窗口位于左上
     */
    private var topPadding = 0f

    /**
     * 计算屏幕的宽度
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth()

    /**
     * 记录右侧的 padding，小窗口位于右上
     */
    internal var rightPadding = 0f

    /**
     * 记录底部的 padding，小窗口位于左下
     */
    private var bottomPadding = 0f

    /**
     * 贴边的动画
     */
    private var moveToBoundsAnimator: AnimatorSet? = null


    /**
     * Defaults used until setMoveToBoundsAnimator replaces them.
     */
    private var duration: Long = 150L

    private var interpolator: TimeInterpolator = CubicBezierInterpolator.DEFAULT

    /**
     * Shared by every snap animator; the Float cast holds because each is built with ofFloat.
     */
    private val updateXListener =
        ValueAnimator.AnimatorUpdateListener { animation -> listener.onBoundsAnimX(animation.animatedValue as Float) }
    private val updateYListener =
        ValueAnimator.AnimatorUpdateListener { animation -> listener.onBoundsAnimY(animation.animatedValue as Float) }

    init {
        view.setOnTouchListener { _, event ->
            onTouchEvent(event)
        }
    }

    /**
     * Does nothing while detached. Example: screenWidth 1080, rightPadding 20, width 200 gives a
     * midpoint of 430, so x 500 snaps to 860 and x 300 to leftPadding.
     */
    private fun doBoundsAnimator() {
        if (view.parent != null) {
            // Undoes the intercept block requested when dragging began.
            view.parent.requestDisallowInterceptTouchEvent(false)
            val topPadding = this.topPadding
            // Example for the bound below: app height 2000, view 200, bottomPadding 30, status bar
            // 60, no navigation bar gives 2000-200-30+60-60 = 1770.
            val navigationBarHeight = if (context is Activity) ScreenUtils.getNavigationBarHeight(context) else 0
            // 底部可停靠的最大 y 坐标
            val maxBottomY = ScreenUtils.getAppScreenHeight() -
                    view.measuredHeight -
                    this.bottomPadding +
                    ScreenUtils.getStatusBarHeight() -
                    (if (navigationBarHeight == 0) ScreenUtils.getStatusBarHeight() else 0)
            //判断左右两侧以决定新的x轴坐标位置
            val startX = positionProvider.x
            val startY = positionProvider.y
            // endY above measuredHeight plus maxBottomY is the same as startY above maxBottomY; y
            // is animated only when outside topPadding to maxBottomY.
            val endY: Float = startY + view.measuredHeight
            val toRight = startX > (screenWidth - rightPadding - view.measuredWidth) / 2
            val toX =
                if (toRight) screenWidth - rightPadding - view.measuredWidth else leftPadding
            moveToBoundsAnimator = AnimatorSet()
            //x边界自动贴边动画
            val xValueAnimator =
                ValueAnimator.ofFloat(positionProvider.x, toX)
            xValueAnimator.addUpdateListener(updateXListener)
            moveToBoundsAnimator?.playTogether(xValueAnimator)
            //y边界自动贴边动画
            if (startY < topPadding) {
                //靠近顶部
                val yValueAnimator =
                    ValueAnimator.ofFloat(positionProvider.y, topPadding)
                yValueAnimator.addUpdateListener(updateYListener)
                moveToBoundsAnimator?.playTogether(yValueAnimator)
            } else if (endY > view.measuredHeight + maxBottomY) {
                //靠近底部
                val yValueAnimator = ValueAnimator.ofFloat(positionProvider.y, maxBottomY)
                yValueAnimator.addUpdateListener(updateYListener)
                moveToBoundsAnimator?.playTogether(yValueAnimator)
            }

            // setDuration returns the set, so the interpolator is applied to the whole set.
            moveToBoundsAnimator?.setDuration(duration)?.interpolator = interpolator
            moveToBoundsAnimator?.start()
            // Cancelling the set on the next press also reaches onAnimationEnd, so the docked
            // status is still applied.
            moveToBoundsAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (toRight) {
                        view.setOnRightStatus()
                    } else {
                        view.setOnLeftStatus()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Returns true to consume the gesture, and false only after reporting a click.
     */
    private fun onTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = curX
                startY = curY
                startTime = System.currentTimeMillis()
                // Stops a snap in progress so the finger takes over from the current position.
                moveToBoundsAnimator?.cancel()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                var dx = curX - startX
                var dy = curY - startY
                // Example: slop 8 and a move of 6 by 6 gives 72, above 64, so dragging starts.
                if (!moving && dx * dx + dy * dy > touchSlop * touchSlop) {
                    view.setMovingStatus()
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    moving = true
                    // Zeroing the deltas keeps the window from jumping by the slop distance on the
                    // first drag.
                    dx = 0f
                    dy = 0f
                    startX = curX
                    startY = curY
                }
                if (moving) {
                    listener.onDragging(dx, dy)
                    // Resetting the start point makes each reported delta relative to the previous
                    // event, not cumulative.
                    startX = curX
                    startY = curY
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                moveToBoundsAnimator?.cancel()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (!moving) {
                        // A short press without movement is a click; a slower stationary press or
                        // any cancel falls through and snaps.
                        if (System.currentTimeMillis() - startTime < CLICK_DRAG_TIME_THRESHOLD) {
                            listener.onClick(event)
                            moving = false
                            return false
                        }
                    }
                }
                doBoundsAnimator()
                moving = false
            }

        }
        return true
    }

    fun setMoveToBoundsAnimator(duration: Long, interpolator: TimeInterpolator) {
        this.duration = duration
        this.interpolator = interpolator
    }

    /**
     * Left and top are snap targets, right shifts the right target and the midpoint, and bottom
     * lowers maxBottomY.
     */
    fun setPadding(leftPadding: Float, topPadding: Float, rightPadding: Float, bottomPadding: Float) {
        this.leftPadding = leftPadding
        this.topPadding = topPadding
        this.rightPadding = rightPadding
        this.bottomPadding = bottomPadding
    }

    /**
     * onBoundsAnimX and onBoundsAnimY receive absolute animated positions, while onDragging
     * receives per-event deltas.
     */
    interface MinimizeDragListener {

        fun onBoundsAnimX(x: Float)

        fun onBoundsAnimY(y: Float)

        /**
         * 拖拽
         */
        fun onDragging(dx: Float, dy: Float)

        /**
         * 点击
         */
        fun onClick(touch: MotionEvent)
    }

    /**
     * Read once on release to start both snap animations.
     */
    interface MinimizePositionProvider {

        val x: Float

        val y: Float

    }

    companion object {
        /**
         * 点击拖拽事件的界限 时间
         */
        private const val CLICK_DRAG_TIME_THRESHOLD = 150
    }
}
