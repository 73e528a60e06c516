package com.common.support.majlis.ui.initializer

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebView
import com.common.support.webview.YLWebManager

/**
 * Sets up the web pages once the SDK's pages open: logging, the web view's data directory in
 * other processes, and a web view made ahead for the first page.
 */
class WebBrowserInitializer {

    fun init() {
        val application = MajlisUIInternal.application
        YLWebManager.setLogEnable(MajlisConfig.isLoggable())
        YLWebManager.setDataDirectorySuffix(application)
        YLWebManager.setPreload(application, MajlisWebView::class.java)
    }
}
