/*
 * Converts dp and sp sizes to pixels with TypedValue.applyDimension and display metrics, taken
 * from a given Context or else from Utils.app. Int variants cut the float result toward zero with
 * toInt, while Float variants keep the fraction. Extension functions, extension properties and
 * JvmName annotations expose the same conversion under several names, and the annotations give
 * Java callers distinct method names.
 */
package com.common.support.utils

import android.content.Context
import android.util.TypedValue

/**
 * Truncates toward zero, so at density 2.625 a value of 3 dp gives 7.875 px and returns 7.
 */
internal fun getDP(dp:Int):Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(), Utils.app.resources.displayMetrics
    ).toInt()
}
/**
 * Renamed on the JVM because Float.getDP() below would also compile to a static getDP(float)
 * returning float.
 */
@JvmName("getDPFloat")
internal fun getDP(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp, Utils.app.resources.displayMetrics
    )
}
/**
 * The SP unit scales with the user's font size setting as well as screen density.
 */
internal fun getSP(sp:Int):Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(), Utils.app.resources.displayMetrics
    ).toInt()
}
internal fun Int.dp2px(): Int {
    return dp2px(Utils.app, this)
}
internal fun dp2px(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}
fun Float.dp2pxFloat(): Float {
    return dp2pxFloat(Utils.app, this)
}
fun dp2pxFloat(context: Context, dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp, context.resources.displayMetrics)
}

fun Int.sp2px(): Int {
    return sp2px(Utils.app, this)
}
fun sp2px(context: Context, sp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(), context.resources.displayMetrics
    ).toInt()
}
fun Float.sp2pxFloat(): Float {
    return sp2pxFloat(Utils.app, this)
}
fun sp2pxFloat(context: Context, sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        sp, context.resources.displayMetrics)
}



//转化为系统设配的dp
fun Float.getDP():Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this, Utils.app.resources.displayMetrics  )
}
fun Float.getSP():Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        this, Utils.app.resources.displayMetrics  )
}
@Suppress("UNUSED_PARAMETER")
private fun Int.setDP (value: Int){}
@Suppress("UNUSED_PARAMETER")
private fun Int.setSP (value: Int){}
@Suppress("UNUSED_PARAMETER")
private fun Float.setDP (value: Float){}
@Suppress("UNUSED_PARAMETER")
private fun Float.setSP (value: Float){}

/**
 * Renamed because this getter would compile to getDP(int) and clash with the top-level getDP(Int).
 */
@get:JvmName("dpOfThis")
val Int.DP: Int
    get() = getDP(this)

@get:JvmName("getDPOfThis")
val Int.getDP: Int
    get() = getDP(this)

/**
 * Renamed because the extension would compile to the same getDP(int) signature as the top-level
 * function.
 */
@JvmName("getDPOf")
fun Int.getDP(): Int = getDP(this)
