/*
 * Debug, error and warning loggers for the UI kit that do nothing unless
 * MajlisUIKitInternal.isLoggable() is true, and write under one shared DEFAULT_TAG. Messages are
 * lambdas, so they are built only when logging is on. A non-empty tag is joined into the message
 * text with a separator and is not used as the Android log tag.
 */
package com.common.support.majlis.uikit.utils

import android.util.Log
import com.common.support.majlis.uikit.MajlisUIKitInternal
import ijiami_SDK_Auth.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")
/**
 * Passes an empty tag, so the message is written as is.
 */
fun logDForUiKit(msg: () -> String) = logDForUiKit("", msg)
/**
 * Wraps the plain string in a lambda and passes ex on to Log.e, which adds its stack trace.
 */
fun logEForUiKit(msg: String, ex: Throwable? = null) = logEForUiKit("", { msg }, ex)
fun logWForUiKit(msg: () -> String) = logWForUiKit("", msg)
fun logDForUiKit(tag: String, msg: () -> String) {
    if (!MajlisUIKitInternal.isLoggable()) return
    if (tag.isEmpty()) {
        Log.d(DEFAULT_TAG, msg())
    } else {
        Log.d(DEFAULT_TAG, "$tag${s.d(byteArrayOf(), "")}${msg()}")
    }
}
fun logEForUiKit(tag: String, msg: () -> String) = logEForUiKit(tag, msg, null)
fun logEForUiKit(tag: String, msg: () -> String, ex: Throwable? = null) {
    if (!MajlisUIKitInternal.isLoggable()) return
    if (tag.isEmpty()) {
        Log.e(DEFAULT_TAG, msg(), ex)
    } else {
        Log.e(DEFAULT_TAG, "$tag${s.d(byteArrayOf(), "")}${msg()}", ex)
    }
}
fun logWForUiKit(tag: String, msg: () -> String) {
    if (!MajlisUIKitInternal.isLoggable()) return
    if (tag.isEmpty()) {
        Log.w(DEFAULT_TAG, msg())
    } else {
        Log.w(DEFAULT_TAG, "$tag${s.d(byteArrayOf(), "")}${msg()}")
    }
}
