/*
 * Keeps a per-room record of a video id and cache path in MMKV key-value storage, and finds and
 * decodes images that Glide v4 has written to its disk cache. get, save and reset share one
 * storage key per room, made of a fixed prefix plus the room id, and do nothing when MMKV is
 * unavailable. getGlideV4CacheBitmap rebuilds the cache file path from the url, gets decode
 * options based on the device memory level, then decodes the file and returns null on any failure.
 */
package com.common.support.majlis.ui.room.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.Util
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.logIOnline
import com.common.support.majlis.utilkit.MemoryUtils
import com.common.support.utils.Utils
import ijiami_SDK_Auth.s.s.s
import java.io.File
import java.security.MessageDigest

object RoomBackgroundCache {
    private val logTag = RoomBackgroundHandler.logTag

    /**
     * 计算解码图片时的采样率，每次按 2 的倍数增加
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Doubles the rate while both halved sides, divided by the current rate, still reach
            // the requested size, so the decoded image stays at least as large as requested; e.g.
            // 4000x3000 asked at 1000x1000 gives halves 2000x1500, rate 1 passes and becomes 2,
            // then 750 < 1000 stops it, result 2.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * @return first: videoId second: videoCachePath
     */
    fun get(roomId: Long): Pair<Long, String> {
        MMKVManager.getOrNull()?.let {
            it.get<String>(s.d(byteArrayOf(), "") + roomId, "")?.run {
                // An empty stored string counts as no record and falls through to the (0, "")
                // result.
                if (this.isNotEmpty()) {
                    val res = this.split(s.d(byteArrayOf(), ""))
                    return Pair(res[0].toLong(), res[1])
                }
            }
        }
        return Pair(0L, "")
    }

    fun reset(roomId: Long) {
        // Storing an empty string makes a later get for this room return (0L, "").
        MMKVManager.getOrNull()?.save(s.d(byteArrayOf(), "") + roomId, "")
    }

    fun save(roomId: Long, videoId: Long, path: String) {
        MMKVManager.getOrNull()?.save(s.d(byteArrayOf(), "") + roomId, videoId.toString() + path)
    }

    /**
     * Glide V4 disk_cache 下缓存图片的文件名是由 url 计算出的摘要，所以需要根据 url 重新计算文件路径
     */
    fun getGlideV4CacheFilePath(url: String): String {
        try {
            val messageDigest: MessageDigest =
                MessageDigest.getInstance(s.d(byteArrayOf(), ""))
            // EmptySignature adds nothing to the digest, so the file name depends only on the
            // url's cache key.
            EmptySignature.obtain().updateDiskCacheKey(messageDigest)
            GlideUrl(url).updateDiskCacheKey(messageDigest)
            val fileName = Util.sha256BytesToHex(messageDigest.digest())
            // The path is the app cache directory, a fixed folder name, the hex digest and a fixed
            // suffix; any exception above yields "".
            return Utils.app.cacheDir.path + File.separator +
                    s.d(byteArrayOf(), "") +
                    File.separator + fileName + s.d(byteArrayOf(), "")
        } catch (e: Exception) {
            logE(logTag, e)
        }
        return ""
    }

    /**
     * 从 disk_cache 中获取Glide 缓存图片
     */
    fun getGlideV4CacheBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        val path = getGlideV4CacheFilePath(url)
        if (path.isEmpty()) return null
        val memoryLevel = getMemoryLevel(Utils.app)
        // ImageUtil.compressBySampleSize gets the memory level and a callback that decodes the
        // file with the options it passes in, and returns the options used for the final decode.
        val options = memoryLevel.let { level ->
            ImageUtil.compressBySampleSize(level) { options ->
                BitmapFactory.decodeFile(path, options)
            }
        }
        var bitmap: Bitmap? = null
        return try {
            bitmap = BitmapFactory.decodeFile(path, options)
            bitmap
        } catch (e: Throwable) {
            logE(logTag, e)
            if (e is OutOfMemoryError) {
                logIOnline(logTag) { s.d(byteArrayOf(), "") + bitmap?.byteCount }
            }
            // Every decode failure is reported as a CRASH-type custom exception, and the method
            // then returns null.
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.CRASH, logTag,
                s.d(byteArrayOf(), "") + e.message
            )
            null
        }
    }

    /**
     * 总内存大于 2G 时直接视为高内存，否则按可用内存判断
     */
    fun getMemoryLevel(context: Context): MemoryUtils.MemoryLevel {
        val availableMemory = MemoryUtils.getAvailableMemory(context)
        if (availableMemory.totalMem > 2048L * 1024 * 1024) {
            return MemoryUtils.MemoryLevel.MEMORY_HIGH
        }
        return MemoryUtils.getMemoryLevel(availableMemory)
    }
}
