/*
 * Pairs a room user with a room id; the extra constructor fills both from a first-enter long-link
 * notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class NewUserInRoomModel(
    val user: RoomUserBean,
    val roomId: Long,
) {
    constructor(room: LongLinkClientProto.NotifyNewUserFirstEnterRoom) : this(
        RoomUserBean(room.user), room.roomId
    )

}
