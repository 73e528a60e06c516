package com.common.support.majlis.core.netservice.http.chat

import com.common.support.majlis.core.netservice.MajlisCoreNetService

/** The chat server's clock: ours corrected by the offset the IM link learnt at its last auth. */
object ChatServerTimeRecorder {
    @JvmStatic
    fun getServerTime(): Long =
        System.currentTimeMillis() + (MajlisCoreNetService.chatNetService?.serverTimeOffset ?: 0L)
}
