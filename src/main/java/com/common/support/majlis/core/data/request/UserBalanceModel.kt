/*
 * Holds a user's id and balance, copied field for field from a balance response, as a Parcelable
 * that Android components can pass around.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBalanceModel(
    val userId: Long,
    val balance: Long
) : Parcelable {
    constructor(resp: HttpRoomProto.GetUserBalanceResp) : this(
        userId = resp.userId,
        balance = resp.balance
    )
}
