/*
 * Logs each WebView chrome event through LogUtils and hands it to one optional WebCallback, and
 * drives an optional ProgressBar from page-load progress. Callbacks that return a value (dialogs,
 * window creation, file chooser, console, video poster and loading view) let the WebCallback
 * decide when one is set and fall back to WebChromeClient's defaults otherwise. Notification-style
 * callbacks run super first, then forward. Each callback that receives a WebView forwards only
 * when that view is a CommonWebView. Until setWebViewCallback and setProgressBar are called, only
 * logging and default behaviour happen.
 */
package com.common.support.webview.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ProgressBar

import com.common.support.webview.config.WebCallback
import com.common.support.webview.utils.LogUtils

import ijiami_SDK_Auth.s.s.s

/**
 * 统一实现WebChromeClient，输出日志并将回调转发给WebCallback
 * */
class CommonWebChromeClient : WebChromeClient() {
    /**
     * Tag for every LogUtils.d call in this class, taken from the runtime simple class name.
     */
    private val logTag = CommonWebChromeClient::class.java.simpleName
    /**
     * Stays null until setProgressBar is called; while null, onProgressChanged skips all bar
     * updates but still forwards progress to the callback.
     */
    private var progressbar: ProgressBar? = null
    /**
     * Second gate for bar updates, checked only after progressbar is non-null; setProgressBar
     * always sets it together with the bar.
     */
    private var hasProgressBar = true
    /**
     * Builds a log-only text of a permission request from its origin and requested resources; a
     * null request yields a fixed s.d string instead of throwing.
     */
    private fun getPermissionRequestStr(request: PermissionRequest?): String {
        if (request != null) {
            val sb = StringBuilder()
            sb.append(s.d(byteArrayOf(), "")).append(request.origin)//访问资源的Web
                .append(s.d(byteArrayOf(), "")).append(
                    request.resources
                )//WEB页面请求授予的资源数组
            return sb.toString()
        }
        return s.d(byteArrayOf(), "")
    }
    //取视频资源在播放之前显示的默认图像

    override fun getDefaultVideoPoster(): Bitmap? {
        // Inside apply the callback is the innermost receiver, so the callback is asked first; a
        // non-null bitmap returns immediately, while a null result or a missing callback falls
        // through to the framework default.
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        var bitmap: Bitmap? = null
        callback?.apply {
            bitmap = getDefaultVideoPoster()
            if (null != bitmap) {
                return@getDefaultVideoPoster  bitmap
            }
        }
        bitmap = super.getDefaultVideoPoster()
        return bitmap // 返回默认的Bitmap
    }

    override fun getVideoLoadingProgressView(): View? {
        // Same resolution order as getDefaultVideoPoster: callback view if non-null, otherwise the
        // framework default.
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        var progressView: View? = null
        callback?.apply {
            progressView = getVideoLoadingProgressView()
            if (null != progressView) {
                return@getVideoLoadingProgressView progressView
            }
        }
        progressView = super.getVideoLoadingProgressView()
        return progressView
    }

