/*
 * Lazily builds and shares one set of ExoPlayer offline-download components: a download manager,
 * notification helper, WorkManager scheduler, database provider and HTTP and cache-backed data
 * source factories. Each getter is synchronized and creates its object on first call, so later
 * callers get the same instance; the manager is wired from the database provider, the cache held
 * by CacheHelper and the OkHttp factory. The send methods start or control downloads through
 * ExoDownloadService, with the resource URL used as the download id. release() drops only the
 * manager, scheduler and notification helper, so the next getter call rebuilds them.
 */
package com.common.support.majlis.ui.download.exoplayer.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.download.HttpService
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.service.ExoDownloadService
import com.common.support.majlis.ui.utils.logE
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import ijiami_SDK_Auth.s.s.s
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

@SuppressLint("StaticFieldLeak")
object DownloadUtil {

    @JvmField
    val DOWNLOAD_NOTIFICATION_CHANNEL_ID: String = s.d(byteArrayOf(), "")
    private val logTag = DownloadUtil::class.java.simpleName!!
    private var downloadNotificationHelper: DownloadNotificationHelper? = null
    private var downloadManager: DownloadManager? = null
    private var workManagerScheduler: WorkManagerScheduler? = null
    private var databaseProvider: DatabaseProvider? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * 缓存数据源工厂
     *
     * @param upstreamFactory 源工厂
     * @param cache           缓存
     * @return [CacheDataSource.Factory]
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSource.Factory {
        // Passing a null write sink means cache misses are read from upstream but never written
        // back, so only downloaded content fills the cache. FLAG_IGNORE_CACHE_ON_ERROR makes a
        // failed cache read fall back to upstream.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 获取下载管理器
     */
    @JvmStatic
    @Synchronized
    fun getDownloadManager(context: Context = MajlisUIInternal.application): DownloadManager {
        // This is the only place the manager is created. It reuses the database provider, the
        // shared cache and the HTTP factory, and runs download work on the coroutine IO
        // dispatcher.
        if (downloadManager == null) {
            downloadManager = DownloadManager(
                context, getDatabaseProvider(context), getDownloadCache(),
                getHttpDataSourceFactory(), Dispatchers.IO.asExecutor()
            )
        }
        return downloadManager!!
    }


    /**
     * 获取下载通知帮助程序
     *
     * @param context 上下文
     * @return [DownloadNotificationHelper]
     */
    @JvmStatic
    @Synchronized
    fun getDownloadNotificationHelper(context: Context): DownloadNotificationHelper {
        // The helper is built with DOWNLOAD_NOTIFICATION_CHANNEL_ID, so any channel that
        // notifications are posted to must be registered under that same id.
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper = DownloadNotificationHelper(
                context,
                DOWNLOAD_NOTIFICATION_CHANNEL_ID
            )
        }
        return downloadNotificationHelper!!
    }

