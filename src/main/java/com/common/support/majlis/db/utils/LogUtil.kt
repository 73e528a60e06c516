/*
 * Gives lambda-based debug, warning and error logging under one shared tag, skipped whenever
 * MajlisConfig.isLoggable() is false. The short overloads pass an empty tag; any other tag is put
 * before the message with a separator. logIOnline ignores the switch and logs under the caller's
 * tag.
 */
package com.common.support.majlis.db.utils

import android.util.Log
import com.common.support.majlis.config.MajlisConfig
import ijiami_SDK_Auth.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")

fun logD(function: () -> String) {
    return logD("", function)
}

fun logE(msg: String, e: Throwable? = null) {
    return logE("", { msg }, e)
}

fun logW(function: () -> String) {
    return logW("", function)
}

/**
 * 建议在函数调用时，把函数名以字符串的形式传入
 */
fun logD(tag: String, function: () -> String) {
    // Returning before function() runs means the message is never built when logging is off.
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, function())
    } else {
        Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + function())
    }
}

fun logE(tag: String, function: () -> String) {
    return logE(tag, function, null)
}

/**
 * 建议在函数调用时，把函数名以字符串的形式传入
 */
fun logE(tag: String, function: () -> String, e: Throwable? = null) {
    // The throwable, when given, is passed to Log.e so its stack trace is logged with the message.
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, function(), e)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + function(), e)
    }
}

/**
 * 建议在函数调用时，把函数名以字符串的形式传入
 */
fun logW(tag: String, function: () -> String) {
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, function())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + function())
    }
}

fun logIOnline(tag: String, function: () -> String) {
    // Runs even in builds where the other helpers are silenced.
    Log.i(tag, function())
}
