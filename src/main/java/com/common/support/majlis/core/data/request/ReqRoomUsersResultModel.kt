/*
 * Turns both long-link user list replies, the load and the refresh kind, into one shape of
 * converted users plus an online count, so callers can handle the two alike.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

class ReqRoomUsersResultModel(
    val memberList: List<RoomUserBean>,
    val onlineCount: Int,
) {
    /**
     * Null users are filtered out before conversion to RoomUserBean, and a null list becomes
     * empty.
     */
    constructor(res: LongLinkClientProto.LoadUserListRes) : this(
        memberList = res.usersList?.filterNotNull()?.map { RoomUserBean(it) } ?: emptyList(),
        onlineCount = res.online
    )

    /**
     * Mirrors the load constructor field for field for the refresh reply.
     */
    constructor(res: LongLinkClientProto.RefreshUserListRes) : this(
        memberList = res.usersList?.filterNotNull()?.map { RoomUserBean(it) } ?: emptyList(),
        onlineCount = res.online
    )
}
