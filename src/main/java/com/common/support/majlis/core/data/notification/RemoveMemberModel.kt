/*
 * Holds the user id from a room member removal notice sent over the long link.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class RemoveMemberModel(
        val userId: Long
) {
    constructor(data: LongLinkClientProto.NotifyRoomMemberRemove) : this(data.userId)
}