    //获取所有被访问的url列表
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        // The parameter named callback shadows the field, which is why the forward below uses
        // this.callback; super and the WebCallback both receive the same ValueCallback.
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + callback)
        super.getVisitedHistory(callback)
        this.callback?.getVisitedHistory(callback)
    }

    //当window.close()触发时调用(在网页使用脚本关闭WebView时调用)
    override fun onCloseWindow(window: WebView?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + window)
        // Closing a view that is not a CommonWebView is ignored entirely: neither super nor the
        // callback is called.
        if (window !is CommonWebView) return
        super.onCloseWindow(window)
        this.callback?.onCloseWindow(window)
    }

    //JS控制台输出的消息
    @Deprecated("Deprecated in Java")
    override fun onConsoleMessage(
        message: String?,
        lineNumber: Int,
        sourceID: String?
    ) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + message + s.d(byteArrayOf(), "") + lineNumber +
                    s.d(byteArrayOf(), "") + sourceID
        )
        super.onConsoleMessage(message, lineNumber, sourceID)
        this.callback?.run {
            onConsoleMessage(
                message, lineNumber, sourceID
            )
        } ?: run {
            super.onConsoleMessage(message, lineNumber, sourceID)
        }
    }

    //请求创建新窗口时调用
    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean,
        isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + isDialog +
                    s.d(byteArrayOf(), "") + isUserGesture + s.d(byteArrayOf(), "") +
                    LogUtils.getMessageStr(resultMsg)
        )
        // Returning true tells WebView that the handler will deliver the new window through
        // resultMsg; a non-CommonWebView or missing callback gets super's answer instead.
        if (view !is CommonWebView) return super.onCreateWindow(
            view, isDialog, isUserGesture, resultMsg
        )
        // The callback's Boolean is returned as-is, so it alone decides whether a new window is
        // created for a CommonWebView.
        this.callback?.run {
            return onCreateWindow(
                view, isDialog, isUserGesture, resultMsg
            )
        } ?: run {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    //Web SQL API 容量超限制时获取通知的回调
    @Deprecated("Deprecated in Java")
    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        currentQuota: Long,
        requiredStorage: Long,
        maxQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + url + s.d(byteArrayOf(), "") + databaseIdentifier +
                    s.d(byteArrayOf(), "") + currentQuota + s.d(byteArrayOf(), "") + requiredStorage +
                    s.d(byteArrayOf(), "") + maxQuota +
                    s.d(byteArrayOf(), "") + quotaUpdater
        )
        // Super runs before the callback, which receives the same quotaUpdater and quota numbers.
        super.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            currentQuota,
            requiredStorage,
            maxQuota,
            quotaUpdater
        )
        this.callback?.onExceededDatabaseQuota(
            url, databaseIdentifier, currentQuota,
            requiredStorage, maxQuota, quotaUpdater
        )
    }

    //之前的地理位置权限请求被取消，隐藏相关提示
    override fun onGeolocationPermissionsHidePrompt() {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        super.onGeolocationPermissionsHidePrompt()
        this.callback?.onGeolocationPermissionsHidePrompt()
    }

    //网页请求地理位置权限时调用
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + origin + "")
        // The parameter callback (the geolocation answer) shadows the field, so this.callback is
        // the WebCallback; it receives the geolocation callback to grant or deny.
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        this.callback?.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    //退出全屏自定义视图时调用
    override fun onHideCustomView() {
        LogUtils.d(logTag, s.d(byteArrayOf(), ""))
        super.onHideCustomView()
        this.callback?.onHideCustomView()
    }

    // 网页弹出alert对话框时调用
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                    s.d(byteArrayOf(), "") + message +
                    s.d(byteArrayOf(), "") + result
        )
        // Returning true means the handler takes over and must confirm or cancel result itself;
        // false lets WebView show its own alert.
        if (view !is CommonWebView) return super.onJsAlert(view, url, message, result)
        this.callback?.run {
            return onJsAlert(view, url, message, result)
        } ?: run {
            return super.onJsAlert(view, url, message, result)
        }
    }

    // 要求应用程序在用户离开WebView前确认
    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                    s.d(byteArrayOf(), "") + message +
                    s.d(byteArrayOf(), "") + result
        )
        // The same Boolean contract as onJsAlert applies: true leaves the JsResult for the handler
        // to settle.
        if (view !is CommonWebView) return super.onJsBeforeUnload(view, url, message, result)
        this.callback?.run {
            return onJsBeforeUnload(view, url, message, result)
        } ?: run {
            return super.onJsBeforeUnload(view, url, message, result)
        }
    }

    // 网页弹出confirm确认对话框时调用
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        messageStr: String?,
        result: JsResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                    s.d(byteArrayOf(), "") + messageStr +
                    s.d(byteArrayOf(), "") + result
        )
        // A true return from the callback leaves it responsible for calling confirm or cancel on
        // result, or the page's confirm() stays unanswered.
        if (view !is CommonWebView) return super.onJsConfirm(view, url, messageStr, result)
        this.callback?.run {
            return onJsConfirm(view, url, messageStr, result)
        } ?: run {
            return super.onJsConfirm(view, url, messageStr, result)
        }
    }

    // 网页弹出带默认值的文本输入提示框时调用
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + url +
                    s.d(byteArrayOf(), "") + message +
                    s.d(byteArrayOf(), "") + defaultValue +
                    s.d(byteArrayOf(), "") + result
        )
        // The handler that returns true must complete the JsPromptResult, usually with the entered
        // text or defaultValue.
        if (view !is CommonWebView) return super.onJsPrompt(
            view, url, message, defaultValue, result
        )
        this.callback?.run {
            return onJsPrompt(
                view, url, message, defaultValue, result
            )
        } ?: run {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }

    // 通知应用程序终止执行脚本
    @Deprecated("Deprecated in Java")
    override fun onJsTimeout(): Boolean {
        // Computed before logging so the logged value is exactly what WebView receives; with no
        // callback the base class decides.
        val result:Boolean =  callback?.onJsTimeout() ?: super.onJsTimeout()
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + result)
        return result
    }

    // 处理HTML5权限请求
    override fun onPermissionRequest(request: PermissionRequest?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + getPermissionRequestStr(request))
        // the callback answers the request; without one, the base class denies it
        this.callback?.onPermissionRequest(request) ?: super.onPermissionRequest(request)
    }

    // onPermissionRequest的取消
    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        // Super is notified first, then the callback, so a callback can dismiss any permission UI
        // it showed in onPermissionRequest.
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + getPermissionRequestStr(request))
        super.onPermissionRequestCanceled(request)
        this.callback?.onPermissionRequestCanceled(request)
    }

    //加载进度回调，进度为100时隐藏进度条
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + newProgress)
        // Super runs for every view; the bar and callback are touched only for a CommonWebView.
        super.onProgressChanged(view, newProgress)
        if (view !is CommonWebView) return
        // Example: progress 45 with the bar GONE makes it VISIBLE and sets 45; progress 100 hides
        // it without setting the value; the next load starting at 10 shows it again.
        progressbar?.let {
            if (hasProgressBar) {
                if (newProgress == 100) {
                    it.visibility = View.GONE
                } else {
                    if (it.visibility == View.GONE) {
                        it.visibility = View.VISIBLE
                    }
                    it.progress = newProgress
                }
            }
        }

        // The callback gets every progress value, including 100, whether or not a bar is attached.
        this.callback?.onProgressChanged(view, newProgress)
    }

    //获取Web页中的图标，用于地址栏左边小图标
    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + icon)
        // Super runs before the type check, so base handling covers every view while forwarding is
        // limited to CommonWebView.
        super.onReceivedIcon(view, icon)
        if (view !is CommonWebView) return

        this.callback?.onReceivedIcon(view, icon)
    }

    // 获取Web页中的标题
    override fun onReceivedTitle(view: WebView?, title: String?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + title)
        // Titles from views that are not CommonWebView still reach super but never the callback.
        super.onReceivedTitle(view, title)
        if (view !is CommonWebView) return

        this.callback?.onReceivedTitle(view, title)
    }

    // 获取web页面中的触摸图标url
    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view +
                    s.d(byteArrayOf(), "") + url +
                    s.d(byteArrayOf(), "") + precomposed
        )
        // Forwarded only after super and only for a CommonWebView, with url and precomposed
        // unchanged.
        super.onReceivedTouchIconUrl(view, url, precomposed)
        if (view !is CommonWebView) return

        this.callback?.onReceivedTouchIconUrl(view, url, precomposed)
    }

    //请求将焦点给到该WebView
    override fun onRequestFocus(view: WebView?) {
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + view)
        // Same order as the other notifications: super for any view, then the callback for a
        // CommonWebView.
        super.onRequestFocus(view)
        if (view !is CommonWebView) return

        this.callback?.onRequestFocus(view)
    }

    //以指定屏幕方向显示全屏自定义视图
    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + requestedOrientation +
                    s.d(byteArrayOf(), "") + callback
        )
        // Super is called even when view is null; the callback is reached only with a non-null
        // view.
        super.onShowCustomView(view, requestedOrientation, callback)
        // the full-screen view is the page's video, not a web view
        if (view == null) return

        this.callback?.onShowCustomView(view, requestedOrientation, callback)
    }

    // 支持js弹出文件选择框
    override fun onShowFileChooser(
        view: WebView?,
        uploadMsg: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Log text for the chooser parameters; a null fileChooserParams gives a fixed s.d string,
        // so logging never dereferences it.
        val strParams: String = fileChooserParams?.let {
            s.d(byteArrayOf(), "") + it.mode +
                    s.d(byteArrayOf(), "") + it.acceptTypes +
                    s.d(byteArrayOf(), "") + it.isCaptureEnabled +
                    s.d(byteArrayOf(), "") + it.title +
                    s.d(byteArrayOf(), "") + it.filenameHint + ""
        } ?: run { s.d(byteArrayOf(), "") }
        LogUtils.d(
            logTag,
            s.d(byteArrayOf(), "") + uploadMsg +
                    s.d(byteArrayOf(), "") + strParams
        )
        // Returning true obliges the handler to call uploadMsg.onReceiveValue later, even with
        // null, before WebView opens another chooser; super returns false.
        if (view !is CommonWebView) {
            return super.onShowFileChooser(
                view, uploadMsg, fileChooserParams
            )
        }
        this.callback?.run {
            return onShowFileChooser(
                view, uploadMsg, fileChooserParams
            )
        } ?: run {
            return super.onShowFileChooser(view, uploadMsg, fileChooserParams)
        }
    }



    //加入web进度条
    fun setProgressBar(progressbar: ProgressBar, hasProgressBar: Boolean) {
        // Example: setProgressBar(bar, false) keeps the bar attached but onProgressChanged never
        // changes its visibility or progress.
        this.progressbar = progressbar
        this.hasProgressBar = hasProgressBar
    }

    /**
     * Newer console entry point; the message text is built only for logging, and a null message is
     * logged with a fixed s.d string.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val messageStr = consoleMessage?.let {
            s.d(byteArrayOf(), "") + it.messageLevel() +
                    s.d(byteArrayOf(), "") + it.message() +
                    s.d(byteArrayOf(), "") + it.sourceId() +
                    s.d(byteArrayOf(), "") + it.lineNumber() + ""
        } ?: run {
            s.d(byteArrayOf(), "")
        }
        LogUtils.d(logTag, s.d(byteArrayOf(), "") + messageStr)
        // The callback's Boolean answers when a callback is set; otherwise super decides whether
        // WebView also logs the message.
        return callback?.onConsoleMessage(consoleMessage) ?: run {
            super.onConsoleMessage(consoleMessage);
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        val messageStr = s.d(byteArrayOf(), "") + view + s.d(byteArrayOf(), "") + callback
        LogUtils.d(logTag, messageStr)
        // Super runs first for any view, including null.
        super.onShowCustomView(view, callback)
        // the full-screen view is the page's video, not a web view
        if (view == null) return

        this.callback?.onShowCustomView(view, callback)
    }

    /**
     * Replaces any earlier callback; the parameter is non-null, so this method cannot clear it
     * back to null.
     */
    fun setWebViewCallback(callback: WebCallback) {
        this.callback = callback
    }

    /**
     * Shared by every override above and read on each event, so a callback set later affects all
     * subsequent events; null means framework defaults only.
     */
    private var callback: WebCallback? = null
}
