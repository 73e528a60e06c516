/*
 * Keeps a reusable CommonWebView so pages can open without building a new WebView each time.
 * prepare records the class to instantiate. Once the current thread's message queue goes idle, it
 * builds one instance on a MutableContextWrapper and stores it in the cache list. obtain returns
 * the first cached instance after pointing its wrapper at the caller's context, creating one first
 * if the list is still empty; it returns null until prepare has run. recycle detaches and blanks a
 * view between uses, canGoBack hides the blank first history entry of a reused view, and destroy
 * tears down every cached view.
 */
package com.common.support.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_SDK_Auth.s.s.s

object YLWebViewManager {
    private val logTag = YLWebViewManager::class.java.simpleName

    /**
     * Set by prepare and never cleared; a non-null value is what preloaded() reports, and it
     * selects the class that create instantiates.
     */
    private var mClazz: Class<*>? = null

    /**
     * Created lazily; obtain reads index 0 without removing it, so the same instance comes back on
     * each call until destroy empties the list.
     */
    private var sWebViewCache: ArrayList<CommonWebView>? = null

    private fun checkWebViewCacheCreated() {
        if (sWebViewCache == null) {
            sWebViewCache = ArrayList(1)
        }
    }

    /**
     * Builds the subclass through its single-Context constructor; any failure, such as a missing
     * constructor or a class that is not a CommonWebView, is logged and replaced by a plain
     * CommonWebView.
     */
    private fun create(application: Context, clazz: Class<*>? = null): CommonWebView {
        var commonWebView: CommonWebView
        try {
            commonWebView = if (clazz == null) {
                CommonWebView(application)
            } else {
                val constructor = clazz.getDeclaredConstructor(Context::class.java)
                constructor.newInstance(application) as CommonWebView
            }
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
            commonWebView = CommonWebView(application)
        }
        return commonWebView
    }

    /**
     * 手机自带的webView无法判定哪些可以处理处理,所以预加载过的地址不走系统的判断
     */
    fun canGoBack(webView: WebView): Boolean {
        if (!preloaded()) {
            return webView.canGoBack()
        }
        val canGoBack = webView.canGoBack()
        // 返回的目标为第一页且没有host(预加载的空白页)时不能再返回; the caller goes back itself
        val webBackForwardList = webView.copyBackForwardList()
        // Example: with history ["", page A] and currentIndex 1, the empty url parses to a null
        // host, so this returns false even though the WebView could go back; with currentIndex 2
        // the check is skipped.
        if (canGoBack && webBackForwardList.currentIndex == 1) {
            val backItem = webBackForwardList.getItemAtIndex(0)
            val url = backItem?.url ?: ""
            val host = Uri.parse(url).host
            if (host.isNullOrBlank()) {
                return false
            }
        }
        return canGoBack
    }

    /**
     * APP 退出时回收
     */
    fun destroy() {
        try {
            // Iterates a copy so that removing entries from the cache inside the loop does not
            // disturb iteration; mClazz stays set, so a later obtain rebuilds the cache.
            sWebViewCache?.toList()?.forEach { webView ->
                webView.setWebViewCallback(null)
                webView.setBackOrForwardAction(null)
                webView.removeAllViews()
                webView.destroy()
                sWebViewCache?.remove(webView)
            }
            sWebViewCache = null
        } catch (e: Exception) {
            LogUtils.e(logTag, e = e)
        }
    }

    fun obtain(context: Context): CommonWebView? {
        if (!preloaded()) {
            return null
        }
        checkWebViewCacheCreated()
        sWebViewCache?.let { list ->
            if (list.isEmpty()) {
                list.add(create(MutableContextWrapper(context), mClazz))
            }
            val commonWebView = list[0]
            (commonWebView.context as MutableContextWrapper).baseContext = context
            commonWebView.clearHistory()
            return commonWebView
        }
        return null
    }

    /**
     * @return 是否预加载过,如果没有预加载,那么就需要走老的解决方案
     */
    fun preloaded() = mClazz != null

    /**
     * 预加载
     */
    fun <T : CommonWebView> prepare(context: Context, clazz: Class<T>) {
        this.mClazz = clazz
        checkWebViewCacheCreated()
        sWebViewCache?.let { list ->
            if (list.isEmpty()) {
                // Must be called on a thread that has a Looper; returning false removes the
                // handler after its single run, so creation waits until the queue first goes idle.
                Looper.myQueue().addIdleHandler {
                    list.add(create(MutableContextWrapper(context), clazz))
                    false
                }
            }
        }
    }

    fun recycle(webView: CommonWebView?) {
        webView?.run {
            try {
                setWebViewCallback(null) // webView可能多次复用,需要要释放相关回调
                setBackOrForwardAction(null)
                stopLoading()
                // Loading an empty document replaces the previous page's content before
                // clearHistory drops its entries.
                loadDataWithBaseURL(null, "", s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""), null)
                clearHistory()
                if (context !is MutableContextWrapper) {
                    // 防止复用重新设置时不会走回调
                    webChromeClient = null
                }
                (parent as ViewGroup?)?.removeView(this)
            } catch (e: Exception) {
                LogUtils.e(logTag, e = e)
            }
        }

    }
}
