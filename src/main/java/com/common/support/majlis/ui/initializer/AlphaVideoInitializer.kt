/*
 * Connects the alpha video player to the app's download and cache layer, then preloads resource
 * videos. init registers a Downloader that waits for the shared download helper to finish and, on
 * success, copies the cached file to the requested path. It sets a one-minute download timeout,
 * then asks the engine for the resource config and passes the returned paths to the player's
 * preload.
 */
package com.common.support.majlis.ui.initializer

import com.common.support.alphavideoplayer.AlphaVideoSourceManager
import com.common.support.alphavideoplayer.Downloader
import com.common.support.alphavideoplayer.PlayerLogger
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.download.DownloadRepo
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.utils.logE
import com.common.support.utils.runOnUiThread
import ijiami_SDK_Auth.s.s.s
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AlphaVideoInitializer {

    /**
     * 是否预加载成功
     */
    private suspend fun onDownload(scope: CoroutineScope, url: String): Boolean {
        // Turns the callback-and-flow download API into one suspending Boolean: the error callback
        // gives false, and the progress collector, launched in the given scope, gives true.
        return suspendCancellableCoroutine { continuation ->
            val flow = DownloadRepo.getDownloadHelper().download(url) { error ->
                logE(s.d(byteArrayOf(),""), error)
                continuation.resume(false)
            }
            // The download counts as finished once progress reaches 100
            scope.launch {
                flow.collect {
                    // Progress is treated as a percentage, so 100f or more marks completion.
                    if (it >= 100f) {
                        continuation.resume(true)
                    }
                }
            }
        }
    }

    fun init() {
        val engineScope = MajlisCoreEngine.configEngine.getEngineScope()
        AlphaVideoSourceManager.init(
            MajlisUIInternal.application,
            object : Downloader {
                override suspend fun onDownload(
                    dir: File,
                    fileNam: String,
                    url: String
                ): Boolean {
                    return this@AlphaVideoInitializer
                        .onDownload(engineScope, url).also { isDownload ->

                            if (isDownload) {

                                try {
                                    // The file is read from the ExoPlayer cache keyed by url, so
                                    // it depends on the download above having filled that cache; a
                                    // failed copy is only logged and the result stays true.
                                    CacheHelper.exoCache.copyFile(
                                        url, File(dir, fileNam)
                                    )
                                } catch (e: Exception) {
                                    logE(s.d(byteArrayOf(),""), e)
                                }
                            }
                        }


                }

            })
        // 60 * 1000L is 60,000 milliseconds, one minute.
        AlphaVideoSourceManager.setDownloadTimeOut(60 * 1000L)

        if (MajlisConfig.isLoggable()) {
            AlphaVideoSourceManager.setPlayerLogger(object : PlayerLogger {
                override fun log(message: String) {
                }
            })
        }
        requestNewConfig(engineScope)
    }

    private fun requestNewConfig(scope: CoroutineScope) {
        scope.launch {
            val response = MajlisCoreEngine.configEngine.requestNewResourceConfig()
            // Only a successful response with a non-empty list starts a preload; null or empty
            // data does nothing.
            if (response.isSuccess) {
                (response.data as List<ResourceConfigModel>?)?.takeIf { it.isNotEmpty() }?.let { data ->
                    val urls = data.map { it.resourcePath }
                    // The preload call is posted to the UI thread because this block runs in the
                    // engine scope.
                    runOnUiThread {
                        AlphaVideoSourceManager.preloadVideoSource(urls)
                    }
                }
            }

        }
    }


}
