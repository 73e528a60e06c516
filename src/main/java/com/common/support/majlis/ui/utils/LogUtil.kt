/*
 * Top-level logging helpers wrap android.util.Log and build messages lazily. The debug, warning
 * and error calls check MajlisConfig.isLoggable() first, so the message lambda never runs when
 * logging is off. All of them log under DEFAULT_TAG. For a non-empty tag, the message is prefixed
 * with the tag and the s.d value. The short overloads and String receiver extensions forward to
 * the tagged versions, while logIOnline skips the check.
 */
package com.common.support.majlis.ui.utils

import android.util.Log
import com.common.support.majlis.config.MajlisConfig
import ijiami_SDK_Auth.s.s.s

private val DEFAULT_TAG = s.d(byteArrayOf(), "")

fun logD(block: () -> String) = logD("", block)

fun logE(msg: String, e: Throwable? = null) = logE("", { msg }, e)

fun logW(block: () -> String) = logW("", block)

fun logD(tag: String, block: () -> String) {
	if (!MajlisConfig.isLoggable()) return
	if (tag.isEmpty()) {
		Log.d(DEFAULT_TAG, block())
	} else {
		Log.d(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + block())
	}
}

fun logE(tag: String, block: () -> String) = logE(tag, block, null)

fun logW(tag: String, block: () -> String) {
	if (!MajlisConfig.isLoggable()) return
	if (tag.isEmpty()) {
		Log.w(DEFAULT_TAG, block())
	} else {
		Log.w(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + block())
	}
}

fun logE(tag: String, block: () -> String, e: Throwable? = null) {
	if (!MajlisConfig.isLoggable()) return
	if (tag.isEmpty()) {
		Log.e(DEFAULT_TAG, block(), e)
	} else {
		Log.e(DEFAULT_TAG, tag + s.d(byteArrayOf(), "") + block(), e)
	}
}

// Logs regardless of the loggable setting, under the given tag
fun logIOnline(tag: String, block: () -> String) {
	Log.i(tag, block())
}

// The receiver is the tag
@JvmName("logDOfTag")
fun String.logD(block: () -> String) = logD(this, block)

@JvmName("logEOfTag")
fun String.logE(e: Throwable?) = logE(this, { e?.message ?: "" }, e)
