/*
 * Gives SDK fragments lazily created loading views and a destroy step that subclasses hook into
 * through onDestroySafely. The LoadingHelper is made on the first loading call while an activity
 * is attached, and is destroyed and cleared in onDestroy.
 */
package com.common.support.majlis.ui.base

import android.view.ViewGroup
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.majlis.ui.utils.logE

/**
 * Fragment of the SDK's pages: lazy first-visible callbacks (from [LazyFragment]), the loading
 * views of [BaseActivity], and a destroy hook that cannot break the host.
 */
open class BaseFragment : LazyFragment() {

    private val logTag: String = javaClass.simpleName

    private var loadingHelper: LoadingHelper? = null

    open fun onDestroySafely() {
    }

    /**
     * Final so that subclasses cannot skip the cleanup; an exception from onDestroySafely is
     * logged and the loading helper is still destroyed.
     */
    final override fun onDestroy() {
        super.onDestroy()
        try {
            onDestroySafely()
        } catch (e: Exception) {
            logE(logTag, e)
        }
        loadingHelper?.destroy()
        loadingHelper = null
    }

    private fun loadingHelper(): LoadingHelper? {
        // A detached fragment gets no helper, so the loading calls then do nothing.
        val activity = activity ?: return null
        return loadingHelper ?: LoadingHelper(activity).also { loadingHelper = it }
    }

    fun showLoading(message: String = "", isCancelable: Boolean = false) {
        loadingHelper()?.showLoading(message, cancelable = isCancelable)
    }

    fun dismissLoading() {
        // Reads the field instead of loadingHelper(), so dismissing never creates a helper.
        loadingHelper?.dismissLoading()
    }

    fun showLoading(viewGroup: ViewGroup, message: String = "", topOffset: Int = 0, isCancelable: Boolean = false) {
        loadingHelper()?.showLoading(viewGroup, message, topOffset, isCancelable)
    }

    fun dismissLoading(viewGroup: ViewGroup) {
        loadingHelper()?.dismissLoading(viewGroup)
    }
}
