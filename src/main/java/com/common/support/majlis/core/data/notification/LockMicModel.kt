/*
 * Records which mic slot was locked and the user tied to the lock, converted from a long-link
 * NoticeMicLocked notification.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class LockMicModel(
    val micNum:Int,
    val user:RoomUserTinyModel
){
    constructor(locked:LongLinkClientProto.NoticeMicLocked):this(
        micNum = locked.micOrder,
        user = RoomUserTinyModel(locked.user)
    )
}
