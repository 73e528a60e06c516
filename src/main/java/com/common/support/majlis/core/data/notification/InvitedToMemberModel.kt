/*
 * Turns a long-link NotifyRoomMemberInvite push into a data class that holds the invited user as a
 * RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      InvitedToMemberModel
 * @Description:    邀请入房成员推送
 */
data class InvitedToMemberModel(val user : RoomUserTinyModel) {
    /**
     * Only invite.user is read from the push.
     */
    constructor(invite: LongLinkClientProto.NotifyRoomMemberInvite) : this( RoomUserTinyModel(invite.user))
    /**
     * Equality and hashCode still depend on user alone, and this override changes only the text
     * form.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                user.toString() +
                ""
    }
}
