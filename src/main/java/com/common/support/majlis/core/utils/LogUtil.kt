/*
 * Top-level logging helpers that write to android.util.Log. Every helper except logIOnline first
 * checks MajlisConfig.isLoggable() and returns silently when it is false. The gated helpers always
 * log under DEFAULT_TAG and fold any caller tag into the message text.
 */
package com.common.support.majlis.core.utils

import android.util.Log

import com.common.support.majlis.config.MajlisConfig

import ijiami_SDK_Auth.s.s.s

private val DEFAULT_TAG: String = s.d(byteArrayOf(), "")

fun logD(message: () -> String) = logD("", message)
fun logE(msg: String, e: Throwable? = null) = logE("", { msg }, e)
fun logW(message: () -> String) = logW("", message)
/**
 * The message lambda is invoked only after the loggable check, so building the text costs nothing
 * when logging is off; an empty tag logs the message alone, otherwise the tag is prefixed to it.
 */
fun logD(tag: String, message: () -> String) {
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, message.invoke())
    } else {
        Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + message.invoke())
    }
}

fun logE(tag: String, message: () -> String) = logE(tag, message, null)
fun logW(tag: String, message: () -> String) {
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, message.invoke())
    } else {
        Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + message.invoke())
    }
}

/**
 * The throwable, null by default, is passed straight to Log.e, which also prints its stack trace.
 */
fun logE(tag: String, message: () -> String, e: Throwable? = null) {
    if (!MajlisConfig.isLoggable()) return
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, message.invoke(), e)
    } else {
        Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + message.invoke(), e)
    }
}

/**
 * Unlike the other helpers, this one skips the loggable check and uses the caller's tag as the
 * Android log tag.
 */
fun logIOnline(tag: String, message: () -> String) {
    Log.i(tag, message.invoke())
}
