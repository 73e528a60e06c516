/*
 * Turns a NoticeUserMicDown message into a typed reason, the mic position and a compact user
 * model.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.DownMicReasonType
import com.common.support.majlis.core.type.TypeConstructor

data class UserDownMicModel(val reason: DownMicReasonType, val micNum: Int, val user: RoomUserTinyModel) {
    /**
     * The raw reason code is mapped through TypeConstructor.createDownMicReasonType; micOrder is
     * copied unchanged into micNum.
     */
    constructor(down: LongLinkClientProto.NoticeUserMicDown) : this(TypeConstructor.createDownMicReasonType(down.reason), down.micOrder,
                                                                    RoomUserTinyModel(down.user))
}
