/*
 * Turns Agora engine callbacks into calls on every RTCEventListener in the given list.
 * Audio-mixing states drive one shared progress timer that starts on play and stops on failure or
 * completion. Volume reports are reduced to the set of users speaking above a threshold, and
 * listeners hear about it only when that set changes. Route, error, remote-audio and token-expiry
 * events are logged and forwarded.
 */
package com.common.support.rtc

import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.route.RTCRouteType
import io.agora.rtc.IRtcEngineEventHandler

class AgoraEventHandler(
    private val listeners: List<RTCEventListener>,
    private val getMusicProgressFun: () -> Int
) : IRtcEngineEventHandler() {

    /**
     * Holds the speaking set last sent to listeners, so each new set can be compared with it and
     * repeats are dropped.
     */
    private val latestSayingUsers = ArrayList<Int>()

    /**
     * Records the time and volume of the latest report that held only the local user, so that
     * later remote reports can still count the local user as speaking.
     */
    private var selfLastSayingTimeStamp = 0L
    private var selfLastSayingVolume = 0

    /**
     * Created on first use, so no Timer exists until music plays or resume is called.
     */
    private val musicProgressTimer: AgoraMusicProgressTimer by lazy {
        AgoraMusicProgressTimer(getMusicProgressFun)
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onAudioMixingStateChanged state = $state, errorCode = $errorCode")

        when (state) {
            // playing
            710 -> {
                // Sends onMusicPlayStart on every tick before the progress value, not only on the
                // first tick.
                musicProgressTimer.start { progress ->
                    listeners.forEach {
                        it.onMusicPlayStart()
                        it.onMusicPlayProgressChange(progress)
                    }
                }
            }
            // failed
            714 -> {

                // Other failure codes notify listeners and stop the timer, while error code 702
                // leaves the timer running.
                if (errorCode != 702) {

                    listeners.forEach { it.onMusicPlayError() }
                    cancelMusicProgressTimer()
                }
            }

            // stopped; 723 means all loops completed
            713 -> {
                if (errorCode == 723) {
                    listeners.forEach { it.onMusicPlayComplete() }
                    cancelMusicProgressTimer()
                }
            }
        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onAudioRouteChanged $routing")
        val rtcRoute: RTCRouteType = when (routing) {
            -1 -> RTCRouteType.DEFAULT
            0 -> RTCRouteType.HEADSET
            1 -> RTCRouteType.EARPIECE
            2 -> RTCRouteType.HEADSET_WITHOUT_MIC
            3 -> RTCRouteType.PHONE_SPEAKER
            4 -> RTCRouteType.EXTERNAL_SPEAKER
            5 -> RTCRouteType.BLUETOOTH_HEADSET
            else -> RTCRouteType.DEFAULT
        }
        listeners.forEach { it.onRouteChanged(rtcRoute) }
    }

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        speakers?.also {
            if (RTCSdk.config.isLoggable) {
                val volumeStr = it.fold("") { acc, volume ->
                    acc + " [channelId = ${volume.channelId}, userId = ${volume.uid}, volume = ${volume.volume}]"
                }
                rtcLogD("RTCAudio AgoraEventHandler-onAudioVolumeIndication speakers = $volumeStr")
            }

            // A single entry with uid 0 is the local user's own report: it is recorded and the
            // method returns without notifying anyone.
            if (it.size == 1 && it.first().uid == 0) {
                selfLastSayingTimeStamp = System.currentTimeMillis()
                selfLastSayingVolume = it.first().volume
                return
            }

            // 这里过滤了没有说话的用户
            val currentSayingUsers = it
                .filter { volumeInfo -> volumeInfo.volume > SOUND_MIN_VOLUME }
                .map { volumeInfo -> volumeInfo.uid }
                .toMutableList()

            // 因为我自己说话的音量回调和用户说话的音量回调是不一样的，所以需要延迟
            if (
                System.currentTimeMillis() - selfLastSayingTimeStamp < SELF_SAYING_DURATION &&
                selfLastSayingVolume > SOUND_MIN_VOLUME
            ) {
                // The local user counts as speaking if its last report is under 1200 ms old and
                // above the threshold. For example, with a self report at 1000 ms at volume 20, a
                // remote report at 2000 ms adds uid 0 and one at 2300 ms does not.
                currentSayingUsers.add(0)
            } else {
                selfLastSayingTimeStamp = 0L
            }

            // 如果新回调的说话用户列表与上次的一样，不需要重复回调
            if (
                latestSayingUsers.size != currentSayingUsers.size ||
                !latestSayingUsers.containsAll(currentSayingUsers)
            ) {
                // Equal size plus containsAll treats the two sets as equal whatever their order,
                // so [3, 0] followed by [0, 3] sends nothing.
                latestSayingUsers.clear()
                latestSayingUsers.addAll(currentSayingUsers)

                // Listeners get a copy, so the later clear of the stored list does not change what
                // they hold.
                listeners.forEach { listener -> listener.onSoundStreamChanged(currentSayingUsers.toList()) }
            }
        }
    }

    override fun onError(err: Int) {
        rtcLogD("RTCAudio AgoraEventHandler-onError err = $err")
        // The numeric error code is passed on as a decimal string.
        listeners.forEach { it.onError(err.toString()) }
    }

    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) { //远端用户音频状态改变提醒
        rtcLogD("RTCAudio AgoraEventHandler-onRemoteAudioStateChanged uid = $uid, state = $state, reason = $reason, elapsed = $elapsed")
        // 2: remote audio is being decoded
        if (state == 2) {
            // Only state 2 notifies, and each call reports one uid.
            listeners.forEach { it.onRemoteStreamAdded(listOf(uid)) }
        }
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        rtcLogD("RTCAudio AgoraEventHandler-onTokenPrivilegeWillExpire token = $token")
        listeners.forEach { it.onTokenExpire() }
    }

    fun cancelMusicProgressTimer() {
        musicProgressTimer.cancel()
    }

    /**
     * Restarts the ticks without calling onMusicPlayStart, unlike the playing-state handler.
     */
    fun resumeMusicProgressTimer() {
        musicProgressTimer.start { progress ->
            listeners.forEach { it.onMusicPlayProgressChange(progress) }
        }
    }

    companion object {
        /**
         * A volume must be strictly greater than this to count as speaking.
         */
        private const val SOUND_MIN_VOLUME = 15

        private const val SELF_SAYING_DURATION = 1200L
    }
}
