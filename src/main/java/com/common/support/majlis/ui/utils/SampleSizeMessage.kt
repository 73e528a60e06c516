/*
 * Builds a text message only when invoked, joining width, height, inSampleSize and memoryLevel,
 * each preceded by the result of an s.d call.
 */
package com.common.support.majlis.ui.utils

import com.common.support.majlis.utilkit.MemoryUtils
import ijiami_SDK_Auth.s.s.s

internal class SampleSizeMessage(
    private val width: Int,
    private val height: Int,
    private val inSampleSize: Int,
    private val memoryLevel: MemoryUtils.MemoryLevel
) : () -> String {
    override fun invoke(): String =
        s.d(byteArrayOf(), "") + width +
                s.d(byteArrayOf(), "") + height +
                s.d(byteArrayOf(), "") + inSampleSize +
                s.d(byteArrayOf(), "") + memoryLevel
}
