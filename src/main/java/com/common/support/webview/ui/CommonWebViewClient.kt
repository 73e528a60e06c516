/*
 * Logs each WebView client event through LogUtils.d and, when the event's view is a CommonWebView,
 * forwards it to the WebCallback given to setWebViewCallback. Most handlers follow one order:
 * build a log line, call the base WebViewClient method, then forward to the callback if one is
 * set. Handlers that must return or give an answer let the callback decide, and fall back to the
 * base class when the view is another type or no callback is set. Main-frame HTTP and resource
 * errors, every SSL error and, below API 23, every legacy error are also reported through
 * onWebViewMainFrameLoadFail.
 */
package com.common.support.webview.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.common.support.webview.config.WebCallback
import com.common.support.webview.utils.LogUtils

import ijiami_SDK_Auth.s.s.s

import kotlin.ReplaceWith

/**
 * 记录各回调日志，并在 view 为 CommonWebView 时转发给 WebCallback
 */
class CommonWebViewClient : WebViewClient() {
    /**
     * Used as the tag for every log call, so the entries can be filtered by this class's simple
     * name.
     */
    private val logTag = CommonWebViewClient::class.java.simpleName

    /**
     * Stays null until setWebViewCallback runs. Each forward uses a safe call, so events that
     * arrive earlier are only logged and handled by the base class.
     */
    private var callback: WebCallback? = null

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + isReload
        )
        super.doUpdateVisitedHistory(view, url, isReload)
        // The type check smart-casts view for the callback and keeps plain WebViews on base
        // behavior only. Every handler below uses the same guard.
        if (view !is CommonWebView) return
        callback?.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(dontResend) +
                        s.d(byteArrayOf(), "") + LogUtils.getMessageStr(resend)
        )
        // the callback answers; without one, the base class does not resend
        if (view !is CommonWebView || callback == null) return super.onFormResubmission(view, dontResend, resend)
        callback?.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        super.onLoadResource(view, url)
        if (view !is CommonWebView) return
        callback?.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        super.onPageCommitVisible(view, url)
        if (view !is CommonWebView) return
        callback?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        super.onPageFinished(view, url)
        if (view !is CommonWebView) return
        callback?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + favicon
        )
        super.onPageStarted(view, url, favicon)
        if (view !is CommonWebView) return
        callback?.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        val log =
                request?.let {
                    s.d(byteArrayOf(), "") + it.host + s.d(byteArrayOf(), "") + it.port +
                            s.d(byteArrayOf(), "") + it.keyTypes + s.d(byteArrayOf(), "") + it.principals
                } ?: s.d(byteArrayOf(), "")
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + log)
        // the callback answers; without one, the base class cancels the request
        if (view !is CommonWebView || callback == null) return super.onReceivedClientCertRequest(view, request)
        callback?.onReceivedClientCertRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + errorCode +
                        s.d(byteArrayOf(), "") + description + s.d(byteArrayOf(), "") + failingUrl
        )
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Only below API 23 does this legacy overload forward. From 23 the WebResourceRequest
        // overload does the forwarding, so this check stops one failure from being passed on twice
        // should both overloads run.
        if (Build.VERSION.SDK_INT >= 23) return
        if (view !is CommonWebView) return
        // Here every legacy error counts as a main-frame failure, with no frame check. A null
        // description is passed as an empty string.
        callback?.onWebViewMainFrameLoadFail(s.d(byteArrayOf(), ""), view, errorCode, description ?: "")
        callback?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + handler +
                        s.d(byteArrayOf(), "") + host + s.d(byteArrayOf(), "") + realm
        )
        // the callback answers; without one, the base class cancels the request
        if (view !is CommonWebView || callback == null) return super.onReceivedHttpAuthRequest(view, handler, host, realm)
        callback?.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) +
                        s.d(byteArrayOf(), "") + getWebResourceResponse(
                        errorResponse
                )
        )
        super.onReceivedHttpError(view, request, errorResponse)
        if (view !is CommonWebView) return
        // The status code is read only from API 23 and only when a response exists; otherwise 0 is
        // passed. For example, a 404 on API 22 arrives at the callback as 0.
        val errorCode = if ((Build.VERSION.SDK_INT >= 23) && (errorResponse != null)) errorResponse.statusCode else 0
        // Only main-frame requests count as load failures, while subresource HTTP errors reach
        // only onReceivedHttpError. A null reasonPhrase becomes the text "null" through toString.
        if ((request != null) && request.isForMainFrame) {
            callback?.onWebViewMainFrameLoadFail(
                    s.d(byteArrayOf(), ""),
                    view,
                    errorCode,
                    errorResponse?.reasonPhrase.toString()
            )
        }
        // Runs for every frame, after the optional main-frame report above.
        callback?.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
            view: WebView?,
            realm: String?,
            account: String?,
            args: String?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + realm +
                        s.d(byteArrayOf(), "") + account + s.d(byteArrayOf(), "") + args
        )
        super.onReceivedLoginRequest(view, realm, account, args)
        if (view !is CommonWebView) return
        callback?.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
    ) {
        val log =
                error?.let {
                    s.d(byteArrayOf(), "") + it.url + s.d(byteArrayOf(), "") + it.primaryError +
                            s.d(byteArrayOf(), "") + it.certificate
                } ?: s.d(byteArrayOf(), "")
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + log)
        // The base method runs before the callback sees the handler. The callback gets the same
        // handler object afterwards.
        super.onReceivedSslError(view, handler, error)
        if (view !is CommonWebView) return
        // Falls back to 0 when error is null. In that case error.toString() below yields "null".
        val errorCode = error?.primaryError ?: 0
        // Every SSL error is reported as a main-frame load failure, with no frame check like the
        // one onReceivedHttpError and onReceivedError use.
        callback?.onWebViewMainFrameLoadFail(
                s.d(byteArrayOf(), ""),
                view,
                errorCode,
                error.toString()
        )
        callback?.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
    ): Boolean {
        val log = detail?.let {
            // didCrash and rendererPriorityAtExit are read only from API 26. Below that the detail
            // object's own string is logged.
            if (Build.VERSION.SDK_INT >= 26) s.d(byteArrayOf(), "") + it.didCrash() +
                    s.d(byteArrayOf(), "") + it.rendererPriorityAtExit()
            else s.d(byteArrayOf(), "") + detail
        } ?: s.d(byteArrayOf(), "")
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + log)
        if (view !is CommonWebView) {
            return super.onRenderProcessGone(view, detail)
        }
        // The Boolean tells WebView whether the loss was handled. The callback's answer wins, and
        // without a callback the base class result is returned.
        return callback?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
            view: WebView?,
            request: WebResourceRequest?,
            threatType: Int,
            callback: SafeBrowsingResponse?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) +
                        s.d(byteArrayOf(), "") + threatType + s.d(byteArrayOf(), "") + callback
        )
        super.onSafeBrowsingHit(view, request, threatType, callback)
        if (view !is CommonWebView) return
        // The parameter named callback, a SafeBrowsingResponse, shadows the field, so
        // this.callback is needed to reach the WebCallback.
        this.callback?.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + oldScale + s.d(byteArrayOf(), "") + newScale
        )
        super.onScaleChanged(view, oldScale, newScale)
        if (view !is CommonWebView) return
        callback?.onScaleChanged(view, oldScale, newScale)
    }

    @Deprecated(
            "Deprecated in Java",
            ReplaceWith("super.onTooManyRedirects(view, cancelMsg, continueMsg)", "android.webkit.WebViewClient")
    )
    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + LogUtils.getMessageStr(cancelMsg) +
                        s.d(byteArrayOf(), "") + LogUtils.getMessageStr(continueMsg)
        )
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
        if (view !is CommonWebView) return
        callback?.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + event?.toString())
        super.onUnhandledKeyEvent(view, event)
        if (view !is CommonWebView) return
        callback?.onUnhandledKeyEvent(view, event)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        if (view !is CommonWebView) return super.shouldInterceptRequest(view, url)
        var webResourceResponse: WebResourceResponse?
        webResourceResponse = callback?.shouldInterceptRequest(view, url)
        // A non-null response from the callback serves the URL. A null one falls through to the
        // base implementation.
        if (webResourceResponse != null) return webResourceResponse
        webResourceResponse = super.shouldInterceptRequest(view, url)
        return webResourceResponse
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + event?.toString())
        if (view !is CommonWebView) return super.shouldOverrideKeyEvent(view, event)
        // The callback's Boolean decides whether WebView skips the key. A null callback defers to
        // the base class.
        return callback?.shouldOverrideKeyEvent(view, event) ?: super.shouldOverrideKeyEvent(view, event)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url)
        if (view !is CommonWebView) return super.shouldOverrideUrlLoading(view, url)
        // The callback's answer decides whether WebView loads the URL itself. Without a callback
        // the base class result is used.
        return callback?.shouldOverrideUrlLoading(view, url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
    ): WebResourceResponse? {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request))
        if (view !is CommonWebView) return super.shouldInterceptRequest(view, request)
        // 回调未拦截时交给默认实现
        var webResourceResponse: WebResourceResponse?
        webResourceResponse =
                callback?.shouldInterceptRequest(view, request)
        if (webResourceResponse != null) return webResourceResponse
        webResourceResponse = super.shouldInterceptRequest(view, request)
        return webResourceResponse
    }

    override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
    ): Boolean {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request))
        if (view !is CommonWebView) return super.shouldOverrideUrlLoading(view, request)
        // Same rule as the String overload: the callback's Boolean, or the base class result when
        // no callback is set.
        return callback?.shouldOverrideUrlLoading(view, request) ?: super.shouldOverrideUrlLoading(view, request)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
    ) {
        LogUtils.d(
                logTag,
                s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + getWebResourceRequestString(request) +
                        s.d(byteArrayOf(), "") + getWebResourceErrorString(
                        error
                )
        )
        super.onReceivedError(view, request, error)

        // Matches the check in the legacy overload, so exactly one of the two paths forwards on
        // any API level.
        if (Build.VERSION.SDK_INT < 23) return
        if (view !is CommonWebView) return
        // Falls back to 0 when error is null. A null error also makes the description text "null".
        val errorCode = error?.errorCode ?: 0

        // Only main-frame failures are reported as load failures here; subresource errors go only
        // to onReceivedError.
        if ((request != null) && request.isForMainFrame) {
            callback?.onWebViewMainFrameLoadFail(
                    s.d(byteArrayOf(), ""),
                    view,
                    errorCode, error?.description.toString()
            )
        }
        callback?.onReceivedError(view, request, error)
    }

    /**
     * Replaces any earlier callback, since only one WebCallback is held at a time. It takes a
     * non-null value, so forwarding cannot be switched off again through this method.
     */
    fun setWebViewCallback(callback: WebCallback) {
        this.callback = callback
    }

    /**
     * Builds the request part of a log line, or a fixed fallback text when request is null.
     */
    private fun getWebResourceRequestString(request: WebResourceRequest?): String {
        return request?.let {
            // isRedirect exists only from API 24. On older levels this part is left empty and the
            // rest of the line is unchanged.
            val redirect = if (Build.VERSION.SDK_INT >= 24) s.d(byteArrayOf(), "") + request.isRedirect else ""
            s.d(byteArrayOf(), "") + it.url + s.d(byteArrayOf(), "") + request.isForMainFrame + redirect +
                    s.d(byteArrayOf(), "") + request.hasGesture() + s.d(byteArrayOf(), "") + request.method +
                    s.d(byteArrayOf(), "") + request.requestHeaders
        } ?: s.d(byteArrayOf(), "")
    }

    private fun getWebResourceErrorString(error: WebResourceError?): String {
        return error?.let {
            // errorCode and description are read only from API 23. Below that the error object's
            // own string is logged.
            if (Build.VERSION.SDK_INT >= 23) s.d(byteArrayOf(), "") + it.errorCode + s.d(byteArrayOf(), "") +
                    error.description + s.d(byteArrayOf(), "")
            else s.d(byteArrayOf(), "") + it
        } ?: s.d(byteArrayOf(), "")
    }

    private fun getWebResourceResponse(response: WebResourceResponse?): String {
        return response?.let {
            // data is an InputStream, so string concatenation logs the stream object's toString
            // rather than the body, and the stream is not read.
            s.d(byteArrayOf(), "") + response.mimeType + s.d(byteArrayOf(), "") + response.encoding +
                    s.d(byteArrayOf(), "") + response.statusCode + s.d(byteArrayOf(), "") + response.reasonPhrase +
                    s.d(byteArrayOf(), "") + response.responseHeaders + s.d(byteArrayOf(), "") + response.data
        } ?: s.d(byteArrayOf(), "")
    }


}
