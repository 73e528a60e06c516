package com.common.support.majlis.uikit.minimize.impl

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.common.support.majlis.uikit.MajlisUIKitInternal
import com.common.support.utils.ScreenUtils

/**
 * The small floating window of a minimized page: a window of its own that holds a
 * [BaseMinimizeView], can be dragged, and snaps to the nearer side within its margins.
 * It floats over other apps' windows when the app may draw overlays, else over the window of its
 * context (an activity).
 */
internal class MinimizeWindow(context: Context) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val params = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(context)) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION
        }
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        gravity = Gravity.TOP or Gravity.START
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private var minimizeView: BaseMinimizeView? = null

    var isShowing = false
        private set

    private val positionProvider = object : MinimizeDragHelper.MinimizePositionProvider {
        override val x: Float
            get() = params.x.toFloat()
        override val y: Float
            get() = params.y.toFloat()
    }

    private val dragListener = object : MinimizeDragHelper.MinimizeDragListener {
        override fun onBoundsAnimX(x: Float) {
            params.x = x.toInt()
            updateLayout()
        }

        override fun onBoundsAnimY(y: Float) {
            params.y = y.toInt()
            updateLayout()
        }

        override fun onDragging(dx: Float, dy: Float) {
            params.x += dx.toInt()
            params.y += dy.toInt()
            updateLayout()
        }

        override fun onClick(touch: MotionEvent) {
            performClick()
        }
    }

    /**
     * Puts [view] in the window, at the end side below [marginTop]; the window keeps the margins
     * when it snaps to a side, in [duration] ms along [interpolator].
     */
    fun setConfig(
        view: BaseMinimizeView, marginStart: Float, marginTop: Float, marginEnd: Float, marginBottom: Float,
        duration: Long, interpolator: TimeInterpolator
    ) {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        minimizeView = view
        MinimizeDragHelper(view, dragListener, positionProvider).apply {
            setPadding(marginStart, marginTop, marginEnd, marginBottom)
            setMoveToBoundsAnimator(duration, interpolator)
        }
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        if (MajlisUIKitInternal.isRtl()) {
            params.x = marginStart.toInt()
            view.setOnLeftStatus()
        } else {
            params.x = (ScreenUtils.getScreenWidth() - marginEnd - view.measuredWidth).toInt()
            view.setOnRightStatus()
        }
        params.y = marginTop.toInt()
    }

    fun show() {
        val view = minimizeView ?: return
        if (isShowing) return
        windowManager.addView(this, params)
        isShowing = true
        view.startAnimation()
    }

    fun destroy() {
        if (!isShowing) return
        minimizeView?.stopAnimation()
        windowManager.removeViewImmediate(this)
        isShowing = false
    }

    private fun updateLayout() {
        if (isShowing) {
            windowManager.updateViewLayout(this, params)
        }
    }
}
