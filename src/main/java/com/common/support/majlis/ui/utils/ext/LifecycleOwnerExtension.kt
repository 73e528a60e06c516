/*
 * Runs coroutine work in a scope tied to a LifecycleOwner. The observe helpers collect a flow with
 * collectLatest after moving its upstream work onto a given context, and observeWhenResumed
 * restarts that collection each time the owner reaches RESUMED. request checks connectivity, runs
 * a suspend call on the IO dispatcher, then hands the result to onSuccess or onFailure on the main
 * dispatcher.
 */
package com.common.support.majlis.ui.utils.ext

import androidx.annotation.WorkerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.utilkit.coroutineExceptionHandler

import ijiami_SDK_Auth.s.s.s

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Passes lifecycleScope to the scope-based observe, so collection ends when the owner is
 * destroyed.
 */
fun <T> LifecycleOwner.observe(
    flow: Flow<T>,
    context: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    observer: suspend (value: T) -> Unit
) = observe(
    this.lifecycleScope,
    flow, context, cancellable, observer
)


@Deprecated(
    message = "use Request class instead",
    ReplaceWith("Request<T>(lifecycleScope)", "com.common.support.majlis.ui.request.Request")
)
fun <T> request(
    owner: LifecycleOwner,
    @WorkerThread send: suspend () -> Response<out T>,
    onSuccess: (data: T?) -> Unit,
    onFailure: ((code: Int, message: String) -> Unit)? = commonOnFailAction,
    handler: CoroutineExceptionHandler = coroutineExceptionHandler(s.d(byteArrayOf(), "")),
) {
    // Connectivity is checked here and again inside the coroutine. When offline, neither callback
    // runs, so callers get no failure signal.
    if (!MajlisUIInternal.isConnected()) {
        return
    }
    owner.lifecycleScope.launch(Dispatchers.IO + handler) {
        if (!MajlisUIInternal.isConnected()) {
            return@launch
        }
        val request = send()
        // A child coroutine on Main, so the callbacks run on the main thread even though send ran
        // on IO.
        launch(Dispatchers.Main) {
            if (request.isSuccess) {
                onSuccess(request.data)
            } else {
                // With a null onFailure, failed responses are silently dropped.
                onFailure?.invoke(request.code, request.message)
            }
        }
    }
}

/**
 * The same request sent from this owner (the form most callers use).
 */
@JvmName("requestOf")
fun <T> LifecycleOwner.request(
    @WorkerThread send: suspend () -> Response<out T>,
    onSuccess: (data: T?) -> Unit,
    onFailure: ((code: Int, message: String) -> Unit)? = commonOnFailAction,
    handler: CoroutineExceptionHandler = coroutineExceptionHandler(s.d(byteArrayOf(), "")),
) = request(this, send, onSuccess, onFailure, handler)

fun <T> observe(
    coroutineScope: CoroutineScope,
    flow: Flow<T>,
    context: CoroutineContext = Dispatchers.IO,
    cancellable: Boolean = false,
    observer: suspend (value: T) -> Unit
) = coroutineScope.launch {
    var flowInner = if (cancellable)
        flow.cancellable()
    else flow

    // flowOn changes only the upstream context; observer still runs on the launching scope's
    // dispatcher.
    flowInner = flowInner.flowOn(context)

    // collectLatest cancels an unfinished observer call when a newer value arrives, so a slow
    // observer may never finish under fast emissions.
    flowInner.collectLatest {
        observer(it)
    }
}

fun <T> LifecycleOwner.observeWhenResumed(
    flow: Flow<T>,
    context: CoroutineContext = Dispatchers.IO,
    observer: suspend (value: T) -> Unit
) = lifecycleScope.launch {
    // The block is cancelled when the owner drops below RESUMED and relaunched on resume, so a
    // cold flow starts again from the beginning.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        flow.flowOn(
            context
        ).collectLatest {
            observer(it)
        }
    }
}
