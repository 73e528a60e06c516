/*
 * Builds coroutine exception handlers that log an uncaught exception through logEForUtilKit, with
 * the caller's tag placed between fixed strings, and then pass the context and exception to an
 * optional callback.
 */
package com.common.support.majlis.utilkit

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Shared default handler with a fixed tag and no callback, so it only logs.
 */
val coroutineExceptionHandler: CoroutineExceptionHandler =
    coroutineExceptionHandler(s.d(byteArrayOf(), ""), true)

fun coroutineExceptionHandler(
    logTag: String,
    debugThrowException: Boolean = false,
    callback: ((context: CoroutineContext, e: Throwable) -> Unit)? = null
): CoroutineExceptionHandler {
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            logEForUtilKit(s.d(byteArrayOf(), "") + logTag + s.d(byteArrayOf(), ""), e)
            callback?.invoke(context, e)
        }
    }
}
