package com.common.support.majlis.uikit.minimize.impl

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

/**
 * Timing along a cubic Bézier curve from (0, 0) to (1, 1) with control points ([x1], [y1]) and
 * ([x2], [y2]), as in CSS.
 */
class CubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) : TimeInterpolator {

    private val path = PathInterpolator(x1, y1, x2, y2)

    override fun getInterpolation(input: Float): Float = path.getInterpolation(input)

    companion object {
        /** CSS "ease" */
        @JvmField
        val DEFAULT = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
    }
}
