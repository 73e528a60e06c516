/*
 * Carries a mic-position change from a NoticeChangeMicOrder message, with the message's user
 * wrapped in RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import ijiami_SDK_Auth.s.s.s

data class ToggleMicNumModel(
    val oldMicNum: Int,
    val newMicNum: Int,
    val user: RoomUserTinyModel,
) {
    constructor(order: LongLinkClientProto.NoticeChangeMicOrder) : this(
        order.oldMicOrder,
        order.newMicOrder,
        RoomUserTinyModel(order.user)
    )

    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${oldMicNum}${s.d(byteArrayOf(), "")}${newMicNum}" +
            "${s.d(byteArrayOf(), "")}${user}"
    }

}
