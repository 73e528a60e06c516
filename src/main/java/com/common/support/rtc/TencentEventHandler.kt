/*
 * Translates TRTC callbacks into RTCEventListener calls and sends each one to every listener in
 * the list. Route codes become RTCRouteType values. Negative enter-room results and SDK errors
 * become onError strings. Remote user ids are parsed to ints for stream added and removed events.
 * Volume reports are filtered and compared with the last set of speakers, so onSoundStreamChanged
 * fires only when that set changes. onJoinChannel must run before volume reports arrive so the
 * local user can be reported as "0", and onPushLocalStream clears the cached set so the next
 * non-empty report gets through.
 */
package com.common.support.rtc

import android.os.Bundle
import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.route.RTCRouteType
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

class TencentEventHandler(private val listeners: List<RTCEventListener>) : TRTCCloudListener() {

    companion object {
        private const val SOUND_MIN_VOLUME = 15
    }

    /**
     * Speaker ids from the last notification, with the local user stored as "0"; used only to
     * suppress repeated reports.
     */
    private val latestSayingUsers = ArrayList<String>()

    /**
     * Empty until onJoinChannel; a reported userId equal to it is treated as the local user.
     */
    private var myUserId = ""

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        rtcLogD("RTCAudio TencentEventHandler-onAudioRouteChanged newRoute = $newRoute, oldRoute = $oldRoute")
        val rtcRouteType = when (newRoute) {
            0 -> RTCRouteType.PHONE_SPEAKER
            1 -> RTCRouteType.EARPIECE
            2 -> RTCRouteType.HEADSET
            3 -> RTCRouteType.BLUETOOTH_HEADSET
            4 -> RTCRouteType.EXTERNAL_SPEAKER
            else -> RTCRouteType.DEFAULT
        }
        listeners.forEach { it.onRouteChanged(rtcRouteType) }
    }

    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        rtcLogD("RTCAudio TencentEventHandler-onEnterRoom result = $result")
        // Only negative results count as failure; zero or positive results produce no listener
        // call.
        if (result < 0) {
            listeners.forEach { it.onError("onEnterRoom fail, errorCode = $result ") }
        }
    }

    override fun onError(errCode: Int, errMsg: String?, bundle: Bundle?) {
        rtcLogD("RTCAudio TencentEventHandler-onError errCode = $errCode, errMsg = $errMsg")
        // The numeric code is used as the message when errMsg is null.
        listeners.forEach { it.onError(errMsg ?: "$errCode") }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        rtcLogD("RTCAudio TencentEventHandler-onRemoteUserEnterRoom userId = $userId")
        // A null id or one that is not an integer is dropped without notifying; otherwise each
        // listener gets a one-element list.
        userId?.toIntOrNull()?.let { uid -> listeners.forEach { it.onRemoteStreamAdded(listOf(uid)) } }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        rtcLogD("RTCAudio TencentEventHandler-onRemoteUserLeaveRoom userId = $userId, reason = $reason")
        userId?.toIntOrNull()?.let { uid -> listeners.forEach { it.onRemoteStreamRemoved(listOf(uid)) } }
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        if (userVolumes == null) return
        if (RTCSdk.config.isLoggable) {
            var speakers = ""
            userVolumes.forEach {
                speakers += " [userId = ${it.userId}, volume = ${it.volume}]"
            }
            rtcLogD("RTCAudio TencentEventHandler-onUserVoiceVolume speakers = $speakers")
        }
        // Only volumes strictly above 15 count. Example: [("42", 30), ("7", 10)] with myUserId
        // "42" keeps only 42, which maps to "0".
        val saidList = userVolumes.filter { it.volume > SOUND_MIN_VOLUME }.map {
            //本地用户id 默认返回0
            if(it.userId == myUserId) "0" else it.userId
        }.toMutableList()
        // The check ignores order, so a previous ["0","5"] followed by ["5","0"] is suppressed.
        if (latestSayingUsers.size == saidList.size && latestSayingUsers.containsAll(saidList)) return
        latestSayingUsers.clear()
        latestSayingUsers.addAll(saidList)
        // Non-numeric ids stay in latestSayingUsers but are left out of the list given to
        // listeners.
        val realStreamIdList = saidList.mapNotNull { it?.toIntOrNull() }
        listeners.forEach { it.onSoundStreamChanged(realStreamIdList) }
    }

    internal fun onPushLocalStream() {
        latestSayingUsers.clear()
    }

    internal fun onJoinChannel(userId:String){
        myUserId = userId
    }

}
