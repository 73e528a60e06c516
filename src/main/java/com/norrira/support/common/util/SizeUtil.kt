/*
 * Converts between dp or sp and pixels using the display metrics from Utils.context. Each result
 * is rounded by adding 0.5 and then truncating to Int. The Int and Float DP and SP properties all
 * go through dp2px and sp2px.
 */
package com.norrira.support.common.util

import android.util.TypedValue

fun dp2px(dp: Float): Int {
    // applyDimension multiplies dp by density. At density 2.0, 10.3dp gives 20.6, plus 0.5 is
    // 21.1, which truncates to 21.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Utils.context.resources.displayMetrics
    ).plus(0.5f).toInt()
}

val Int.DP
    get() = this.toFloat().DP

val Int.SP
    get() = this.toFloat().SP

fun sp2px(sp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp,
        Utils.context.resources.displayMetrics
    ).plus(0.5f).toInt()
}

val Float.DP
    get() = dp2px(this)

val Float.SP
    get() = sp2px(this)

fun px2dp(px: Float): Int {
    // density is the plain dp scale, while px2sp uses scaledDensity, which also folds in the
    // user's font-size setting. So the two results differ once fonts are scaled.
    val scale = Utils.context.resources.displayMetrics.density
    return px.div(scale).plus(0.5f).toInt()
}

fun px2sp(px: Float): Int {
    val scale = Utils.context.resources.displayMetrics.scaledDensity
    return px.div(scale).plus(0.5f).toInt()
}
