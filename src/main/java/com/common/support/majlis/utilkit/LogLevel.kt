package com.common.support.majlis.utilkit

import android.util.Log

/**
 * Log level carried by a reported exception (CustomExceptionModel.logLevel), valued as android.util.Log's levels.
 */
enum class LogLevel(val value: Int) {
    LOG_D(Log.DEBUG)
}
