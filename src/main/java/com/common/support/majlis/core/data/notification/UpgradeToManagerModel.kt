/*
 * Holds the id and nickname of the member named in a NotifyRoomMemberUp long-link message.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class UpgradeToManagerModel(val userId: Long, val userName: String) {
    /**
     * The proto user is wrapped twice, once for each field, and each wrapper is discarded after
     * one read.
     */
    constructor(up: LongLinkClientProto.NotifyRoomMemberUp) : this(RoomUserTinyModel(up.user).id,
                                                                   RoomUserTinyModel(up.user).nickname)
}
