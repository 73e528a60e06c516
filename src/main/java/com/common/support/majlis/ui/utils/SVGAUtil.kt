/*
 * Prepares the shared SVGA parser and an HTTP response cache for the application.
 */
package com.common.support.majlis.ui.utils

import android.app.Application
import android.net.http.HttpResponseCache

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.log.LogUtils

import ijiami_SDK_Auth.s.s.s

import java.io.File
import java.io.IOException

object SVGAUtil {
    fun init(application: Application) {
        SVGAParser.shareParser().init(application)
        try {
            val httpCacheDir =
                File(application.cacheDir, s.d(byteArrayOf(), ""))
            val httpCacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
            // Installs a 10 MiB cache in a subdirectory of `cacheDir`. An `IOException` is only
            // logged, so parser initialisation still stands.
            HttpResponseCache.install(httpCacheDir, httpCacheSize)
        } catch (e: IOException) {
            LogUtils.error(s.d(byteArrayOf(), ""), e)
        }
    }

}
