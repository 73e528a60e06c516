/*
 * Wraps an Agora RtcEngine behind the BaseRTCOperation interface, turning the engine's music-call
 * results into 0 for success and -1 for failure. The engine is built lazily from RTCSdk.config, so
 * RTCSdk.init must run before any method that touches it. eventHandler is shared with the engine
 * and gets the listeners plus a supplier of the current music progress. currentChannelName guards
 * against double joins, and currentMusic holds the last started track so that
 * togglePushLocalStream can replay it after the local audio is restarted.
 */
package com.common.support.rtc

import android.content.Context

import androidx.annotation.IntRange

import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.operation.BaseRTCOperation

import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions

/**
 * 声网rtc实现
 *
 */
class AgoraOperationImpl private constructor(context: Context) : BaseRTCOperation() {

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance, and each call
         * creates a new one rather than reusing one.
         */
        fun createInstance(context: Context) = AgoraOperationImpl(context)
    }

    //---------------------------------自定义部分--------------------------------------------//

    //执行状态回调
    internal val eventHandler by lazy { AgoraEventHandler(listeners) { getMusicProgressInMillis() } }

    //SDK引擎
    private val engine: RtcEngine by lazy {
        // Runs on the first access to engine and reads RTCSdk.config, a lateinit property that
        // throws if RTCSdk.init has not been called yet.
        RtcEngine.create(context, RTCSdk.config.agoraAppKey, eventHandler).also {
            //不强制使用蓝牙A2DP
            it.setParameters("{\"che.audio.force.bluetooth.a2dp\":0 }")
            //默认使用扬声器
            it.setDefaultAudioRoutetoSpeakerphone(true)
            //设置频道场景、角色和音频属性
            it.setChannelProfile(0)
            it.setClientRole(1)
            it.setAudioProfile(1, 3)
            //设置多人语音时说话人的音量提示
            it.enableAudioVolumeIndication(400, 3, true)
        }
    }

    //加入的频道名
    private var currentChannelName = ""

    //当前的音频
    private var currentMusic: MusicModel? = null

    //是否拥有麦克风的权限
    private var hasMicrophonePermission = false

    //---------------------------------接口部分--------------------------------------------//

    override fun adjustMusicVolume(@IntRange(from = 0, to = 100) volume: Int): Int {
        rtcLogD("agora adjust music volume, volume is $volume")
        // Any non-zero engine result, including a positive one, is reported as -1.
        return if (engine.adjustAudioMixingVolume(volume) == 0) 0 else -1
    }

    override fun destroy() {
        rtcLogD("agora destroy")
        //资源释放
        eventHandler.cancelMusicProgressTimer()
        leaveChannel()
        // leaveChannel above reads engine, so destroying an instance whose engine was never used
        // first creates the engine and then destroys it.
        RtcEngine.destroy()
    }

    override fun getMusicDurationInMillis(): Int {
        val duration = engine.audioMixingDuration
        rtcLogD("agora get music total duration, duration is $duration")
        return duration
    }

    override fun getMusicProgressInMillis(): Int {
        val currentProgress = engine.audioMixingCurrentPosition
        rtcLogD("agora get music current progress, progress is $currentProgress")
        // Negative engine values collapse to -1; for example, -3 becomes -1, while 0 and above
        // pass through unchanged.
        return if (currentProgress < 0) -1 else currentProgress
    }

    override fun isSpeakerOn(): Boolean {
        rtcLogD("agora call is speaker on")
        return engine.isSpeakerphoneEnabled
    }

    override fun joinChannel(
        token: String,
        channelName: String,
        uid: Long,
        otherUserIds: List<Long>,
        hasMicrophonePermission: Boolean,
        onFail: (errorCode: Int) -> Unit
    ): Boolean {
        // The permission flag is stored even when the join is rejected below as a duplicate, and
        // togglePushLocalStream later compares against it.
        this.hasMicrophonePermission = hasMicrophonePermission
        // Reading engine here forces the lazy engine to be created before the duplicate check.
        val engine = engine
        //加入相同的频道直接返回
        if (currentChannelName == channelName) {
            onFail(1)
            return false
        }
        // The name is stored before the join result is known, and it is cleared again if the join
        // fails.
        currentChannelName = channelName
        //设置订阅选项
        val channelMediaOptions = ChannelMediaOptions().apply {
            //是否自动订阅所有音频流。
            this.autoSubscribeAudio = true
            //是否自动订阅所有视频流。
            this.autoSubscribeVideo = false
            //是否发布已采集的本地音频流。
            this.publishLocalAudio = false
            //是否发布已采集的本地视频流。
            this.publishLocalVideo = false
        }
        // uid.toInt keeps only the low 32 bits, so a uid of 2147483648 reaches the engine as
        // -2147483648.
        val code = engine.joinChannel(token, channelName, "", uid.toInt(), channelMediaOptions)
        rtcLogD("agora join Channel channelName:$channelName uid:$uid")
        return if (code == 0) {
            true
        } else {
            currentChannelName = ""
            onFail(code)
            false
        }
    }

    override fun leaveChannel() {
        rtcLogD("agora leave Channel")
        engine.leaveChannel()
        currentChannelName = ""
    }

    override fun pauseMusic(): Int {
        rtcLogD("agora pause music")
        val code = engine.pauseAudioMixing()
        if (code != 0) {
            return -1
        }
        // The flag changes only after the engine call succeeds, and nothing happens to it if no
        // track was started.
        currentMusic?.isPlaying = false
        eventHandler.cancelMusicProgressTimer()
        return 0
    }

    override fun resumeMusic(): Int {
        rtcLogD("agora resume music")
        val code = engine.resumeAudioMixing()
        if (code != 0) {
            return -1
        }
        currentMusic?.isPlaying = true
        eventHandler.resumeMusicProgressTimer()
        return 0
    }

    override fun setCurrentMusicProgress(progress: Int): Int {
        rtcLogD("agora set music progress, progress is $progress")
        return if (engine.setAudioMixingPosition(progress) == 0) 0 else -1
    }

    override fun setDefaultAudioRoute(isSpeakerOn: Boolean) {
        rtcLogD("agora set default audio route, isSpeaker is $isSpeakerOn")
        engine.setDefaultAudioRoutetoSpeakerphone(isSpeakerOn)
    }

    override fun startMusic(
        filePath: String,
        isOnlyLocalPlay: Boolean,
        musicOnly: Boolean,
        @IntRange(from = 1) times: Int,
        currentProgressInMillis: Int
    ): Int {
        rtcLogD("agora start music, filePath is $filePath, localOnly is $isOnlyLocalPlay, musicOnly is $musicOnly, playTimes is $times, currentProgressInMillis is $currentProgressInMillis")
        //开始播放
        val code = engine.startAudioMixing(
            filePath,
            isOnlyLocalPlay,
            musicOnly,
            times,
            currentProgressInMillis
        )
        if (code != 0) {
            return -1
        }
        //保存音频
        currentMusic = MusicModel(
            filePath = filePath,
            localOnly = isOnlyLocalPlay,
            musicOnly = musicOnly,
            playTimes = times
        )
        return 0
    }

    override fun stopMusic(): Int {
        rtcLogD("agora stop music")
        val code = engine.stopAudioMixing()
        if (code != 0) {
            return -1
        }
        // With currentMusic cleared, a later permission change in togglePushLocalStream has no
        // track to replay.
        currentMusic = null
        eventHandler.cancelMusicProgressTimer()
        return 0
    }

    override fun toggleAllPullRemoteStream(isOn: Boolean) {
        rtcLogD("agora toggle push local stream, isOn is $isOn")
        // The engine API takes a mute flag, so isOn is inverted.
        engine.muteAllRemoteAudioStreams(!isOn)
    }

    override fun togglePullRemoteStream(userId: Long, isOn: Boolean) {
        rtcLogD("agora toggle pull remote stream, userId is $userId, isOn is $isOn")
        engine.muteRemoteAudioStream(userId.toInt(), !isOn)
    }

    override fun togglePushLocalStream(isOn: Boolean, hasMicrophonePermission: Boolean) {
        rtcLogD("agora toggle push local stream, isOn is $isOn")
        //之前没有权限、现在有权限时重启本地音频
        if (isOn && !this.hasMicrophonePermission && hasMicrophonePermission) {
            // The position is read before the audio is disabled and is passed to startMusic below,
            // so the replayed track continues from the same point.
            val currentProgress = getMusicProgressInMillis()
            //禁用本地音频
            engine.disableAudio()
            //启用本地音频
            engine.enableAudio()
            //若存在旧的音频,开始播放
            currentMusic?.let {
                //若当前暂停，添加监听，开始播放后立即暂停
                if (!it.isPlaying) {
                    // A one-shot listener: when the replayed track reports that it has started, it
                    // pauses the track and unregisters itself, which keeps a track that was paused
                    // before in its paused state.
                    addEventListener(object : RTCEventListener {
                        override fun onMusicPlayStart() {
                            pauseMusic()
                            removeEventListener(this)
                        }
                    })
                }
                //开始播放
                startMusic(
                    filePath = it.filePath,
                    isOnlyLocalPlay = it.localOnly,
                    musicOnly = it.musicOnly,
                    times = it.playTimes,
                    currentProgressInMillis = currentProgress
                )
            }
        }
        // This is assigned only after the check above, so the false-to-true comparison sees the
        // previous value.
        this.hasMicrophonePermission = hasMicrophonePermission
        // Muting follows isOn whether or not the audio was restarted.
        engine.muteLocalAudioStream(!isOn)
    }

    override fun toggleSpeaker(isOn: Boolean) {
        rtcLogD("agora toggle speaker, isOn is $isOn")
        engine.setEnableSpeakerphone(isOn)
    }

    override fun updateToken(token: String) {
        rtcLogD("agora update token")
        engine.renewToken(token)
    }
}
