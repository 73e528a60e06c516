/*
 * Posts work to the main thread through one lazily created Handler on the main Looper, either at
 * once or after a delay that is converted to milliseconds from the given TimeUnit.
 */
@file:JvmName("UtilsKt")

package com.common.support.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

internal fun runDelayedOnUiThread(
    delayMillis: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    function: () -> Unit
) {
    mainHandler.postDelayed(
        {
            function()
        },
        unit.toMillis(delayMillis)
    )
}

internal fun runOnUiThread(function: () -> Unit) {
    mainHandler.post {
        function()
    }
}
