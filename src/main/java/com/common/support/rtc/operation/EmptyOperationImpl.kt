/*
 * Stubs RTCOperation with no-op bodies: calls without a result do nothing, music calls return -1,
 * the speaker reads as off and joining a channel reports success. It keeps no state, so listeners
 * handed to it are neither stored nor notified. Being open, it lets a subclass override only the
 * calls it needs.
 */
package com.common.support.rtc.operation

import androidx.annotation.IntRange
import com.common.support.rtc.listener.RTCEventListener

/**
 * 空操作 RTC 操作类
 */
open class EmptyOperationImpl : RTCOperation {
    override fun getMusicDurationInMillis(): Int {
        return -1
    }
    override fun getMusicProgressInMillis(): Int {
        return -1
    }

    override fun togglePushLocalStream(audio: Boolean, video: Boolean) { }
    override fun toggleSpeaker(on: Boolean) { }
    override fun isSpeakerOn(): Boolean { return false }
    override fun toggleAllPullRemoteStream(enabled: Boolean) { }
    override fun togglePullRemoteStream(uid: Long, enabled: Boolean) { }

    override fun joinChannel(
        token: String,
        channelName: String,
        uid: Long,
        otherUserIds: List<Long>,
        autoPublish: Boolean,
        onFail: (Int) -> Unit
    ): Boolean {
        // Reports success although no channel is joined, and onFail is never invoked.
        return true
    }

    override fun updateToken(token: String) {}

    override fun leaveChannel() { }

    override fun destroy() { }

    override fun addEventListener(listener: RTCEventListener) { }

    override fun removeEventListener(listener: RTCEventListener) { }

    override fun clearEventListeners() { }

    override fun startMusic(
        filePath: String,
        loop: Boolean,
        replace: Boolean,
        @IntRange(from = 1) cycleCount: Int,
        startPosition: Int
    ): Int {
        // Returns -1 for any arguments; the cycleCount lower bound of 1 is only a lint annotation
        // and is not checked here.
        return -1
    }

    override fun stopMusic(): Int {
        return -1
    }

    override fun pauseMusic(): Int {
        return -1
    }

    override fun resumeMusic(): Int {
        return -1
    }

    override fun setCurrentMusicProgress(progress: Int): Int {
        return -1
    }

    override fun adjustMusicVolume(volume: Int): Int {
        return -1
    }
}
