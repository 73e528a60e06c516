/*
 * Base class for JavaScript bridge objects bound to a MajlisWebActivity. It supplies tagged
 * logging and sendResult, which delivers a result to the page by loading a URL built from the
 * method name and content in the WebView from webControl.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseJavascriptInterface(
    val activity: MajlisWebActivity,
    val webControl: WebControl
) {
    companion object {
        // Taken from the companion object itself, so the tag is the companion's simple name
        internal val logTag = javaClass.simpleName
    }

    fun logD(msg: String) = logD(logTag) { msg }

    fun logE(e: Throwable) = logE(logTag, e)

    /**
     * WebView calls must run on the UI thread, hence the switch to Main. If getWebView returns
     * null, the result is dropped without an error.
     */
    suspend fun sendResult(method: String, content: String) = withContext(Dispatchers.Main) {
        logD(logTag) { "${s.d(byteArrayOf(), "")}$method${s.d(byteArrayOf(), "")}$content" }
        webControl.getWebView()?.loadUrl("${s.d(byteArrayOf(), "")}$method$content")
    }
}
