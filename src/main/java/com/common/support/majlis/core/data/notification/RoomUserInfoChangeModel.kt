/*
 * Wraps the user from a long-link user info change notice; the secondary constructor converts its
 * userInfo into a RoomUserTinyModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class RoomUserInfoChangeModel(val user: RoomUserTinyModel) {
    constructor(
        userChange: LongLinkClientProto.NoticeUserInfoChange,
    ) : this(
        user = RoomUserTinyModel(model = userChange.userInfo),
    )
}
