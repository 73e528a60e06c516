package com.common.support.effect.utils

import android.util.Log
import android.view.Gravity
import android.widget.TextView

import com.common.support.effect.EffectInit

fun logEForEffect(tag: String, e: Throwable) {
    if (EffectInit.sLoggable) Log.e(tag, e.message, e)
}

/** Redraws the view on its next frame, measuring it again first when [relayout]. */
internal fun TextView.notifyEffectChanged(relayout: Boolean = false) {
    post {
        if (relayout) requestLayout()
        invalidate()
    }
}

/** Gives the paint back the view's own shadow (from its layout or setShadowLayer), or none. */
internal fun TextView.restoreOwnShadow() {
    if (shadowRadius > 0f) {
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
    } else {
        paint.clearShadowLayer()
    }
}

/** How far down TextView draws its text layout inside the text box, as its gravity asks. */
internal fun TextView.layoutVerticalOffset(): Int {
    val layout = layout ?: return 0
    val gravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
    if (gravity == Gravity.TOP) return 0
    val boxHeight = measuredHeight - extendedPaddingTop - extendedPaddingBottom
    val textHeight = layout.height
    if (textHeight >= boxHeight) return 0
    return if (gravity == Gravity.BOTTOM) boxHeight - textHeight else (boxHeight - textHeight) / 2
}

/**
 * Moves the view's padding by the given amounts on each side. The effects that make room
 * around the text use it, so that each one adds or takes back only its own share.
 */
internal fun TextView.shiftPadding(left: Int, top: Int, right: Int, bottom: Int) {
    if (left == 0 && top == 0 && right == 0 && bottom == 0) return
    setPadding(paddingLeft + left, paddingTop + top, paddingRight + right, paddingBottom + bottom)
}
