/*
 * Describes an unlocked mic from a NoticeMicUnLocked message: its micOrder becomes micNum and its
 * user is wrapped in RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class UnlockMicModel(
    val micNum: Int,
    val user: RoomUserTinyModel,
) {
    constructor(locked: LongLinkClientProto.NoticeMicUnLocked) : this(
        locked.micOrder,
        RoomUserTinyModel(locked.user)
    )

    override fun toString(): String {
        // Prints micNum and then user, each after text from an s.d call.
        return "${s.d(byteArrayOf(), "")}$micNum${s.d(byteArrayOf(), "")}${user}"
    }
}
