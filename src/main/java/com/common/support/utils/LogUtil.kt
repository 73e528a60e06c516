/*
 * Logging helpers that send debug, warning and error output through Log under DEFAULT_TAG, putting
 * the optional tag in front of the message. Messages are lambdas, so they are built only while
 * LOGGABLE is true, and setting it false silences every overload. The shorter overloads pass an
 * empty tag, which drops the prefix.
 */
package com.common.support.utils

import android.util.Log

import ijiami_SDK_Auth.s.s.s

@JvmField
val DEFAULT_TAG: String = s.d(byteArrayOf(), "")
var LOGGABLE = true

fun logDForUtil(msg: () -> String) = logDForUtil("", msg)

fun logEForUtil(msg: String, t: Throwable? = null) {
    logEForUtil("", { msg ?: "" }, t)
}

fun logWForUtil(msg: () -> String) = logWForUtil("", msg)

fun logDForUtil(tag: String, msg: () -> String) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) Log.d(DEFAULT_TAG, msg())
    else Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + msg())
}

fun logEForUtil(tag: String, msg: () -> String) {
    logEForUtil(tag, msg, null)
}

fun logWForUtil(tag: String, msg: () -> String) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) Log.w(DEFAULT_TAG, msg())
    else Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + msg())
}

fun logEForUtil(tag: String, msg: () -> String, t: Throwable? = null) {
    if (!LOGGABLE) return
    if (tag.isEmpty()) Log.e(DEFAULT_TAG, msg(), t)
    else Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + msg(), t)
}

@JvmName("logEForUtilWithTag")
fun String.logEForUtil(msg: () -> String) = logEForUtil(this, msg)

/**
 * Logs the throwable's message as text, or an empty string when it has none.
 */
@JvmName("logEForUtilWithTag")
fun String.logEForUtil(t: Throwable) = logEForUtil(this, { t.message ?: "" }, t)
