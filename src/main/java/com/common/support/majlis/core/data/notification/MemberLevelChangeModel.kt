/*
 * Reports a room member's new level, read from a NotifyRoomMemberLevelChange push.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class MemberLevelChangeModel(
    val user: RoomUserBean,
    val level: Int
) {

    /**
     * The proto user is wrapped in a RoomUserBean, and the level is passed through unchanged.
     */
    constructor(change: LongLinkClientProto.NotifyRoomMemberLevelChange) : this(
        RoomUserBean(change.user), change.level
    )
}
