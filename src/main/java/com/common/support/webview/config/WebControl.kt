/*
 * Defines the contract a host uses to drive a wrapped CommonWebView. Only setupWebView and
 * getWebView have no default, so every implementer must provide them. User-agent access, context
 * and activity lookup, lifecycle forwarding, reuse through obtain and preloaded, and browser
 * hand-off all default to doing nothing or returning an empty string, null or false.
 */
package com.common.support.webview.config

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.common.support.webview.ui.CommonWebView

/**
 * 动作处理接口
 */
interface WebControl {
    // region 封装的webview的相关操作

    /** 配置WebView */
    fun setupWebView(webView: CommonWebView)

    /** 设置UA */
    fun setUserAgent(userAgent: String) {}

    /** 获取UA */
    fun getUserAgent(): String = ""

    /** 获取对应的显示View */
    fun getWebView(): CommonWebView?

    /** 获取Context */
    fun getContext(): Context? = null

    /** 获取Activity */
    fun getActivity(): Activity? = null

    // endregion

    // region 页面间的生命周期事件传递

    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    /**
     * The default body ignores the optional callback, so a caller waiting on it to continue back
     * navigation only gets a call if the implementer invokes it.
     */
    fun onBack(callback: (() -> Unit)? = null) {}

    // endregion

    // region webview复用时使用的方法

    /** 注入Lifecycle来监听生命周期 */
    fun observeLifecycle(lifecycle: Lifecycle) {}

    /**
     * 把控制转移到新页面
     * 如果需要配置webviewClient、webChromeClient等，请重新配置
     */
    fun obtain(context: Context): CommonWebView? = null

    /** 是否已经有预加载的WebView */
    fun preloaded(): Boolean = false

    // endregion

    // region 显示外部页面可调用的方法

    /**
     * 下载文件并使用系统浏览器打开
     */
    fun downByBrowser(url: String, onError: ((Exception) -> Unit)? = null) {

    }

    /**
     * 使用系统浏览器打开
     */
    fun openSystemBrowser(url: String, onError: ((Exception) -> Unit)? = null) {

    }


    // endregion
}
