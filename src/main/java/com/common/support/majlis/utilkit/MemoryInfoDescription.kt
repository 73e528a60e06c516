/*
 * Renders an ActivityManager.MemoryInfo as one lazily built log message, joining fixed labels with
 * the low-memory flag, available memory, threshold and total memory, in that order.
 */
package com.common.support.majlis.utilkit

import android.app.ActivityManager

import ijiami_SDK_Auth.s.s.s

internal class MemoryInfoDescription(private val memoryInfo: ActivityManager.MemoryInfo) :
    () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") +
                memoryInfo.lowMemory + s.d(byteArrayOf(), "") +
                memoryInfo.availMem + s.d(byteArrayOf(), "") +
                memoryInfo.threshold + s.d(byteArrayOf(), "") +
                memoryInfo.totalMem
    }
}
