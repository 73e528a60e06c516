/*
 * Turns a long-link NoticeKickMic push into the user it reports plus a flag saying whether a tip
 * should be shown.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      KickedDownMicModel
 * @Description:    被踢下麦
 */
data class KickedDownMicModel(val operatorUser : RoomUserTinyModel, val needShowTip: Boolean) {
    /**
     * needShowTip is false only when notShowToast equals 1, so any other value, such as 0, gives
     * true.
     */
    constructor(mic: LongLinkClientProto.NoticeKickMic ) : this(RoomUserTinyModel(mic.user),
            mic.notShowToast != 1)

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                operatorUser +
                s.d(byteArrayOf(), "") + needShowTip +
                ""
    }
}
