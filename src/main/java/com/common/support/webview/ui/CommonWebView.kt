/*
 * Embeds a horizontal progress bar in a WebView and sets up its clients, settings and user agent
 * when it is constructed. XML attributes are read first, then the bar is built from them, handed
 * to the chrome client, and finally the web settings are applied. The bar, its shown state and the
 * two clients are shared by the public setters, which keep attachment and client state in step.
 * Navigation overrides report step counts to an optional listener.
 */
package com.common.support.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.common.support.majlis.ui.R
import com.common.support.webview.YLWebManager
import com.common.support.webview.config.WebCallback
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.utils.LogUtils
import com.common.support.webview.utils.NetworkUtils

import ijiami_SDK_Auth.s.s.s

import kotlin.jvm.JvmOverloads

/**
 * The init block runs its four steps in an order that matters: attributes must be read before the
 * bar is built, and the bar must exist before the chrome client receives it, or the lateinit
 * access throws.
 */
open class CommonWebView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(mContext, attrs, defStyleAttr, defStyleRes) {
    private lateinit var progressbar: ProgressBar

    val logTag = javaClass.simpleName!!

    private lateinit var mWebViewClient: CommonWebViewClient
    private lateinit var mWebChromeClient: CommonWebChromeClient

    private var mWebViewCallback: WebCallback? = null

    /**
     * These defaults hold only when the matching attribute is absent; initTypedArray overwrites
     * them.
     */
    private var pbShow = true
    private var pbHeight = 3f
    private var pbDrawable: Drawable =
        ColorDrawable(ContextCompat.getColor(mContext, android.R.color.background_dark))

    private var goBackOrForwardAction: ((Int) -> Unit)? = null

    /**
     * Holds the user agent as it was before YLWebManager.userAgent was appended, so it stays
     * unmodified.
     */
    private var mCachedUserAgentOrigin = ""

    init {
        initTypedArray()
        addProgressBar()
        initWebClient()
        initWebSettings()
    }

