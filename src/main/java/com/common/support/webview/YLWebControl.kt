/*
 * Implements WebControl around one CommonWebView: setupWebView stores the view and its context,
 * and the other methods forward to it or to YLWebViewManager. observeLifecycle routes a
 * Lifecycle's resume, pause and destroy events to the matching methods, so the view pauses with
 * its host and is recycled on destroy. Methods that launch external apps log any failure and
 * report it through the optional onError.
 */
package com.common.support.webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.common.support.webview.config.WebControl
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_SDK_Auth.s.s.s

class YLWebControl : WebControl {

    /**
     * Null until setupWebView. onDestroy clears it only when nothing was preloaded, so with
     * preloading the reference survives destroy.
     */
    private var mWebView: CommonWebView? = null
    /**
     * Lateinit, so reading it before setupWebView throws; downByBrowser catches that exception and
     * passes it to onError.
     */
    private lateinit var mContext: Context
    private val logTag = YLWebControl::class.java.simpleName


    /**
     * 使用浏览器下载视频文件。
     */
    override fun downByBrowser(url: String, onError: ((e: Exception)->Unit)?) {
        try {
            val intent = Intent(s.d(byteArrayOf(),""))
            intent.data = Uri.parse(url)
            intent.addCategory(s.d(byteArrayOf(),""))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (mContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mContext.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
            onError?.invoke(e)
        }
    }

    /**
     * 获取 Activity 对象。
     */
    override fun getActivity(): Activity? {
        // Unwraps the ContextWrapper chain, since a view's context may wrap the Activity. Returns
        // null when there is no view or no Activity in the chain.
        var context = mWebView?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * WebView 可以返回时返回上一个页面，否则执行回调。
     */
    override fun onBack(callback: (()->Unit)?) {
        // goBack returns Unit, so the callback runs only when there is no view or it cannot go
        // back.
        mWebView
            ?.takeIf {
                YLWebViewManager.canGoBack(it)
            }?.run {
                goBack()
            } ?: callback?.invoke()
    }

    /**
     * 在 Activity 被回收时回收其相关联的 WebView。
     */
    override fun onDestroy() {
        YLWebViewManager.recycle(mWebView)
        // Without preloading the view is dropped after recycling; with it the reference is kept.
        if (!YLWebViewManager.preloaded()) {
            mWebView = null
        }
    }

    /**
     * 在 Activity 暂停的时候暂停相关的 WebView。
     */
    override fun onPause() {
        mWebView?.run {
            onPause()
            // pauseTimers acts on all WebViews in the process, not only this one.
            pauseTimers()
        }
    }

    /**
     * Activity 恢复时恢复相关 WebView。
     */
    override fun onResume() {
        mWebView?.run {
            onResume()
            resumeTimers()
        }
    }


    /**
     * 使用系统默认的应用程序打开指定页面。
     *
     */
    override fun openSystemBrowser(url: String, onError: ((e: Exception) -> Unit)?) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(s.d(byteArrayOf(),""))
            // Clearing component and selector stops the parsed URI from naming an explicit target,
            // leaving resolution to the system.
            intent.component = null
            intent.selector = null
            // Needs an Activity from getActivity; without one, onError gets a new Exception. The
            // -1 request code asks for no result.
            getActivity()?.run {
                startActivityIfNeeded(intent, -1)
            } ?: onError?.invoke(Exception(s.d(byteArrayOf(),"")))
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
            onError?.invoke(e)
        }
    }


    /**
     * 对已创建的 WebView 视图进行必要的设置；通常在该视图被创建时被调用。
     */
    override fun setupWebView(webView: CommonWebView) {
        // mContext is the view's own context, which may be a wrapper rather than the Activity.
        mWebView = webView
        mContext = webView.context
    }

    /**
     * 获取 Context 对象。
     */
    override fun getContext(): Context? {
        return mWebView?.context
    }

    /**
     * 获取 UserAgent。
     */
    override fun getUserAgent(): String {
        // Empty string when no view is set.
        return mWebView?.settings?.userAgentString ?: ""
    }

    /**
     * 获取 WebView 视图。
     * @see obtain
     * @see setupWebView
     */
    override fun getWebView(): CommonWebView? {
        return mWebView
    }

    /**
     * 观察并处理生命周期的变化。
     *
     * @see onResume
     * @see onPause
     * @see onDestroy
     */
    override fun observeLifecycle(lifecycle: Lifecycle) {
        // Each call adds another observer, so repeated calls on one lifecycle forward every event
        // once per call.
        lifecycle.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@YLWebControl.onDestroy()
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                this@YLWebControl.onPause()
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                this@YLWebControl.onResume()
            }
        })
    }

    /**
     * 获取要使用的 WebView。
     */
    override fun obtain(context: Context): CommonWebView? {
        // The returned view is not stored here; mWebView is set only by setupWebView.
        return YLWebViewManager.obtain(context)
    }


    /**
     * 返回是否已进行预加载。
     */
    override fun preloaded(): Boolean {
        return YLWebViewManager.preloaded()
    }

    /**
     * 为指定 WebView 的 WebSettings 设置 UserAgent。
     */
    override fun setUserAgent(userAgent: String) {
        // Has no effect when no view is set.
        mWebView?.settings?.userAgentString = userAgent
    }

}
