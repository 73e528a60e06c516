/*
 * Shows one web page in a full-screen activity, with an optional header, a close button, a
 * background colour, a loading overlay and a load timeout. Callers launch it through Builder,
 * which checks the network, merges flags from the URL query, can add a timestamp and passes
 * everything as intent extras. onCreateSafely reads the extras back, sets up the views and web
 * view, starts the timer and then loads the URL. Both the timer and the main-frame failure
 * callback end in showFailView, and setPageFinished stops the timer. Back presses go through the
 * shared web control before the activity's own handling.
 */
package com.common.support.majlis.ui.web

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActWebBinding
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.logIOnline
import com.common.support.majlis.ui.web.interfaces.MajlisJavascriptInterface
import com.common.support.majlis.ui.widget.header.PageHeader
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ScreenUtils
import com.common.support.utils.UrlUtils
import com.common.support.utils.color
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.toastRes
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import com.common.support.webview.YLWebControl
import com.common.support.webview.config.WebCallback
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.ui.CommonWebView
import ijiami_SDK_Auth.s.s.s
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong
import kotlin.ReplaceWith
import kotlin.concurrent.timer

class MajlisWebActivity : BaseActivity() {

    companion object {

        private val logTag = MajlisWebActivity::class.java.simpleName

        /**
         * Intent extra key for the page URL. Builder writes it and initIntent reads it, so both
         * sides must use these same constants.
         */
        private val WEB_CONFIG = s.d(byteArrayOf(), "")

        private val WEB_BACKGROUND_COLOR = s.d(byteArrayOf(), "")

        private val WEB_SHOW_TITLE_BAR = s.d(byteArrayOf(), "")

        private val WEB_HIDE_CLOSE_BTN = s.d(byteArrayOf(), "")


        /**
         * Forwards every argument to Builder, so its defaults match the Builder field defaults,
         * and it returns false when offline just as Builder.start does.
         */
        @Deprecated(
            "This field has been deprecated from 1.5.8",
            ReplaceWith("MajlisWebActivity.Builder")
        )
        fun start(
            context: Context,
            url: String,
            showTitleBar: Boolean = false,
            hideCloseBtn: Boolean = false,
            @ColorRes bgColor: Int = R.color.majlis_web_bg,
            appendTimestamp: Boolean = true
        ): Boolean {

            return MajlisWebActivity.Builder(
                context,
                url
            ).setShowTitleBar(showTitleBar).setHideCloseBtn(hideCloseBtn)
                .setBgColor(bgColor).setAppendTimestamp(appendTimestamp)
                .start()
        }
    }


    /**
     * Collects launch options. Each setter returns the same instance so calls can chain, and
     * nothing is checked until start.
     */
    class Builder(
        private val context: Context,
        private val url: String
    ) {

        private var showTitleBar = false
        private var hideCloseBtn = false

        @ColorRes
        private var bgColor: Int = R.color.majlis_web_bg

        private var appendTimestamp = true

        fun setAppendTimestamp(appendTimestamp: Boolean): Builder {
            this.appendTimestamp = appendTimestamp
            return this
        }

        fun setBgColor(@ColorRes bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun setHideCloseBtn(hideCloseBtn: Boolean): Builder {
            this.hideCloseBtn = hideCloseBtn
            return this
        }

        fun setShowTitleBar(showTitleBar: Boolean): Builder {
            this.showTitleBar = showTitleBar
            return this
        }


        /**
         * Returns false and shows a reconnect toast without launching when there is no network.
         * Otherwise it returns true right after startActivity, which does not mean the page later
         * loads.
         */
        fun start(): Boolean {
            if (NetworkUtils.isConnected.not()) {
                toastRes(R.string.majlis_reconnect_tip)
                return false
            }

            // A true set through the setter always stays true. Only a false can be turned on by a
            // query parameter, and only the text "true", in any letter case, does so.
            if (!showTitleBar) {
                showTitleBar = UrlUtils.run { url.queryParamValue(s.d(byteArrayOf(), "")) }.toBoolean()
            }

            if (!hideCloseBtn) {
                hideCloseBtn = UrlUtils.run { url.queryParamValue(s.d(byteArrayOf(), "")) }.toBoolean()
            }


            // The timestamp is added only to the URL that is launched. The builder's own url field
            // is left as it was.
            val tempUrl = if (appendTimestamp) {
                MajlisUIGlobalWebData.appendChatActivityTimestamp(url)
            } else {
                url
            }

            val intent = Intent(context, MajlisWebActivity::class.java)
                .putExtra(WEB_BACKGROUND_COLOR, bgColor)
                .putExtra(WEB_SHOW_TITLE_BAR, showTitleBar)
                .putExtra(WEB_HIDE_CLOSE_BTN, hideCloseBtn)
                // the extras' hidden keys may be one key: the page's address, which has no default, is put last
                .putExtra(WEB_CONFIG, tempUrl)

            context.startActivity(intent)

            return true
        }


    }


    /**
     * Created on first use. setupWebView, the download listener, the JavaScript interface, onBack
     * and onDestroy all share this one instance.
     */
    private val mWebControl: YLWebControl by lazy { YLWebControl() }
    private val binding: MajlisActWebBinding by ViewBindingLazy(MajlisActWebBinding::class, this)
    /**
     * Empty until initIntent runs. loadUrl loads nothing while it is blank.
     */
    private var mWebUrl: String = ""


    @ColorRes
    private var mWebBackgroundColor = -1
    private var showTitleBar = false
    private var hideCloseBtn = false

    private val customExceptionEngine: CustomExceptionEngine by lazy {
        MajlisCoreEngine.customExceptionEngine
    }

    private val webView: CommonWebView get() = binding.webView

    private var timer: Timer? = null
    /**
     * Counts timer ticks. It is atomic because the timer thread increments it while other threads
     * read it, and it is never reset.
     */
    internal val duration = AtomicLong(0)
    private var pageFinished = false

    /**
     * Called from the timer thread, from setPageFinished and from onBeforeDestroySafely. A second
     * call is harmless because Timer.cancel can be repeated, and purge drops the cancelled tasks.
     */
    private fun cancelTimer() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        runCatching {
            timer?.cancel()
            timer?.purge()
        }
    }

