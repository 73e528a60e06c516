/*
 * Gives every WebView event a hook with a default: most methods do nothing and return false or
 * null, meaning the event is not handled and no substitute is supplied. The parameters mirror
 * WebViewClient and WebChromeClient callbacks, with a CommonWebView in place of a plain WebView.
 * There are also onWebViewMainFrameLoadFail and an onConsoleMessage overload taking message, line
 * and source id. A few defaults refuse on their own: form resubmission is declined,
 * client-certificate and HTTP-auth requests are cancelled, and permission requests are denied.
 * onExceededDatabaseQuota, onReachedMaxAppCacheSize and onJsTimeout are final and cannot be
 * overridden.
 */
package com.common.support.webview.config

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import com.common.support.webview.ui.CommonWebView

/**
 * WebView 相关回调,默认都是空实现,按需重写
 */
open class WebCallback(val context: Context) {
    /**
     * Not a platform callback; it carries the failing url with a code and message, and does
     * nothing by default.
     */
    open fun onWebViewMainFrameLoadFail(url: String, view: CommonWebView, code: Int, msg: String) {}

    open fun onPageStarted(view: CommonWebView, url: String?, favicon: Bitmap?) {
    }

    /**
     * 只需自己处理的url返回true,否则返回false就OK
     */
    open fun shouldOverrideUrlLoading(webView: CommonWebView, request: WebResourceRequest?): Boolean {
        // false leaves the request to the WebView's own navigation.
        return false
    }

    /**
     * String-url form of the same check; false means the url is not taken over.
     */
    open fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    open fun onLoadResource(view: CommonWebView, url: String?) {

    }