    private fun addProgressBar() {
        progressbar = ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal)
        // The float height is cut to whole pixels, so an attribute of 3.7px gives 3; the default
        // 3f is 3 pixels, not dp.
        progressbar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pbHeight.toInt())
        progressbar.progressDrawable = pbDrawable
        // a bar hidden by its attribute is added when it is shown
        if (pbShow) addView(progressbar)
    }

    /**
     * 初始化 [R.styleable.CommonWebView] 中的属性
     */
    private fun initTypedArray() {
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.CommonWebView)
        pbShow = a.getBoolean(R.styleable.CommonWebView_pbShow, pbShow)
        pbHeight = a.getDimension(R.styleable.CommonWebView_pbHeight, pbHeight)

        val bg = a.getDrawable(R.styleable.CommonWebView_pbDrawable)
        pbDrawable = bg ?: pbDrawable
        a.recycle()
    }

    private fun initWebClient() {
        CommonWebViewClient().also {
            webViewClient = it
            mWebViewClient = it
        }

        CommonWebChromeClient().also {
            // Passes the shown state so the chrome client knows whether the bar is in use.
            it.setProgressBar(progressbar, pbShow)
            webChromeClient = it
            mWebChromeClient = it
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        val settings: WebSettings = this.settings
        settings.useWideViewPort = true //将图片调整到适合webView的大小
        settings.loadWithOverviewMode = true //缩放至屏幕的大小
        settings.domStorageEnabled = true //支持localStorage

        // Online, pages load normally; offline, cached copies are used even when stale, and the
        // network is tried only without a cache entry.
        if (NetworkUtils.isConnected(mContext)) {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        // File access and JavaScript are set as opposites: when the current URL has the given
        // prefix, files are readable and scripts are off; otherwise scripts run and file access is
        // blocked.
        if (url != null && url.startsWith(s.d(byteArrayOf(), ""), ignoreCase = false)) {
            settings.allowFileAccess = true // 支持加载assets下的html文件
            settings.allowFileAccessFromFileURLs = true
            settings.allowUniversalAccessFromFileURLs = true
            settings.javaScriptEnabled = false // 不支持js应用程序
        } else {
            settings.allowFileAccess = false // 不支持文件访问
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.javaScriptEnabled = true // 支持js应用程序
        }
        settings.savePassword = false // 不支持显示保存密码
        // Read before the append below, so getUserAgentOrigin returns the WebView default.
        mCachedUserAgentOrigin = settings.userAgentString
        settings.userAgentString = settings.userAgentString + YLWebManager.userAgent
    }

    override fun goBack() {
        // Checked before super.goBack, because afterwards the history position has moved; the
        // listener gets -1 only when a step back was possible.
        val canGoBack = this.canGoBack()
        super.goBack()
        if (canGoBack) {
            this.goBackOrForwardAction?.invoke(-1)
        }
    }

    override fun goBackOrForward(steps: Int) {
        super.goBackOrForward(steps)
        // Unlike goBack and goForward, the listener is told the requested steps even when history
        // cannot move that far.
        this.goBackOrForwardAction?.invoke(steps)
    }

    override fun goForward() {
        val canGoForward = this.canGoForward()
        super.goForward()
        if (canGoForward) {
            this.goBackOrForwardAction?.invoke(1)
        }
    }

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            /*
            部分系统中WebView会因找不到PackageManager相关内容而报错，
            在此捕获这类异常，不再向上抛出异常保证webView可用。
             */

            val stackTraceMessage = Log.getStackTraceString(e)
            // The exception is only logged when its stack trace contains one of these markers; any
            // other exception is thrown again.
            if (stackTraceMessage.contains(s.d(byteArrayOf(), "") + PackageManager.NameNotFoundException())
                || stackTraceMessage.contains(s.d(byteArrayOf(), ""))
                || stackTraceMessage.contains(s.d(byteArrayOf(), ""))
            ) {
                LogUtils.e(logTag, e = e)
            } else {
                throw e
            }
        }
    }

    /**
     *  设置进度条样式
     *
     * @param drawableId 定义进度条样式的@DrawableRes
     */
    fun setProgressBarDrawable(@DrawableRes drawableId: Int) {
        val drawable: Drawable? = try {
            ContextCompat.getDrawable(context, drawableId)
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
            null
        }
        drawable?.let {
            progressbar.progressDrawable = it
        }
    }

    /**
     *  设置进度条高度
     *
     * @param height 进度条的高度，以px为单位
     */
    fun setProgressBarHeight(height: Int) {
        // Changes the existing params in place, so requestLayout is needed for the new height to
        // apply.
        progressbar.layoutParams.height = height
        progressbar.requestLayout()
    }

    /**
     *  设置进度条显示状态
     *
     */
    fun setProgressbarVisible(visible: Boolean) {
        // pbShow records whether the bar is attached; checking it keeps the bar from being added
        // twice, which would throw because it already has a parent. For example, pbShow false and
        // visible true adds the bar.
        if (visible) {
            if (!pbShow) addView(progressbar)
        } else {
            if (pbShow) removeView(progressbar)
        }
        mWebChromeClient.setProgressBar(progressbar, visible)
        pbShow = visible
    }

    /**
     * 设置回调
     * @param callback    回调函数
     */
    fun setWebViewCallback(callback: WebCallback?) {
        // A null callback is stored here but not passed on, so both clients keep whatever callback
        // they had before.
        if (callback != null) {
            mWebViewClient.setWebViewCallback(callback)
            mWebChromeClient.setWebViewCallback(callback)
        }
        this.mWebViewCallback = callback
    }

    /**
     *  设置进度条样式
     *
     */
    fun setProgressBarDrawable(drawable: Drawable) {
        progressbar.progressDrawable = drawable
    }

    /**
     * 添加js交互对象
     *
     * @param inf JavascriptInterfaceImpl对象
     */
    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(inf: JavascriptInterfaceImpl) {
        // Registers the object under the name from YLWebManager, which page scripts use to reach
        // it.
        addJavascriptInterface(inf, YLWebManager.javascriptInterfaceName)
    }

    /**
     * 获取进度条
     */
    fun getProgressBar() = progressbar

    /**
     * 获取WebView默认的 UserAgent （用户代理）
     *
     */
    fun getUserAgentOrigin() = mCachedUserAgentOrigin

    /**
     * 设置前进或后退时的回调
     *
     */
    fun setBackOrForwardAction(goBackOrForwardAction: ((Int) -> Unit)?) {
        this.goBackOrForwardAction = goBackOrForwardAction
    }

    /**
     * 设置 ProgressBar 的 LayoutParams
     *
     * @param params
     */
    fun setProgressBarLayoutParams(params: ViewGroup.LayoutParams) {
        progressbar.layoutParams = params
    }

}
