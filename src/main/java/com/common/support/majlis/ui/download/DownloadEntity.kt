/*
 * Holds a snapshot of one download's progress: terminal flag, total bytes, downloaded bytes and
 * percent.
 */
package com.common.support.majlis.ui.download

import ijiami_SDK_Auth.s.s.s

data class DownloadEntity(
    val isTerminalState: Boolean,
    val contentLength: Long,
    val bytesDownloaded: Long,
    val percentDownloaded: Float,
) {
    /**
     * Joins the four field values, each after a string returned by s.d.
     */
    override fun toString() =
        "${s.d(byteArrayOf(), "")}$isTerminalState${s.d(byteArrayOf(), "")}$contentLength${s.d(byteArrayOf(), "")}$bytesDownloaded${s.d(byteArrayOf(), "")}$percentDownloaded"
}
