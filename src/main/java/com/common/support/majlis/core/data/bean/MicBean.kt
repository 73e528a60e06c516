package com.common.support.majlis.core.data.bean

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

/**
 * One mic seat of a room: seat [micNum], the user on it ([userInfo], null when free), whether it is locked and
 * whether its user is speaking. MicEngine keeps the list and replaces an item (copy) when it changes.
 */
data class MicBean(
    val micNum: Int,
    val userInfo: RoomUserBean? = null,
    val isLocked: Boolean = false,
    val isSaying: Boolean = false
) {

    val isTaken: Boolean
        get() = userInfo != null

    constructor(micUser: LongLinkClientProto.MicUser) : this(
        micNum = micUser.micOrder,
        userInfo = if (micUser.hasUser()) RoomUserBean(micUser.user) else null
    )
}
