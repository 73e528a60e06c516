package com.common.support.majlis.utilkit

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {

    /**
     * How much memory the device has left. [value]: the level's rank (higher is more memory) and
     * the least sample size at which bitmaps are decoded at that level.
     */
    enum class MemoryLevel(val value: Pair<Int, Int>) {
        MEMORY_HIGH(3 to 1),
        MEMORY_MIDDLE(2 to 1),
        MEMORY_LOW(1 to 2),
        MEMORY_LOW_ULTRA(0 to 4)
    }

    private const val MB = 1024L * 1024

    fun getAvailableMemory(context: Context): ActivityManager.MemoryInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        manager?.getMemoryInfo(memoryInfo)
        logDForUtilKit(MemoryInfoDescription(memoryInfo))
        return memoryInfo
    }

    /**
     * Low when the system says so; otherwise by the memory available: 1 GB and more is high,
     * 512 MB middle, less low.
     */
    fun getMemoryLevel(memoryInfo: ActivityManager.MemoryInfo): MemoryLevel = when {
        memoryInfo.lowMemory -> MemoryLevel.MEMORY_LOW_ULTRA
        memoryInfo.availMem >= 1024 * MB -> MemoryLevel.MEMORY_HIGH
        memoryInfo.availMem >= 512 * MB -> MemoryLevel.MEMORY_MIDDLE
        else -> MemoryLevel.MEMORY_LOW
    }
}
