/*
 * Debug and error log helpers that drop every message unless RTCSdk.config.isLoggable is true, so
 * they throw if RTCSdk.init has not run.
 */
package com.common.support.rtc

import android.util.Log

/**
 * 打印日志工具类
 */

const val DEFAULT_TAG = "RTCSDK"

fun rtcLogD(msg: String) {
    rtcLogD(DEFAULT_TAG, msg)
}

fun rtcLogE(msg: String, e: Throwable? = null) {
    rtcLogE(DEFAULT_TAG, msg, e)
}

fun rtcLogD(tag: String = DEFAULT_TAG, msg: String) {
    if (!RTCSdk.config.isLoggable) {
        return
    }
    Log.d(tag, msg)
}

fun rtcLogE(tag: String = DEFAULT_TAG, msg: String, e: Throwable? = null) {
    if (!RTCSdk.config.isLoggable) {
        return
    }
    Log.e(tag, msg, e)
}
