/*
 * Exposes the ExoPlayer DownloadManager, reached through DownloadUtil, as IDownload, turning one
 * URL's download updates into a Flow of progress values. Each collected download() flow registers
 * a callback in callbackMap under its URL. The manager listener and a once-per-second main-thread
 * poll in start() pass Download snapshots to those callbacks. Callbacks leave the map when their
 * flow closes or the download turns terminal; the remaining methods forward to DownloadUtil.
 */
package com.common.support.majlis.ui.download

import android.os.Handler
import android.os.Looper

import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.cache.ICache
import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil
import com.common.support.majlis.ui.utils.logE
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

import ijiami_SDK_Auth.s.s.s

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class ExoPlayerIDownload : IDownload {

    /**
     * Maps a request id to the callbacks of open flows; lookups use download.request.id, so that
     * id must equal the URL passed to download().
     */
    internal val callbackMap = ConcurrentHashMap<String, MutableList<(Download, Exception?) -> Unit>>()
    /**
     * Main-looper handler that runs the one-second polling loop.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val listener: DownloadManager.Listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            super.onDownloadChanged(downloadManager, download, finalException)
            // Iterates over a copy, so callbacks that unregister themselves while running don't
            // disturb the loop.
            callbackMap[download.request.id]?.toList()?.forEach { callback ->
                callback.invoke(download, finalException)
            }
            // A terminal download gets no more updates, so its callbacks are dropped.
            if (download.isTerminalState) {
                callbackMap.remove(download.request.id)
            }

            // Each change reruns the poll at once and resets the pending one-second post.
            start()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            super.onDownloadRemoved(downloadManager, download)
            // Removal reaches callbacks with no exception.
            callbackMap[download.request.id]?.toList()?.forEach { callback ->
                callback.invoke(download, null)
            }

            if (download.isTerminalState) {
                callbackMap.remove(download.request.id)
            }
        }
    }

    init {
        // Each instance adds its own listener, so every DownloadRepo call adds another.
        DownloadUtil.getDownloadManager().addListener(listener)
    }

    // Pushes the current state to all registered callbacks and repeats every second while any remain.
    private fun start() {
        // Ends the loop when no flow is listening; it resumes only on the next download change.
        if (callbackMap.isNotEmpty().not()) return

        DownloadUtil.getDownloads().forEach { download ->
            callbackMap[download.request.id]?.toList()?.forEach { callback ->
                callback.invoke(download, null)
            }
        }

        // Clears earlier posts so at most one poll stays pending.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ start() }, 1000)
    }

    override fun download(url: String, error: (e: Exception) -> Unit): Flow<Float> {
        DownloadUtil.sendAddDownload(url)
        // Emits percent below 100 while running, 100f on completion and -2f when stopped or
        // removing; errors go to the error lambda, not the flow. distinctUntilChanged drops the
        // repeats the poll produces.
        return callbackFlow<Float> {
            val callback: (Download, Exception?) -> Unit = { download, exception ->
                exception?.let {
                    error.invoke(it)
                }

                if (download.isTerminalState) {
                    when (download.state) {
                        Download.STATE_COMPLETED -> trySend(100f)
                        Download.STATE_FAILED -> {
                            if (exception == null) {
                                // A failure without an exception still reports an error.
                                error.invoke(RuntimeException(s.d(byteArrayOf(), "")))
                            }
                        }
                    }
                    // Closing runs awaitClose, which unregisters this callback.
                    close()
                } else {
                    when (download.state) {
                        Download.STATE_STOPPED -> trySend(-2F)
                        Download.STATE_REMOVING -> trySend(-2F)
                        else -> {
                            // A running download at 100 percent emits nothing, so 100f comes only
                            // from STATE_COMPLETED.
                            if (download.percentDownloaded < 100f) {
                                trySend(download.percentDownloaded)
                            }
                        }
                    }
                }
            }

            // Registration happens only once collection starts, while the add request was sent
            // when download() was called.
            callbackMap.getOrPut(url) { CopyOnWriteArrayList() }.add(callback)

            awaitClose {
                callbackMap[url]?.remove(callback)
            }
        }
            .distinctUntilChanged()
            .catch { e ->
                logE(s.d(byteArrayOf(), ""), e)
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns null when neither lookup finds the URL.
     */
    override suspend fun getDownloadInfo(url: String): DownloadEntity? {
        return getDownload(url)?.run {
            DownloadEntity(
                isTerminalState,
                contentLength,
                bytesDownloaded,
                percentDownloaded
            )
        }
    }

    private fun getDownload(url: String): Download? {
        // Tries DownloadUtil.getDownload first and falls back to the database lookup when it
        // returns null.
        return DownloadUtil.getDownload(url) ?: DownloadUtil.getDownloadForDB(url)
    }

    override fun cancel(url: String) {
        // Cancel sets a stop reason, unlike remove, which sends a removal.
        DownloadUtil.sendSetStopReason(url)
    }

    override fun getCacheHelper(): ICache {
        return CacheHelper.exoCache
    }

    override fun remove(url: String) {
        DownloadUtil.sendRemoveDownload(url)
    }

    override fun urlFileNotExist(e: Exception): Boolean {
        return DownloadUtil.urlFileNotExist(e)
    }

}