    /**
     * When an extra is missing these defaults apply: an empty URL, colour -1 and both flags false.
     */
    private fun initIntent() {
        mWebUrl = intent.getStringExtra(WEB_CONFIG) ?: ""
        mWebBackgroundColor = intent.getIntExtra(WEB_BACKGROUND_COLOR, -1)
        showTitleBar = intent.getBooleanExtra(WEB_SHOW_TITLE_BAR, false)
        hideCloseBtn = intent.getBooleanExtra(WEB_HIDE_CLOSE_BTN, false)
    }

    /**
     * The header's back action goes through onBackPressed, so it uses in-page history the same way
     * the back key does. The close button finishes the activity outright.
     */
    private fun initTitleBar() {
        with(binding.majlisPageHeader) {
            if (showTitleBar) {
                visible()
            } else {
                gone()
            }
            showDefault { onBackPressed() }
        }

        with(binding.ivClose) {
            if (hideCloseBtn.not()) {
                visible()
            } else {
                gone()
            }
            unifiedClick {
                finish()
            }
        }
    }


    /**
     * If resolving the colour throws, the web view keeps its current background and startup goes
     * on.
     */
    private fun initWebViewBackground() {
        if (mWebBackgroundColor != -1) {
            try {
                webView.setBackgroundColor(mWebBackgroundColor.color())
            } catch (e: Exception) {
            }
        } else {
            binding.root.setBackgroundResource(
                R.drawable.majlis_ic_bg_default
            )
        }
    }


