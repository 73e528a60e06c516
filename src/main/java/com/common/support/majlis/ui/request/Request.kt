/*
 * Runs a suspending call that yields a Response on the IO dispatcher, inside a coroutine scope
 * usually taken from an activity or fragment lifecycle, and hands the outcome to callbacks on the
 * main thread. Callers chain the setter methods to register callbacks, then call send. The
 * callback fields are read only when the result or an exception arrives, so callbacks registered
 * after send but before completion are still used. Exceptions thrown by the call skip the result
 * path and go to the handler built in createContext, which reports a failure code and then calls
 * onFinally with false.
 */
package com.common.support.majlis.ui.request

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.runOnUiThread
import com.common.support.utils.string
import ijiami_SDK_Auth.s.s.s
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The secondary constructors bind the work to the owner's lifecycleScope, so pending work is
 * cancelled together with that owner.
 */
class Request<T>(private var coroutineScope: CoroutineScope) {

    private var defaultFailureMessage: String? = null

    private var onCoroutineExceptionAction: ((CoroutineContext, Throwable) -> Unit)? = null

    /**
     * Each failure callback returns true to intercept, which stops commonOnFailAction from
     * running.
     */
    private var onFailureAction: ((code: Int, message: String) -> Boolean)? = null

    private var onFailureWithDataAction: ((code: Int, data: T?, message: String) -> Boolean)? =
        null

    private var onFinallyAction: ((isSuccess: Boolean) -> Unit)? = null

    private var onSuccessAction: ((data: T) -> Unit)? = null

    /**
     * When set, this takes precedence over onSuccessAction and also receives null data.
     */
    private var onSuccessWithDataNullAction: ((data: T?) -> Unit)? = null

    constructor(activity: FragmentActivity) : this(activity.lifecycleScope)

    constructor(dialogFragment: DialogFragment) : this(dialogFragment.lifecycleScope)

    constructor(fragment: Fragment) : this(fragment.lifecycleScope)


    /**
     * An empty message is replaced by defaultFailureMessage, falling back to "". The method always
     * returns false, so onFinally reports failure.
     */
    @MainThread
    private fun handleFailure(code: Int, data: T?, message: String): Boolean {
        @Suppress("NAME_SHADOWING")
        val message = if (message.isNotEmpty()) message else defaultFailureMessage ?: ""
        // A set with-data action returns a non-null Boolean, so onFailureAction is consulted only
        // when the with-data action is absent. If neither action is set, the result is false and
        // the common handling runs.
        val isIntercept = this.onFailureWithDataAction?.invoke(code, data, message)
            ?: this.onFailureAction?.invoke(code, message)
            ?: false
        if (!isIntercept) {
            commonOnFailAction(code, message)
        }
        return false
    }

    /**
     * Returns true for non-null data, or for null data when onSuccessWithDataNull is set.
     * Otherwise, code 100004 goes to the failure callbacks without the default message or
     * commonOnFailAction, and the method returns false.
     */
    @MainThread
    private fun handleSuccess(response: Response<out T>): Boolean {
        return response.data?.run {
            // invoke returns Unit, which is non-null, so onSuccessAction runs only when the
            // with-data-null action is unset.
            this@Request.onSuccessWithDataNullAction?.invoke(this) ?: this@Request.onSuccessAction?.invoke(
                this
            )
            true
        } ?: run {
            this@Request.onSuccessWithDataNullAction?.let {
                it.invoke(null)
                return true
            }
            // 100004: the response succeeded but carried no data
            this@Request.onFailureWithDataAction?.invoke(100004, null, "")
                ?: this@Request.onFailureAction?.invoke(100004, "")
            false
        }
    }

    fun send(@WorkerThread block: suspend () -> Response<out T>) {
        // Connectivity is checked before launch and again inside the coroutine. When offline, no
        // callback runs, including onFinally.
        if (!MajlisUIInternal.isConnected()) return
        coroutineScope.launch(createContext()) {
            if (!MajlisUIInternal.isConnected()) return@launch
            val response = block()
            // Callbacks are moved to Main. onFinally runs after the success or failure branch and
            // receives its result.
            launch(Dispatchers.Main) {
                val isSuccess = if (response.isSuccess) {
                    handleSuccess(response)
                } else {
                    handleFailure(response.code, response.data, response.message)
                }
                this@Request.onFinallyAction?.invoke(isSuccess)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setDefaultFailureMessage(message: String): Request<T> {
        this.defaultFailureMessage = message
        return this
    }

    fun setDefaultFailureMessage(resId: Int): Request<T> {
        this.defaultFailureMessage = string(resId)
        return this
    }

    /**
     * The handler reports through a custom action if one is set. Otherwise, code 101006 goes on
     * the UI thread to the with-data failure action, or else to the plain one. onFinally(false)
     * and logging follow in both cases.
     */
    private fun createContext(): CoroutineContext {
        return Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), "")) { context, throwable ->
            if (this.onCoroutineExceptionAction == null) {
                // 101006: the request coroutine threw an exception
                if (this.onFailureWithDataAction != null) {
                    runOnUiThread { this.onFailureWithDataAction?.invoke(101006, null, "") }
                } else {
                    this.onFailureAction?.let {
                        runOnUiThread {
                            it.invoke(
                                101006,
                                ""
                            )
                        }
                    }
                }
            } else {
                this.onCoroutineExceptionAction?.invoke(context, throwable)
            }
            this.onFinallyAction?.let { runOnUiThread { it.invoke(false) } }
            logE(s.d(byteArrayOf(), ""), throwable)
        }
    }

    /**
     * The block replaces the default 101006 routing and is called directly from the exception
     * handler rather than being posted to the UI thread.
     */
    fun onCoroutineException(@WorkerThread block: (context: CoroutineContext, throwable: Throwable) -> Unit): Request<T> {
        this.onCoroutineExceptionAction = block
        return this
    }

    @Suppress("unused")
    fun onFailure(@MainThread block: (code: Int, message: String) -> Unit): Request<T> {
        // Wrapping the block to return false keeps commonOnFailAction running after it.
        return onFailureWithIntercept(block = { code, message ->
            block(code, message)
            false
        })
    }

    @Suppress("unused")
    fun onFailureWithData(@MainThread block: (code: Int, data: T?, message: String) -> Unit): Request<T> {
        return onFailureWithDataWithIntercept(block = { code, data, message ->
            block(
                code,
                data,
                message
            )
            false
        })
    }

    /**
     * Once this is set, handleFailure and the exception handler never call onFailureAction.
     */
    fun onFailureWithDataWithIntercept(@MainThread block: (code: Int, data: T?, message: String) -> Boolean): Request<T> {
        this.onFailureWithDataAction = block
        return this
    }

    fun onFailureWithIntercept(@MainThread block: (code: Int, message: String) -> Boolean): Request<T> {
        this.onFailureAction = block
        return this
    }

    /**
     * The block receives true only when handleSuccess returns true.
     */
    fun onFinally(@MainThread block: (isSuccess: Boolean) -> Unit): Request<T> {
        this.onFinallyAction = block
        return this
    }

    @Suppress("unused")
    fun onSuccess(@MainThread block: (data: T) -> Unit): Request<T> {
        this.onSuccessAction = block
        return this
    }

    fun onSuccessWithDataNull(@MainThread block: (data: T?) -> Unit): Request<T> {
        this.onSuccessWithDataNullAction = block
        return this
    }

}
