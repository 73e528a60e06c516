/*
 * Writes a prefix, the callback's value as JSON and a newline into the hall file at position 0,
 * and returns whether the write succeeded.
 */
package com.common.support.majlis.ui.utils.crash

import com.common.support.majlis.utilkit.gson.toJsonSafely
import ijiami_SDK_Auth.s.s.s

/**
 * 将 [callback] 提供的内容写入语音房文件
 */
internal class HallContentListener(
    private val callback: () -> Any
) : (() -> Any) {
    override fun invoke(): Any =
        CrashUtils.writeFileContentFromSpecifiedPosition(
            CrashHallUtils.hallFileName,
            s.d(byteArrayOf(), "") + callback().toJsonSafely() + "\n",
            0
        )
}