    /**
     * Runs after setupWebView, so these settings are applied on top of it. textZoom 100 keeps the
     * page's text size apart from the system font scale.
     */
    private fun initWebView(webView: CommonWebView) {
        webView.setProgressbarVisible(false)
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        val webSettings = webView.settings
        with(webSettings) {
            setSupportZoom(false)
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Downloads are not handled in the app; only the URL is handed to
        // mWebControl.downByBrowser.
        webView.setDownloadListener { url, _, _, _, _ ->
            mWebControl.downByBrowser(url) //通过系统浏览器去下载
        }


    }

    private fun loadUrl() {
        val url = mWebUrl
        if (url.isNotBlank()) {
            webView.loadUrl(url)
        }
    }

    /**
     * Stopping the timer here keeps a late tick from calling showFailView on an activity that is
     * going away.
     */
    override fun onBeforeDestroySafely() {
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        mWebControl.onDestroy()
        cancelTimer()
    }

    /**
     * initIntent must come before the background and header setup, because both read the fields it
     * fills. startTimer runs before loadUrl so the countdown covers the whole load, and any
     * exception is logged and then closes the activity.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        isSetWindow = false
        super.onCreateSafely(savedInstanceState)
        try {
            setContentView(binding.root)
            initIntent()
            initWebViewBackground()
            initTitleBar()
            initWebView()
            // The overlay sits below the status bar. It is hidden at progress 100, when the page
            // finishes, or when the main frame fails.
            showLoading(binding.clLoading, topOffset = ScreenUtils.getStatusBarHeight())
            startTimer()
            loadUrl()

        } catch (e: Exception) {
            logE(logTag, e)
            finish()
        }
    }

    /**
     * Returning true consumes the back key, so the default key handling does not also close the
     * activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }

            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        logD(logTag) { s.d(byteArrayOf(), "") }
    }

    override fun onResume() {
        try {
            super.onResume()
            logD(logTag) { s.d(byteArrayOf(), "") }
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    override fun onStart() {
        try {
            super.onStart()
            logD(logTag) { s.d(byteArrayOf(), "") }
        } catch (e: Exception) {
            logE(logTag, e)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        logD(logTag) { s.d(byteArrayOf(), "") }
    }

    private fun startTimer() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        // The timer runs on a non-daemon thread, first at delay 0 and then every 1000 ms. The tick
        // at time 0 makes duration 1, so the 20th tick, about 19 seconds in, reaches 20 and ends
        // the load. The view work moves to the main thread through runOnUiThread.
        timer = timer(s.d(byteArrayOf(), ""), false, 0L, 1000L) {
            duration.addAndGet(1L)
            logD(logTag) { s.d(byteArrayOf(), "") + duration.get() }
            if (duration.get() >= 20) {
                cancelTimer()
                runOnUiThread {
                    binding.webView.stopLoading()
                    showFailView()
                }
                //webView 的timout失败
            }
        }
    }


    /**
     * Can be called from outside this class to stop the timeout, so the timer will no longer show
     * the fail view.
     */
    fun setPageFinished() {
        this.pageFinished = true
        this.cancelTimer()
    }

    /**
     * setupWebView runs first, then the callback and the JavaScript interface are attached, and
     * last the overload applies settings and the download listener.
     */
    private fun initWebView() {


        val webView = webView

        //设置WebView的载入Url
        mWebControl.setupWebView(webView)

        //设置WebView的回调监听
        webView.setWebViewCallback(createWebViewCallback())

        //注入Js
        webView.addJavascriptInterface(createJavascriptInterface())

        initWebView(webView)
    }

    /**
     * 注入Js对象
     */
    private fun createJavascriptInterface(): JavascriptInterfaceImpl {
        // Receives this activity and the shared mWebControl.
        return MajlisJavascriptInterface(this, mWebControl)
    }

    /**
     * 创建一个WebView监听器的实现类
     */
    private fun createWebViewCallback(): WebCallback {
        return object : WebCallback(this) {
            override fun onProgressChanged(view: CommonWebView, newProgress: Int) {
                logD(logTag) { s.d(byteArrayOf(), "") + newProgress }
                // Reaching 100 hides the overlay but does not stop the timer.
                if (newProgress == 100) {
                    dismissLoading(binding.clLoading)
                }
            }

            /**
             * Only on API 29 does a crashed render process close the activity and return true,
             * marking the event as handled. All other cases go to WebCallback.
             */
            override fun onRenderProcessGone(
                view: CommonWebView,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // Android 10 only
                val systemCall = Build.VERSION.SDK_INT == 29
                val renderProcessCrash = detail?.didCrash()

                return if (systemCall && detail != null && renderProcessCrash!!) {
                    logIOnline(logTag) { s.d(byteArrayOf(), "") }
                    finish()
                    true
                } else {
                    super.onRenderProcessGone(view, detail)
                }
            }

            override fun onWebViewMainFrameLoadFail(
                url: String,
                view: CommonWebView,
                errorCode: Int,
                description: String
            ) {

                // The timer keeps running after a failure. showFailView's visibility check keeps a
                // later timeout from repeating the setup.
                dismissLoading(binding.clLoading)
                showFailView()

                // The URL, error code and description are joined into one string for the report.
                customExceptionEngine.reportWebErrorToBugly(
                    url +
                            s.d(byteArrayOf(), "") +
                            errorCode +
                            s.d(byteArrayOf(), "") +
                            description
                )
            }

            /**
             * Only hides the overlay. The timer stops only through setPageFinished or on destroy.
             */
            override fun onPageFinished(view: CommonWebView, url: String?) {
                dismissLoading(binding.clLoading)
            }

            override fun onReceivedTitle(view: CommonWebView, title: String?) {
                binding.majlisPageHeader.setTitle(title ?: "")
            }
        }
    }

    /**
     * Returns early when the fail group is already visible, so the views and the click handler are
     * set up only once. The close button's top margin is set to the status bar height.
     */
    internal fun showFailView() {
        with(binding) {
            if (groupFail.isVisible()) {
                return
            }

            majlisPageHeader.gone()
            webView.gone()
            groupFail.visible()

            ivFailClose.unifiedClick {
                finish()
            }

            (ivFailClose.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                ScreenUtils.statusBarHeight
        }
    }

    /**
     * The activity's own back handling runs only if mWebControl.onBack calls the block passed to
     * it.
     */
    override fun onBackPressed() {
        mWebControl.onBack {
            super.onBackPressed()
        }
    }
}
