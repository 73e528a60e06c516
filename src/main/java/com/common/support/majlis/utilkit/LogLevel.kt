package com.common.support.majlis.utilkit

import android.util.Log

/**
 * Level of a log line; [value] is the platform's priority ([Log.DEBUG] …).
 */
enum class LogLevel(val value: Int) {
    LOG_D(Log.DEBUG)
}
