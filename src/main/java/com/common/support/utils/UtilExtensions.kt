/*
 * Wraps a block so any Exception is logged through logEForUtil and passed to a callback,
 * optionally returning a fallback value, and turns color strings into color ints with transparent
 * as the fallback.
 */
@file:JvmName("UtilExtensionsKt")

package com.common.support.utils

import android.graphics.Color
import ijiami_SDK_Auth.s.s.s

/**
 * Utils 中所用的拓展函数
 */
internal fun catchException(
    onCatchFunction: (e: Exception) -> Unit = {},
    function: () -> Unit
) {
    try {
        function()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
        // The callback runs after logging and does nothing by default, so the exception is
        // swallowed.
        onCatchFunction(e)
    }
}

internal fun <T> catchExceptionWithResult(
    onCatchErrorResult: (e: Exception) -> T,
    function: () -> T
): T {
    return try {
        function()
    } catch (e: Exception) {
        logEForUtil(s.d(byteArrayOf(), ""), e)
        onCatchErrorResult(e)
    }
}

/**
 * Render Utils.
 */
internal fun String.parseColorSafely(): Int {
    try {
        if (isNotEmpty() && startsWith(s.d(byteArrayOf(), ""))) return Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        // Invalid color string falls back to transparent.
    }
    return Color.TRANSPARENT
}
