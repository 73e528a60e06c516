/*
 * Holds the user from a long-link NoticeInviteMicUp push as a RoomUserTinyModel, and the secondary
 * constructor does that conversion.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      InvitedOnMicModel
 * @Description: 推送被拉麦
 */
data class InvitedOnMicModel(val user : RoomUserTinyModel) {

    /**
     * Converts up.user right away, so only the converted user is kept after construction.
     */
    constructor(up: LongLinkClientProto.NoticeInviteMicUp) : this(RoomUserTinyModel(up.user))

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                user +
                ""
    }
}
