/*
 * Holds the user and the room's online count from a long-link logout notice. The secondary
 * constructor turns the protobuf user into a RoomUserBean and copies the online field unchanged.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class UserLogoutRoomModel(
    val user: RoomUserBean,
    val onlineCount: Int
) {

    constructor(log: LongLinkClientProto.NoticeUserLog) : this(
        user = RoomUserBean(log.user),
        onlineCount = log.online
    )

    override fun toString(): String {
        return buildString {
            append(s.d(byteArrayOf(), ""))
            append(user)
            append(s.d(byteArrayOf(), ""))
            append(onlineCount)
            append("")
        }
    }
}
