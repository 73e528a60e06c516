package com.common.support.alphavideoplayer

import java.io.File

/**
 * Fetches a video for AlphaVideoSourceManager: it writes [url] to the file [fileNam] in [dir] and
 * answers whether that worked.
 */
interface Downloader {
    suspend fun onDownload(dir: File, fileNam: String, url: String): Boolean
}
