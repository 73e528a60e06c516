/*
 * Holds one lazily built ExoPlayer cache under the app's cache directory and an ICache that copies
 * a URL's cached bytes into a file by streaming them through a cache-only data source.
 */
package com.common.support.majlis.ui.download.exoplayer.cache

import android.net.Uri
import com.common.support.majlis.ui.MajlisUIInternal
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * ExoPlayer 下载缓存 (下载管理器和播放共用)
 */
object CacheHelper {

    private const val CACHE_DIRECTORY = "majlis_exo_download"

    /**
     * Built on first access, so MajlisUIInternal.application must be set by then; NoOpCacheEvictor
     * removes nothing, and ExoPlayer allows only one SimpleCache per directory, which this single
     * lazy instance provides within the process.
     */
    val cache: Cache by lazy {
        val context = MajlisUIInternal.application
        SimpleCache(getCacheDirectory(), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
    }

    val exoCache: ICache = object : ICache {
        override fun copyFile(url: String, dest: File) {
            // With no upstream source only cached data can be read, so content missing from the
            // cache makes open or read throw; the finally closes the source either way, which can
            // leave dest partly written.
            val dataSource = CacheDataSource(cache, null)
            try {
                dataSource.open(DataSpec(Uri.parse(url)))
                dest.parentFile?.mkdirs()
                dest.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = dataSource.read(buffer, 0, buffer.size)
                        // A negative count marks the end of input.
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            } finally {
                dataSource.close()
            }
        }
    }

    fun getCacheDirectory(): File {
        return File(MajlisUIInternal.application.cacheDir, CACHE_DIRECTORY)
    }
}
