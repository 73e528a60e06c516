/*
 * Carries out the base RTC operations on the TRTC shared instance for a voice chat room: joining
 * and leaving, muting remote audio, switching the speaker route and playing one music track. The
 * instance is created lazily on first use, with eventHandler as its listener, volume evaluation
 * every 400 ms, the media system volume type, experimental audio settings and a fixed capture
 * volume. Cached fields hold what was last requested rather than device state. isLocalOn, set by
 * join, leave and togglePushLocalStream, decides whether music is published, so it must be current
 * before adjustMusicVolume is called or music starts.
 */
package com.common.support.rtc

import android.content.Context
import androidx.annotation.IntRange
import com.common.support.rtc.operation.BaseRTCOperation
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.liteav.device.TXDeviceManagerImpl
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

class TencentOperationImpl private constructor(context: Context) : BaseRTCOperation() {

    /**
     * Null before the first join and "" after a leave. A join is refused only when the name equals
     * this value.
     */
    private var currentChannelName: String? = null

    /**
     * Whether local audio is published. While false, the music publish volume is kept at 0 so
     * remote users do not hear the track.
     */
    private var isLocalOn = false

    /**
     * Cached request, not read back from the device.
     */
    private var isSpeakerOn = true

    /**
     * Shares the listeners list from the base class, so SDK callbacks reach the same listeners as
     * music callbacks.
     */
    internal val eventHandler = TencentEventHandler(listeners)

    // 音乐播放音量
    private var currentMusicVolume = 60

    companion object {

        // 音频id
        const val MUSIC_ID = 1

        fun createInstance(context: Context): TencentOperationImpl = TencentOperationImpl(context)
    }

