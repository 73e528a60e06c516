/*
 * Turns a long-link NotifyRoomMemberJoin push into a data class that holds the joining user as a
 * RoomUserTinyModel, so equality follows that user.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      JoinMemberModel
 * @Description:    加入房间成员推送
 */
data class JoinMemberModel(val user: RoomUserTinyModel) {
    /**
     * Only join.user is read from the push.
     */
    constructor(join: LongLinkClientProto.NotifyRoomMemberJoin) : this(RoomUserTinyModel(join.user))

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                user +
                ""
    }
}
