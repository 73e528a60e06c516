package com.common.support.alphavideoplayer

import android.app.Application
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps the videos in a folder of the app's cache, one file per url, and fetches missing ones
 * through the Downloader given to init. One url is fetched once at a time; a failed or timed-out
 * fetch is tried again the next time the url is asked for.
 */
object AlphaVideoSourceManager {

    val logTag: String = "AlphaVideoPlayer"

    var playerLogger: PlayerLogger? = null
        private set

    private var application: Application? = null
    private var downloader: Downloader? = null
    private var downloadTimeOut = 30 * 1000L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val downloads = HashMap<String, Deferred<File?>>()

    fun init(app: Application, downloader: Downloader) {
        application = app
        this.downloader = downloader
    }

    fun setDownloadTimeOut(ms: Long) {
        downloadTimeOut = ms
    }

    fun setPlayerLogger(logger: PlayerLogger) {
        playerLogger = logger
    }

    fun preloadVideoSource(urls: List<String>) {
        urls.forEach { download(it) }
    }

    /** The local file to play for [url]: the path itself when it is a file, else the fetched copy. */
    internal suspend fun getVideoFile(url: String): String? {
        if (File(url).isFile) return url
        return download(url)?.await()?.path
    }

    private fun download(url: String): Deferred<File?>? {
        val dir = application?.let { File(it.cacheDir, "alpha_video") } ?: return null
        val loader = downloader ?: return null
        synchronized(downloads) {
            downloads[url]?.let { return it }
            val job = scope.async {
                val file = File(dir, fileName(url))
                if (file.isFile && file.length() > 0) return@async file
                dir.mkdirs()
                val done = withTimeoutOrNull(downloadTimeOut) {
                    runCatching { loader.onDownload(dir, file.name, url) }.getOrDefault(false)
                } == true
                playerLogger?.log("$logTag download $url: $done")
                if (!done) file.delete()
                if (done && file.isFile) file else null
            }
            downloads[url] = job
            job.invokeOnCompletion {
                synchronized(downloads) {
                    if (downloads[url] === job) downloads.remove(url)
                }
            }
            return job
        }
    }

    private fun fileName(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        val name = BigInteger(1, md5).toString(16).padStart(32, '0')
        return if (extension.isEmpty()) name else "$name.$extension"
    }
}
