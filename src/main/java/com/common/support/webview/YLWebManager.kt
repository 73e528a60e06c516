package com.common.support.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.webview.entities.WebConfig
import com.common.support.webview.ui.BaseWebActivity
import com.common.support.webview.ui.CommonWebView
import com.common.support.webview.utils.LogUtils
import ijiami_SDK_Auth.s.s.s

/**
 * WebView 管理器，可通过该管理器预加载 WebView、打开指定的链接或进行其它操作。
 */
object YLWebManager {
    internal val logTag = YLWebManager::class.java.simpleName


    /**
     * 打开浏览器用于访问指定的 URL。
     *
     * @param context 上下文
     * @param webActivity 用于访问指定 URL 的 WebActivity 类类型
     * @param webUrl 要访问的 URL 地址
     */
    fun <T : BaseWebActivity> openBrowser(context: Context, webActivity: Class<T>, webUrl: String) {
        openBrowser(context, webActivity, WebConfig(webUrl))
    }

    /**
     * 打开浏览器用于访问指定的 URL。
     *
     * @param context 上下文
     * @param webActivity 用于访问指定 URL 的 WebActivity 类类型
     * @param webConfig 访问指定 URL 的参数
     *
     */
    fun <T : BaseWebActivity> openBrowser(context: Context, webActivity: Class<T>, webConfig: WebConfig) {
        context.startActivity(
            Intent(context, webActivity)
                .apply { putExtra(s.d(byteArrayOf(),""), webConfig) }
        )
    }


    /**
     * 设置是否启用日志信息输出。
     */
    fun setLogEnable(isLogEnable: Boolean) {
        LogUtils.initDebug(isLogEnable)
    }

    /**
     * 用于 JavaScript 访问的 Java Object 名称。
     */
    var javascriptInterfaceName : String = ""

    /**
     * 是否在 Android P 及以上系统上进行目录设置，应始终在 WebView 对象创建前进行调用。
     *
     * @see android.webkit.WebView.setDataDirectorySuffix
     */
    fun setDataDirectorySuffix(application: Application) {
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * 是否预加载 WebView 以提高在 Activity 中的初始化速度。
     */
    fun setPreload(application: Application) {
        registerActivityLifecycleCallbacks(application)
        YLWebViewManager.prepare(application, CommonWebView::class.java)
    }

    /**
     * 是否预加载指定的 WebView 实现以提高在 Activity 中的初始化速度。
     */
    fun <T: CommonWebView> setPreload(application: Application, clazz: Class<T>) {
        registerActivityLifecycleCallbacks(application)
        YLWebViewManager.prepare(application, clazz)
    }

    /**
     * 添加生命周期回调监听，可回收用于预加载的对象。
     */
    private fun registerActivityLifecycleCallbacks(application: Application) {
        AppLifecycleManager.run {
            init()
            addAppLifecycleListener(object : DefaultAppLifecycleListener() {
                override fun onDestroy() {
                    super.onDestroy()
                    LogUtils.d(logTag, s.d(byteArrayOf(),""))
                    YLWebViewManager.destroy()
                }
            })
        }
    }

    var userAgent: String = ""

}