    /**
     * 从服务器加载资源失败时调用
     * @param view The Webview.
     * @param errorCode The error code.
     * @param description The description.
     * @param failingUrl The failing URL.
     */
    open fun onReceivedError(
        view: CommonWebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {

    }

    open fun onScaleChanged(view: CommonWebView, oldScale: Float, newScale: Float) {}

    /**
     * newProgress follows WebChromeClient's 0 to 100 scale.
     */
    open fun onProgressChanged(view: CommonWebView, newProgress: Int) {}

    /**
     * Request-based error overload; the default ignores errors for main-frame and subresource
     * requests alike.
     */
    open fun onReceivedError(
        view: CommonWebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }


    open fun onPageFinished(view: CommonWebView, url: String?) {
    }

    /**
     * false matches the platform's value for a render-process loss the app did not handle.
     */
    open fun onRenderProcessGone(view: CommonWebView, detail: RenderProcessGoneDetail?): Boolean {
        return false
    }

    open fun onPageCommitVisible(view: CommonWebView, url: String?) {}

    /**
     * Split form of a console message (text, line number and source id), ignored by default.
     */
    open fun onConsoleMessage(msg: String?, line: Int, id: String?) {

    }

    /**
     * null supplies no replacement response; the url overload below behaves the same.
     */
    open fun shouldInterceptRequest(view: CommonWebView, request: WebResourceRequest?): WebResourceResponse? {
        return null
    }

    open fun shouldInterceptRequest(view: CommonWebView, url: String?): WebResourceResponse? {
        return null
    }

    /**
     * false keeps key events with the WebView.
     */
    open fun shouldOverrideKeyEvent(view: CommonWebView, event: KeyEvent?): Boolean {
        return false
    }

    open fun doUpdateVisitedHistory(view: CommonWebView, url: String?, isReload: Boolean) {}

    // not resent unless a callback resends it
    open fun onFormResubmission(view: CommonWebView, dontResend: Message?, resend: Message?) {
        dontResend?.sendToTarget()
    }

    open fun onUnhandledKeyEvent(view: CommonWebView, event: KeyEvent?) {}

    // no certificate is given unless a callback gives one
    open fun onReceivedClientCertRequest(view: CommonWebView, request: ClientCertRequest?) {
        request?.cancel()
    }

    // no credentials are given unless a callback gives them
    open fun onReceivedHttpAuthRequest(
        view: CommonWebView,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        handler?.cancel()
    }

    /**
     * Calls neither proceed nor cancel on the handler, leaving the decision to an override.
     */
    open fun onReceivedSslError(
        view: CommonWebView,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
    }

    /**
     * HTTP error responses are ignored by default.
     */
    open fun onReceivedHttpError(
        view: CommonWebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    /**
     * js alert
     */

    open fun onJsAlert(view: CommonWebView, url: String?, message: String?, result: JsResult?): Boolean {
        // false shows no custom dialog and neither confirms nor cancels result.
        return false
    }

    open fun onJsConfirm(view: CommonWebView, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    /**
     * js window.prompt
     */
    open fun onJsPrompt(view: CommonWebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        // Same as onJsAlert; returning true obliges the override to finish result with confirm or
        // cancel.
        return false
    }

    open fun onReceivedTitle(view: CommonWebView, title: String?) {

    }

    open fun onReceivedLoginRequest(
        view: CommonWebView,
        realm: String?,
        account: String?,
        args: String?
    ) {

    }

    /**
     * 网页的图标回调
     */
    open fun onReceivedIcon(view: CommonWebView, icon: Bitmap?) {

    }

    open fun onReceivedTouchIconUrl(view: CommonWebView, url: String?, precomposed: Boolean) {

    }

    /**
     * H5 视频全屏相关
     */
    open fun onShowCustomView(
        view: View,
        orientation: Int,
        callback: WebChromeClient.CustomViewCallback?
    ) {

    }

    open fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {

    }

    /**
     * null means no custom view is offered while a video loads.
     */
    open fun getVideoLoadingProgressView(): View? {
        return null
    }

    /**
     * Paired with onShowCustomView; the default keeps no fullscreen view, so there is nothing to
     * remove.
     */
    open fun onHideCustomView() {

    }

    open fun onCloseWindow(view: CommonWebView) {

    }

    open fun onRequestFocus(view: CommonWebView) {

    }

    /**
     * 文件选择回调
     */
    open fun onShowFileChooser(
        webView: CommonWebView,
        uploadMsgs: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        // false means no chooser is shown and uploadMsgs is never called.
        return false
    }

    /**
     * Not open, so subclasses cannot replace it; quotaUpdater is never invoked here.
     */
    fun onExceededDatabaseQuota(
        url: String?, databaseIdentifier: String?, currentQuota: Long,
        estimatedSize: Long, totalUsedQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {

    }

    /**
     * Also final; quotaUpdater is not called.
     */
    fun onReachedMaxAppCacheSize(
        requiredStorage: Long, quota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {

    }

    /**
     * null provides no poster image for videos.
     */
    open fun getDefaultVideoPoster(): Bitmap? {
        return null
    }

    /**
     * callback is never invoked, so no visited history is supplied.
     */
    open fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {

    }

    open fun onJsBeforeUnload(view: CommonWebView, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    /**
     * 地理位置
     */
    open fun onGeolocationPermissionsHidePrompt() {

    }

    /**
     * 地理位置
     */
    open fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    }

    /**
     * webview请求相机相册权限回调
     */
    open fun onPermissionRequest(request: PermissionRequest?) {
        // not granted unless a callback grants it
        request?.deny()
    }

    /**
     * 取消请求权限
     */
    open fun onPermissionRequestCanceled(request: PermissionRequest?) {

    }

    /**
     * Final and always false.
     */
    fun onJsTimeout(): Boolean {
        return false
    }

    /**
     * ConsoleMessage form; false marks the message as not consumed.
     */
    open fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return false
    }

    /**
     * false opens no new window and leaves resultMsg unsent.
     */
    open fun onCreateWindow(view: CommonWebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return false
    }

    /**
     * callback receives no response here; the choice is left to an override.
     */
    open fun onSafeBrowsingHit(
        views: CommonWebView,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
    }

    /**
     * Neither cancelMsg nor continueMsg is sent by default.
     */
    open fun onTooManyRedirects(view: CommonWebView, cancelMsg: Message?, continueMsg: Message?) {
    }

}
