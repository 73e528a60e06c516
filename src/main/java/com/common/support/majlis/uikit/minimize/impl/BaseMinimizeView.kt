/*
 * Abstract FrameLayout base for the minimized window's content, whose subclasses supply start and
 * stop animations plus the visual states that MinimizeDragHelper applies while dragging and after
 * snapping left or right.
 */
package com.common.support.majlis.uikit.minimize.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseMinimizeView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    abstract fun startAnimation()

    abstract fun stopAnimation()

    /**
     * 小窗口移动时的状态
     */
    abstract fun setMovingStatus()

    /**
     * 小窗口在右侧时的状态
     */
    abstract fun setOnRightStatus()

    /**
     * 小窗口在左侧时的状态
     */
    abstract fun setOnLeftStatus()
}