    /**
     * 获取工作管理器调度器
     *
     * @param context 上下文
     * @return [WorkManagerScheduler]
     */
    @JvmStatic
    @Synchronized
    fun getWorkManagerScheduler(context: Context = MajlisUIInternal.application): WorkManagerScheduler {
        if (workManagerScheduler == null) {
            // The second argument is the WorkManager work name. It is fixed here and reused for
            // every call until release() clears the field.
            workManagerScheduler = WorkManagerScheduler(context, s.d(byteArrayOf(), ""))
        }
        return workManagerScheduler!!
    }

    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        // Network reads go through DefaultDataSource over the shared OkHttp factory, wrapped in
        // the read-only cache layer. This factory is not cleared by release().
        if (dataSourceFactory == null) {
            val upstreamFactory = DefaultDataSource.Factory(context, getHttpDataSourceFactory())
            dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache())
        }
        return dataSourceFactory!!
    }

    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            // The local variable shadows the field, so the assignment below has to name
            // DownloadUtil explicitly.
            val httpDataSourceFactory = OkHttpDataSource.Factory(HttpService.getDefaultClient())

            // This installs a process-wide default CookieHandler that accepts cookies only from
            // the server that set them. It runs once, at the moment the factory is first built.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)

            DownloadUtil.httpDataSourceFactory = httpDataSourceFactory
        }
        return httpDataSourceFactory!!
    }

    /**
     * Only these three fields are reset; the database provider and both data source factories
     * survive a release.
     */
    @Synchronized
    fun release() {
        downloadNotificationHelper = null
        // The finally block clears the field even when cancel() throws, so a later
        // getWorkManagerScheduler call creates a fresh scheduler.
        try {
            workManagerScheduler?.cancel()
        } catch (e: Throwable) {
            logE(logTag, e = e)
        } finally {
            workManagerScheduler = null
        }
        // As above, the manager reference is dropped even if release() fails. The next
        // getDownloadManager call then builds a new one on the same database and cache.
        try {
            downloadManager?.release()
        } catch (e: Throwable) {
            logE(logTag, e = e)
        } finally {
            downloadManager = null
        }
    }

    /**
     * 发送添加下载
     *
     * @param id 要下载的id，这里指的是资源的URL地址
     */
    fun sendAddDownload(id: String) {
        // Empty ids are ignored. Any other string serves as both the request id and the parsed
        // URI, so remove, stop and lookup calls must pass the same URL string.
        if (TextUtils.isEmpty(id)) {
            return
        }
        runCatching {
            val context: Context = MajlisUIInternal.application
            // foreground is false, so the service is started without being promoted to the
            // foreground. Any failure to start it is logged instead of thrown.
            DownloadService.sendAddDownload(
                context,
                ExoDownloadService::class.java,
                DownloadRequest.Builder(id, Uri.parse(id)).build(),  /* foreground= */
                false
            )
        }.onFailure { logE(msg = s.d(byteArrayOf(), ""), e = it) }
    }

    /**
     * 发送移除下载
     * @param id 要下载的id
     */
    fun sendRemoveDownload(id: String) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        runCatching {
            val context: Context = MajlisUIInternal.application
            DownloadService.sendRemoveDownload(
                context,
                ExoDownloadService::class.java,
                id,  /* foreground= */
                false
            )
        }.onFailure { logE(msg = s.d(byteArrayOf(), ""), e = it) }
    }

    /**
     * 发送设置停止原因
     * @param id 要下载的id
     */
    fun sendSetStopReason(id: String) {
        // A non-zero stop reason, 1 here, stops the download without removing it. Nothing in this
        // object sets the reason back to 0 to resume it.
        if (TextUtils.isEmpty(id)) {
            return
        }
        runCatching {
            val context: Context = MajlisUIInternal.application
            DownloadService.sendSetStopReason(
                context,
                ExoDownloadService::class.java,
                id,
                1,  /* foreground= */
                false
            )
        }.onFailure { logE(msg = s.d(byteArrayOf(), ""), e = it) }
    }

    /**
     * Returns true only for an HTTP 403 response. A 404, for example, is also an
     * InvalidResponseCodeException but yields false.
     */
    fun urlFileNotExist(e: Exception): Boolean {
        return e is HttpDataSource.InvalidResponseCodeException &&
                e.responseCode == HttpURLConnection.HTTP_FORBIDDEN
    }

    fun getDownload(id: String): Download? {
        // Searches only the manager's in-memory current downloads, which exclude completed and
        // failed ones. Use getDownloadForDB to find those.
        return getDownloads().firstOrNull { it.request.id == id }
    }

    /**
     * Returns a [DatabaseProvider].
     */
    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    @Synchronized
    private fun getDownloadCache(): Cache {
        return CacheHelper.cache
    }

    @Synchronized
    private fun getDownloadDirectory(): File {
        return CacheHelper.getCacheDirectory()
    }

    /**
     * 获取流下载接口
     *
     * @param id id
     * @return [Download]
     * @throws IOException IOException
     */
    @Throws(IOException::class)
    fun getDownloadForDB(id: String): Download? {
        // Reads from the persistent download index, so it also finds completed or failed
        // downloads. This can throw IOException.
        return getDownloadManager().downloadIndex.getDownload(id)
    }

    /**
     * 获取流下载列表接口
     */
    fun getDownloads(): List<Download> {
        return getDownloadManager().currentDownloads
    }
}
