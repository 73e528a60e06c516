/*
 * Logs debug, warning and error messages under one shared tag through android.util.Log, each call
 * gated by the LOGGABLE switch. Messages arrive as lambdas and are evaluated only after that
 * check, so a disabled logger builds no strings. The short overloads forward an empty prefix; a
 * non-empty prefix is joined to the message with a fixed separator string.
 */
package com.common.support.majlis.utilkit

import android.util.Log

import ijiami_SDK_Auth.s.s.s

@JvmField
 val DEFAULT_TAG: String = s.d(byteArrayOf(), "")

 /**
  * Set by UtilKit.init and read at the start of every log call.
  */
 var LOGGABLE = true

 fun logDForUtilKit(lazyMsg: () -> String) {
    logDForUtilKit("", lazyMsg)
}


 fun logEForUtilKit(msg: String, tr: Throwable? = null) {
    logEForUtilKit("", { msg }, tr)
}

 fun logWForUtilKit(lazyMsg: () -> String) {
    logWForUtilKit("", lazyMsg)
}

 fun logDForUtilKit(msgPrefix: String, lazyMsg: () -> String) {
    if (!LOGGABLE)
        return

    if (msgPrefix.isEmpty()) {
        Log.d(DEFAULT_TAG, lazyMsg())
    } else {
        Log.d(DEFAULT_TAG, "$msgPrefix${s.d(byteArrayOf(), "")}${lazyMsg()}")
    }
}

 fun logEForUtilKit(msgPrefix: String, lazyMsg: () -> String) {
    logEForUtilKit(msgPrefix, lazyMsg, null)
}
 fun logWForUtilKit(msgPrefix: String, lazyMsg: () -> String) {
    if (!LOGGABLE)
        return

    if (msgPrefix.isEmpty()) {
        Log.w(DEFAULT_TAG, lazyMsg())
    } else {
        Log.w(DEFAULT_TAG, "$msgPrefix${s.d(byteArrayOf(), "")}${lazyMsg()}")
    }
}

 /**
  * Also forwards the throwable, which may be null, to Log.e.
  */
 fun logEForUtilKit(msgPrefix: String, lazyMsg: () -> String, tr: Throwable? = null) {
    if (!LOGGABLE)
        return

    if (msgPrefix.isEmpty()) {
        Log.e(DEFAULT_TAG, lazyMsg(), tr)
    } else {
        Log.e(DEFAULT_TAG, "$msgPrefix${s.d(byteArrayOf(), "")}${lazyMsg()}", tr)
    }
}
