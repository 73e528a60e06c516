/*
 * Holds the listener list and music file path shared by concrete RTC operations; the registration
 * methods only add to, remove from or empty that list, which a copy-on-write list lets callers
 * change while it is being iterated.
 */
package com.common.support.rtc.operation

import com.common.support.rtc.listener.RTCEventListener
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseRTCOperation : RTCOperation {
    // 事件监听器列表
    val listeners: CopyOnWriteArrayList<RTCEventListener> = CopyOnWriteArrayList()
    // 使用播放器所需的文件路径
    var currentMusicFilePath: String? = null

    override fun addEventListener(listener: RTCEventListener) {
        // No duplicate check is made, so a listener added twice is stored twice and one removal
        // drops only one entry.
        listeners.add(listener)
    }

    override fun removeEventListener(listener: RTCEventListener) {
        listeners.remove(listener)
    }

    override fun clearEventListeners() {
        listeners.clear()
    }
}
