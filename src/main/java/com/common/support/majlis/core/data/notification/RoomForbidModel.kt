/*
 * Holds a room mute notice: who acted, who was targeted, the mute type, and whether muting is
 * being switched on or off.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * @param type 禁言类型
 * @param isForbid 是否需要禁言
 */
data class RoomForbidModel(
    val operateUser: RoomUserTinyModel,
    val targetUser: RoomUserTinyModel,
    val type: Int = 1,
    val isForbid: Boolean
) {
    /**
     * Maps a long-link silence notice field by field, with enable becoming isForbid.
     */
    constructor(silence: LongLinkClientProto.NotifyRoomUserSilence) : this(
        operateUser = RoomUserTinyModel(silence.opUser),
        targetUser = RoomUserTinyModel(silence.user),
        type = silence.type,
        isForbid = silence.enable
    )

}