    /**
     * The first access from any method creates and configures the instance.
     */
    private val trtcCloud: TRTCCloud by lazy {
        TRTCCloud.sharedInstance(context).apply {
            setListener(eventHandler)
            val volumeEvaluateParams = TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
                interval = 400
                enableVadDetection = true
            }
            enableAudioVolumeEvaluation(true, volumeEvaluateParams)
            deviceManager.setSystemVolumeType(TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia)
            //RTC AI算法开关
            callExperimentalAPI("{\"api\":\"enableAIDenoise\",\"params\":{\"enable\":true}}")
            callExperimentalAPI("{\"api\":\"setAudioAINSStyle\",\"params\":{\"style\":2}}")
            //RTC音质
            callExperimentalAPI("{\"api\":\"setAudioQualityEx\",\"params\":{\"bitrate\":20}}")
            //RTC麦克风采集音量
            setAudioCaptureVolume(85)
            if (RTCSdk.config.isLoggable) {
                TRTCCloud.setLogLevel(1)
            }
        }
    }

    /**
     * Only logs; the token is used just once, as userSig in joinChannel.
     */
    override fun updateToken(token: String) {
        rtcLogD("tencent update token")
    }

    /**
     * The listener is detached before the shared instance is destroyed so no callbacks follow.
     */
    override fun destroy() {
        rtcLogD("tencent destroy")
        trtcCloud.setListener(null)
        TRTCCloud.destroySharedInstance()
    }

    /**
     * The return value is always 0.
     */
    override fun adjustMusicVolume(@IntRange(from = 0, to = 100) volume: Int): Int {
        rtcLogD("tencent adjust music volume, volume is $volume")
        currentMusicVolume = volume
        trtcCloud.audioEffectManager.setMusicPlayoutVolume(MUSIC_ID, volume)
        // Playout volume always changes, but publish volume changes only while local audio is on;
        // otherwise it stays 0.
        if (isLocalOn) {
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, volume)
        }
        return 0
    }

    override fun getMusicDurationInMillis(): Int {
        // Uses the path saved by the last startMusic. The Long result is narrowed to Int.
        val duration = trtcCloud.audioEffectManager.getMusicDurationInMS(currentMusicFilePath)
        rtcLogD("tencent music total duration, duration is $duration")
        return duration.toInt()
    }

    override fun getMusicProgressInMillis(): Int {
        val progress = trtcCloud.audioEffectManager.getMusicCurrentPosInMS(MUSIC_ID).toInt()
        rtcLogD("tencent get music current progress, progress is $progress")
        return progress
    }

    override fun isSpeakerOn(): Boolean {
        rtcLogD("tencent call is speaker on")
        return isSpeakerOn
    }

    override fun joinChannel(
        token: String,
        channelName: String,
        uid: Long,
        otherUserIds: List<Long>,
        isLocalOnline: Boolean,
        onFail: (reason: Int) -> Unit
    ): Boolean {
        // Joining the channel already joined, without leaving first, fails with reason 1.
        if (currentChannelName == channelName) {
            onFail.invoke(1)
            return false
        }
        currentChannelName = channelName
        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = RTCSdk.config.tencentAppId
        params.userId = uid.toString()
        params.strRoomId = channelName
        params.role = TRTCCloudDef.TRTCRoleAnchor
        params.userSig = token
        // Runs before enterRoom so that early volume reports can already recognize the local user.
        eventHandler.onJoinChannel(uid.toString())
        // Attached again because leaveChannel clears the listener.
        trtcCloud.setListener(eventHandler)
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        // After a join the cached state is speaker on and the local stream flag follows isLocalOnline.
        isSpeakerOn = true
        isLocalOn = isLocalOnline
        rtcLogD("tencent join Channel channelName:$channelName uid:$uid")
        return true
    }

    override fun leaveChannel() {
        rtcLogD("tencent leave Channel")
        trtcCloud.stopLocalAudio()
        trtcCloud.exitRoom()
        trtcCloud.setListener(null)
        // Set to "" rather than null, so a later join to any non-empty name is allowed.
        currentChannelName = ""
        isLocalOn = false
    }

    override fun pauseMusic(): Int {
        rtcLogD("tencent pause music")
        trtcCloud.audioEffectManager.pausePlayMusic(MUSIC_ID)
        return 0
    }

    override fun resumeMusic(): Int {
        rtcLogD("tencent resume music")
        trtcCloud.audioEffectManager.resumePlayMusic(MUSIC_ID)
        return 0
    }

    override fun setCurrentMusicProgress(startTimeInMillis: Int): Int {
        rtcLogD("tencent set music progress, progress is $startTimeInMillis")
        trtcCloud.audioEffectManager.seekMusicToPosInMS(MUSIC_ID, startTimeInMillis)
        return 0
    }

    override fun startMusic(
        filePath: String,
        localOnly: Boolean,
        musicOnly: Boolean,
        @IntRange(from = 1) timesInfinite: Int,
        startTimeInMillis: Int
    ): Int {
        rtcLogD("tencent start music, filePath is $filePath, localOnly is $localOnly, musicOnly is $musicOnly, playTimes is $timesInfinite, currentProgressInMillis is $startTimeInMillis")
        currentMusicFilePath = filePath
        // Replaces any earlier observer for MUSIC_ID, so callbacks always report the latest track.
        trtcCloud.audioEffectManager.setMusicObserver(MUSIC_ID, object : TXAudioEffectManager.TXMusicPlayObserver {
            override fun onStart(id: Int, errCode: Int) {
                // Music starting while local audio is off is not sent to remote users.
                if (!isLocalOn) {
                    trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, 0)
                }
                if (errCode == 0) {
                    listeners.forEach { it.onMusicPlayStart() }
                } else {
                    listeners.forEach { it.onMusicPlayError() }
                }
            }

            override fun onPlayProgress(id: Int, curPtsMs: Long, durationMs: Long) {
                listeners.forEach { it.onMusicPlayProgressChange(curPtsMs.toInt()) }
            }

            override fun onComplete(id: Int, errCode: Int) {
                if (errCode == 0) {
                    listeners.forEach { it.onMusicPlayComplete() }
                } else {
                    listeners.forEach { it.onMusicPlayError() }
                }
            }

        })
        val params = TXAudioEffectManager.AudioMusicParam(MUSIC_ID, filePath).apply {
            // publish is true when localOnly is false, but onStart still zeroes the publish volume
            // while local audio is off.
            publish = !localOnly
            // One play means zero loops. Example: timesInfinite 3 gives loopCount 2, so the track
            // plays three times.
            loopCount = timesInfinite - 1
            startTimeMS = startTimeInMillis.toLong()
        }
        trtcCloud.audioEffectManager.startPlayMusic(params)
        return 0
    }

    override fun stopMusic(): Int {
        rtcLogD("tencent stop music")
        trtcCloud.audioEffectManager.stopPlayMusic(MUSIC_ID)
        return 0
    }

    override fun toggleAllPullRemoteStream(on: Boolean) {
        rtcLogD("tencent toggle all pull remote stream, isOn is $on")
        // Unmuting all remote audio may override earlier per-user mutes made through
        // togglePullRemoteStream.
        trtcCloud.muteAllRemoteAudio(!on)
    }

    override fun togglePullRemoteStream(uid: Long, on: Boolean) {
        rtcLogD("tencent toggle pull remote stream, userId is $uid, isOn is $on")
        trtcCloud.muteRemoteAudio(uid.toString(), !on)
    }

    override fun togglePushLocalStream(on: Boolean, silentByMe: Boolean) {
        rtcLogD("tencent toggle push local stream, isOn is $on")
        isLocalOn = on
        if (on) {
            trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
            // Clears the cached speaker set so the next volume report reaches listeners.
            eventHandler.onPushLocalStream()
            // Restores the stored volume, because the off branch zeroed the publish volume.
            trtcCloud.audioEffectManager.setAllMusicVolume(currentMusicVolume)
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, currentMusicVolume)
        } else {
            trtcCloud.stopLocalAudio()
            trtcCloud.audioEffectManager.setMusicPublishVolume(MUSIC_ID, 0)
        }
    }

    override fun toggleSpeaker(on: Boolean) {
        rtcLogD("tencent toggle speaker, isOn is $on")
        // The flag is cached before the route call, so isSpeakerOn reflects the request even if
        // setAudioRoute does not succeed; the result is only logged.
        isSpeakerOn = on
        val result = if (on) {
            trtcCloud.deviceManager.setAudioRoute(TXDeviceManagerImpl.audioRouteFromInt(0))
        } else {
            trtcCloud.deviceManager.setAudioRoute(TXDeviceManagerImpl.audioRouteFromInt(1))
        }
        rtcLogD("setAudioRoute result $result")
    }

}
