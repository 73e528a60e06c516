package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinMemberResultModel(
    val balance: Long?
) : Parcelable {

    // A balance of -1 means the server sent no balance
    constructor(res: LongLinkClientProto.RoomMemberJoinRes) : this(
        balance = if (res.balance == -1L) null else res.balance
    )
}
