/*
 * Downloads a URL's body on a shared thread pool and saves it to a file. preload parses the URL
 * and hands it to resume. resume reads the response into memory in 4096-byte chunks on a pool
 * thread, then passes an in-memory stream of the bytes to a callback. preload's callback writes
 * those bytes to the file and reports success or failure. resume also returns a lambda that stops
 * the read loop; after a stop, neither callback runs. All callbacks except the malformed-URL
 * failure run on the pool thread.
 */
package com.common.support.utils.download

import android.net.http.HttpResponseCache
import com.common.support.utils.logDForUtil
import com.common.support.utils.logEForUtil
import com.common.support.utils.logWForUtil
import com.common.support.utils.readAsBytes
import ijiami_SDK_Auth.s.s.s
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * 文件预下载工具类
 */
object FileDownloader {

    private val logTag = FileDownloader::class.java.simpleName
    /**
     * Each new pool thread takes the next value, so threads get distinct name suffixes 0, 1, 2 and
     * so on.
     */
    private val threadNum = AtomicInteger(0)
    /**
     * The pool is built on first use. Because the queue is unbounded, tasks beyond 10 busy threads
     * wait in the queue instead of starting more threads. The rejection handler only logs, so a
     * rejected task gets no callback.
     */
    private val downloadThreadPoolExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            10,
            Int.MAX_VALUE,
            60,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            ThreadFactory { r ->
                Thread(r, s.d(byteArrayOf(), "") + threadNum.getAndIncrement())
            },
            RejectedExecutionHandler { r, executor ->
                logEForUtil(logTag) { s.d(byteArrayOf(), "") + r + s.d(byteArrayOf(), "") + executor }
            })
    }

    fun preload(
            file: File, urlString: String,
            onSuccess: () -> Unit,
            onFailure: (Exception) -> Unit
    ) {
        // A malformed URL is reported synchronously on the caller's thread, and no download
        // starts.
        val url = try {
            URL(urlString)
        } catch (e: MalformedURLException) {
            onFailure(e)
            return
        }

        resume(url, { stream ->
            val bytes = stream.readAsBytes()
            try {
                // If readAsBytes yields null, neither callback fires. An empty body is treated as
                // a failure.
                if (bytes == null) return@resume
                if (bytes.isEmpty()) {
                    onFailure(Exception(s.d(byteArrayOf(), "")))
                    return@resume
                }
                if (!file.exists()) file.createNewFile()
                FileOutputStream(file).use { writeStream ->
                    writeStream.write(bytes)
                }
                onSuccess()
            } catch (e: Exception) {
                logEForUtil(logTag, { s.d(byteArrayOf(), "") }, e)
                // Deleting the file means a failed write leaves no partially written file behind.
                file.delete()
                onFailure(e)
            }
        }, onFailure)
    }

    /**
     * 在线程池中下载 url 的内容, 返回取消下载的回调
     */
    internal fun resume(
            url: URL,
            onStream: (stream: InputStream) -> Unit,
            onError: (e: Exception) -> Unit
    ): () -> Unit {
        // The flag is shared by the returned lambda and the pool task. It is checked only before
        // each read, so a read already in progress finishes first.
        val isPaused = Ref.BooleanRef()
        val pause = { isPaused.element = true }

        logDForUtil(logTag) { s.d(byteArrayOf(), "") }
        downloadThreadPoolExecutor.execute(Runnable {
            try {
                logDForUtil(logTag) { s.d(byteArrayOf(), "") }
                if (HttpResponseCache.getInstalled() == null) {
                    logEForUtil(logTag) { s.d(byteArrayOf(), "") }
                    logEForUtil(logTag) { s.d(byteArrayOf(), "") }
                }
                // If the connection is not HTTP, the task ends silently without calling either
                // callback.
                val conn = url.openConnection() as? HttpURLConnection ?: return@Runnable
                conn.useCaches = false
                // 20000 ms gives a 20-second limit for establishing the connection.
                conn.connectTimeout = 20000
                conn.requestMethod = s.d(byteArrayOf(), "")
                conn.setRequestProperty(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""))
                conn.connect()
                val bytes = conn.inputStream.use {
                    ByteArrayOutputStream().use { output ->
                        val buf = ByteArray(4096)
                        while (true) {
                            if (isPaused.element) {
                                logWForUtil(logTag) { s.d(byteArrayOf(), "") }
                                break
                            }
                            val c = it.read(buf, 0, buf.size)
                            if (c == -1) break
                            output.write(buf, 0, c)
                        }
                        // After a stop, the buffered bytes are discarded and neither onStream nor
                        // onError is called.
                        if (isPaused.element) {
                            logWForUtil(logTag) { s.d(byteArrayOf(), "") }
                            return@Runnable
                        }
                        output.toByteArray()
                    }
                }
                bytes?.let {
                    // The stream is closed as soon as onStream returns, so onStream must consume
                    // it synchronously.
                    it.inputStream().use {
                        logDForUtil(logTag) { s.d(byteArrayOf(), "") }
                        onStream(it)
                    }
                }
            } catch (e: Exception) {
                logEForUtil(logTag, { s.d(byteArrayOf(), "") }, e)
                // Exceptions thrown by onStream itself are also caught here and passed to onError.
                onError(e)
            }
        })
        return pause
    }
}
