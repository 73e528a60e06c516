/*
 * Contract for fetching resources by URL: a progress flow with an error callback, a lookup of
 * stored entries, cancel and removal, and the cache.
 */
package com.common.support.majlis.ui.download

import com.common.support.majlis.ui.download.exoplayer.cache.ICache
import kotlinx.coroutines.flow.Flow

/**
 * 资源下载: 进度为 0-100, -2 为已停止
 */
interface IDownload {

    fun download(url: String, error: (e: Exception) -> Unit): Flow<Float>

    suspend fun getDownloadInfo(url: String): DownloadEntity?

    fun cancel(url: String)

    fun getCacheHelper(): ICache

    fun remove(url: String)

    fun urlFileNotExist(e: Exception): Boolean
}
