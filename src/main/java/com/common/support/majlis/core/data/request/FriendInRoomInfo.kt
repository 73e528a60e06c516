/*
 * Parcelable pair of a user id and the room that user is online in, copied from the server
 * message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class FriendInRoomInfo(
    val userId: Long,
    val roomId: Long,
) : Parcelable {
    constructor(info: HttpApiCommonProto.UserOnlineRoomInfo) : this(
        info.userId,
        info.roomId
    )
}
