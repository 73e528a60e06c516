/*
 * Scrolls the first child of this view in an endless loop: it slides out past one edge, comes back
 * in from the opposite edge and stops at its start position. Construction reads the styleable
 * attributes. A posted call then builds two ObjectAnimators, one moving out and one moving back
 * in, and each one's end listener starts the other; a custom animator factory can replace them.
 * The shared interrupt flag keeps a cancel from restarting that chain, and window attach and
 * visibility changes start and stop it. Touch input is refused, so the content cannot be scrolled
 * by hand.
 */
package com.common.support.majlis.uikit

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import androidx.annotation.IntDef
import com.common.support.majlis.ui.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmOverloads

// 循环滚动 子 View 从一个方向冲出 然后从相反方向进入
// 如果是 left 的话 从左边冲出 然后从右边进入
// 如果是 top 的话 从上面冲出 然后从下面进入
// 如果是 right 的话 从右边冲出 然后从左边进入
// 如果是 bottom 的话 从下面冲出 然后从上面进入
/**
 * attributes: marquee_enabled | marquee_duration | marquee_direction
 */
class MarqueeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Read only during construction; when false nothing starts on its own, but startAnimation can
     * still be called.
     */
    private var enabled: Boolean = true
    /**
     * Values outside the four constants, possible through the XML attribute, fall into the else
     * branch of createBuiltInAnimator and behave like DIRECTION_LEFT.
     */
    @DirectionFlags
    private var direction: Int = DIRECTION_LEFT

    /**
     * Length of one full out-and-back cycle in seconds; startAnim multiplies it by 1000.
     */
    private var duration: Int = DURATION_DEFAULT

    private var customAnimator: ((view: View) -> Animator)? = null
    // 是否打断当前正在执行的 动画
    private var interrupt: Boolean = false

    private var interpolator = LinearInterpolator()

    /**
     * Index 0 is the exit animator and index 1 the entry animator; only startAnim(View) fills
     * this, and stopAnimation clears it.
     */
    private var builtInAnimators: List<Animator>? = null

    /**
     * Reading this needs at least one child, because a null from getChildAt fails the non-null
     * View type.
     */
    private val animView: View
        get() = this.getChildAt(0)

    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_BOTTOM = 3
        // Seconds.
        private const val DURATION_DEFAULT = 3
    }

    @IntDef(DIRECTION_LEFT, DIRECTION_TOP, DIRECTION_RIGHT, DIRECTION_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DirectionFlags

    init {
        // Attributes are read before init() so that enabled decides whether the loop starts.
        context.obtainStyledAttributes(attrs, R.styleable.MarqueeLayout).run {
            enabled = getBoolean(R.styleable.MarqueeLayout_marquee_enabled, true)
            duration = getInteger(R.styleable.MarqueeLayout_marquee_duration, DURATION_DEFAULT)
            direction = getInteger(R.styleable.MarqueeLayout_marquee_direction, DIRECTION_LEFT)
            recycle()
        }
        init()
    }

    /**
     * Links the pair into a ring: when one ends, the other is resumed if it was paused mid-run, or
     * else started from its first value. Animator.cancel also reports onAnimationEnd, so stopAnim
     * sets interrupt first to break the ring.
     */
    private fun addAnimatorListener(animators: List<Animator>) {
        animators[0].addListener(object : AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!interrupt) {
                    animators[0].pause()
                    if (animators[1].isStarted) {
                        animators[1].resume()
                    } else {
                        animators[1].start()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animators[1].addListener(object : AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!interrupt) {
                    animators[1].pause()
                    if (animators[0].isStarted) {
                        animators[0].resume()
                    } else {
                        animators[0].start()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    private fun addAnimatorParams(animators: List<Animator>) {
        // A linear interpolator gives constant speed, which the proportional duration split in
        // createBuiltInAnimator relies on.
        animators[0].interpolator = interpolator
        animators[1].interpolator = interpolator
    }

    /**
     * Splits the total duration in proportion to the distance each half travels, so both halves
     * move at the same speed. For DIRECTION_LEFT with a 200 px child in a 300 px view and 3000 ms,
     * the exit moves 0 to -200 in 3000*200/500 = 1200 ms and the entry moves 300 to 0 in the
     * remaining 1800 ms.
     */
    private fun createBuiltInAnimator(
        view: View,
        duration: Long,
        viewWidth: Float,
        viewHeight: Float,
        svWidth: Float,
        svHeight: Float
    ): List<ObjectAnimator> {
        return when (direction) {
            DIRECTION_TOP -> {
                val duration0 = duration * (viewHeight / (viewHeight + svHeight))
                val duration1 = duration - duration0
                listOf(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -viewHeight).apply {
                        this.duration = duration0.toLong()
                    },
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, svHeight, 0f).let {
                        it.duration = duration1.toLong()
                        it
                    }
                )
            }
            DIRECTION_RIGHT -> {
                // Here the exit travels the view's own width, 0 to svWidth, and the entry travels
                // the child's width, so the shares are swapped compared with the left case.
                val duration0 = duration * (svWidth / (viewWidth + svWidth))
                val duration1 = duration - duration0
                listOf(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, svWidth).apply {
                        this.duration = duration0.toLong()
                    },
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -viewWidth, 0f).let {
                        it.duration = duration1.toLong()
                        it
                    }
                )
            }
            DIRECTION_BOTTOM -> {
                val duration0 = duration * (svHeight / (viewHeight + svHeight))
                val duration1 = duration - duration0
                listOf(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, svHeight).apply {
                        this.duration = duration0.toLong()
                    },
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -viewHeight, 0f).let {
                        it.duration = duration1.toLong()
                        it
                    }
                )
            }
            else -> {
                val duration0 = duration * (viewWidth / (viewWidth + svWidth))
                val duration1 = duration - duration0
                listOf(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -viewWidth).apply {
                        this.duration = duration0.toLong()
                    },
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, svWidth, 0f).let {
                        it.duration = duration1.toLong()
                        it
                    }
                )
            }
        }
    }

    private fun init() {
        // The content is never scrolled by the user, so edge glow and scrollbars are switched off.
        this.overScrollMode = OVER_SCROLL_NEVER
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false

        if (!enabled) {
            return
        }

        startAnimation()
    }

    /**
     * Only stores values; animators already built keep the old duration and direction until
     * stopAnimation clears them. A duration of 0 or less or an unknown direction is ignored, while
     * customAnimator is always overwritten, so a call without it removes a custom factory.
     */
    fun initParams(
        duration: Int = this.duration,
        @DirectionFlags direction: Int = this.direction,
        customAnimator: ((view: View) -> Animator)? = null
    ) {
        if (duration > 0) {
            this.duration = duration
        }
        if (direction in DIRECTION_LEFT..DIRECTION_BOTTOM) {
            this.direction = direction
        }
        this.customAnimator = customAnimator
    }

    private fun startAnim(animView: View) {
        val duration = this.duration * 1000L
        // The custom branch sets the duration on whatever the factory returns and starts it on
        // each call, whereas the built-in pair is created only while builtInAnimators is null.
        customAnimator?.let { block ->
            block(animView).let {
                it.duration = duration
                it.start()
            }
        } ?: kotlin.run {
            if (builtInAnimators == null) {
                createBuiltInAnimator(
                    animView,
                    duration,
                    animView.width.toFloat(),
                    animView.height.toFloat(),
                    this.width.toFloat(),
                    this.height.toFloat()
                ).run {
                    addAnimatorParams(this)
                    addAnimatorListener(this)
                    builtInAnimators = this
                    interrupt = false
                    this[0].start()
                }
            }
        }
    }
    private fun startAnim() {
        var isCustom = false
        // The factory is invoked again here, so the animator started is a new one without the
        // duration applied in startAnim(View).
        customAnimator?.let { block ->
            block(this.animView)?.let {
                isCustom = true
                it.start()
            }
        }

        if (!isCustom) {
            builtInAnimators?.let { animators ->
                interrupt = false
                // The return inside this inline loop leaves the whole method, so only the first
                // animator is examined: it starts from its first value when idle, otherwise
                // nothing happens.
                animators.forEachIndexed { index, animator ->
                    if (index == 0 && !animator.isStarted && !animator.isRunning) {
                        animator.start()
                    } else {
                        return
                    }
                }
            }
        }
    }
    private fun stopAnim() {
        var isCustom = false
        customAnimator?.let { block ->
            block(this.animView)?.let {
                isCustom = true
                it.cancel()
            }
        }

        if (!isCustom) {
            builtInAnimators?.let { animators ->
                interrupt = true
                animators.forEach { animator ->
                    if (animator.isRunning) {
                        animator.cancel()
                    } else {
                        return@forEach
                    }
                }
            }
        }
    }

    /**
     * Returning false from both touch methods keeps the scroll view from consuming gestures, so
     * events pass on to the child or the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE and GONE both stop the loop, and the callback also fires when an ancestor
        // changes visibility.
        if (visibility == View.VISIBLE) {
            startAnim()
        } else {
            stopAnim()
        }
    }

    fun stopAnimation() {
        stopAnim()
        // the next start builds its animators again, with the parameters then set
        builtInAnimators = null
        // Cancelling leaves the child at whatever translation it had reached, so this animates it
        // back to its resting position.
        animView.animate().translationX(0.0f).translationY(0.0f)
    }

    fun startAnimation() {
        // Posting runs after the pending layout pass, so createBuiltInAnimator reads measured
        // sizes instead of 0.
        post {
            startAnim(this.animView)
        }
    }
}
