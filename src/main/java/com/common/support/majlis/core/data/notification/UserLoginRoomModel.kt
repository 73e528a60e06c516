/*
 * Wraps a NoticeUserLog message as the joining room user plus the room's online count.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UserLoginRoomModel(val user: RoomUserBean, val onlineCount: Int) {
    constructor(log: LongLinkClientProto.NoticeUserLog) : this(RoomUserBean(log.user), log.online)
}
