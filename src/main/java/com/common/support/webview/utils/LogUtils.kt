package com.common.support.webview.utils

import android.os.Message
import android.util.Log

/**
 * Logs of the web view module; debug lines only after [initDebug] (true).
 */
object LogUtils {

    private var debug = false

    fun initDebug(debug: Boolean) {
        this.debug = debug
    }

    fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    fun e(tag: String, e: Throwable) {
        Log.e(tag, e.message, e)
    }

    fun getMessageStr(msg: Message?): String = msg?.toString() ?: "null"
}
