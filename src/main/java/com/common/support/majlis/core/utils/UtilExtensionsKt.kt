/*
 * Turns risky calls into logged outcomes instead of thrown exceptions: cancelling a coroutine
 * scope, running a database-style call that yields null on failure, and running a suspending
 * network call that yields an LBProtoResponse error object. The one-argument catchDB hands the
 * work to the two-argument inline version and supplies a handler that posts the
 * stackTraceToStringSafely text as a crash report. runCatchingException adds a timeout, maps three
 * exception kinds to separate negative errcodes, and tells the connect-error listener about HTTP
 * 401.
 */
@file:JvmName("UtilExtensionsKt")

package com.common.support.majlis.core.utils

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.CustomExceptionType

import ijiami_SDK_Auth.s.s.s

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeout

import retrofit2.HttpException

/**
 * Any exception from cancel is logged and swallowed, so teardown code needs no try block of its
 * own.
 */
fun cancelScopeSafely(scope: CoroutineScope) {
    try {
        scope.cancel()
    } catch (e: Exception) {
        logE(msg = s.d(byteArrayOf(), ""), e)
    }
}

/**
 * A failure returns null, which callers can't tell apart from a call that returned null.
 */
fun <T> catchDB(function: () -> T?): T? {
    return catchDB(function) {
        MajlisCoreEngine.customExceptionEngine
            .postExceptionToBugly(
                CustomExceptionType.CRASH,
                s.d(byteArrayOf(), ""), it.stackTraceToStringSafely()
            )
    }
}

/**
 * 超时，access_token失效，再套一层 统一处理
 *
 */
internal suspend inline fun <R : Any?> runCatchingException(
    timeoutMillis: Long = 8000L,
    crossinline block: suspend () -> LBProtoResponse<R>
): LBProtoResponse<R> {
    // If block throws, this stays empty and the failure log carries a blank message.
    var dataFirstLine = ""
    return try {
        withTimeout(timeoutMillis) {
            // For example, data printing as "a\nb" is logged as "a".
            block().apply {
                // Only the first line of the data is kept for logging
                dataFirstLine =
                    data?.toString()?.split("\n")?.getOrNull(0) ?: ""
            }
        }
    } catch (e: IOException) {
        logE(s.d(byteArrayOf(), ""),
            message = { dataFirstLine },
            e = e
        )
        // The codes are -198999 for I/O, -198998 for HTTP and -198997 for timeout, so callers can
        // tell the failures apart.
        LBProtoResponse(
            errcode = -198999,
            data = null,
            errmsg = e.message
        )
    } catch (e: HttpException) {
        // token失效 httpcode==401
        when(e.code()){
            // Only 401 notifies the listener, and nothing happens if no listener is set; other
            // codes are only logged.
            401 -> {
                MajlisCoreInternal
                    .connectErrorListener
                    ?.invoke(ConnectErrorType.HTTPS_TOKEN_EXPIRED)
            }
        }
        logE(s.d(byteArrayOf(), "") + e.code(),
            message = { dataFirstLine },
            e = e)
        LBProtoResponse(
            errcode = -198998,
            data = null,
            errmsg = e.message
        )
    } catch (e: TimeoutCancellationException) {
        // The timeout is caught and not rethrown, so the caller gets an error response with an
        // empty errmsg.
        logE(s.d(byteArrayOf(), ""),
            message = { dataFirstLine },
            e = e)
        LBProtoResponse(
            errcode = -198997,
            data = null,
            errmsg = ""
        )
    }
}


/**
 * Starts with the class's simple name; if stackTraceToString throws, that failure's message is
 * appended instead.
 */
fun Throwable.stackTraceToStringSafely(): String {
    val sb = StringBuilder()
    sb.append(this.javaClass.simpleName + s.d(byteArrayOf(), ""))
    return kotlin.runCatching {
        sb.append(this.stackTraceToString())
        sb.toString()
    }.getOrElse {
        sb.append(it.message ?: s.d(byteArrayOf(), ""))
        sb.toString()
    }
}


inline fun <T> catchDB(
    function: () -> T?,
    crossinline toBugly: (Throwable) -> Unit
): T? {
    // runCatching is inline, so this return leaves catchDB directly on success; only a failure
    // reaches onFailure and the final null.
    kotlin.runCatching {
        return function()
    }.onFailure {
        // The caller's handler runs before the local log.
        toBugly.invoke(it)
        logE(s.d(byteArrayOf(), ""), it)
    }
    return null
}
