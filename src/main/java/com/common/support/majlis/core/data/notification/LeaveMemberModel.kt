/*
 * Wraps the user who left a room, converted from a long-link NotifyRoomMemberUnJoin notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class LeaveMemberModel(
    val user:RoomUserTinyModel
){
    /**
     * Only the message's user is kept.
     */
    constructor(join: LongLinkClientProto.NotifyRoomMemberUnJoin):this(
        user = RoomUserTinyModel(join.user)
    )
}
