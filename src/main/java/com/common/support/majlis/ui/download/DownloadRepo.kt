/*
 * Supplies an IDownload; every type value yields a new ExoPlayerIDownload instance.
 */
package com.common.support.majlis.ui.download

object DownloadRepo {
    private const val TYPE_EXOPLAYER = 0

    fun getDownloadHelper(type: Int = TYPE_EXOPLAYER): IDownload {
        return when (type) {
            TYPE_EXOPLAYER -> ExoPlayerIDownload()
            else -> ExoPlayerIDownload()
        }
    }
}
