/*
 * Parcelable balance history built from the protobuf response, converting each consume log into a
 * BalanceChangeModel.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceChangeListModel(
    val total: Long,
    val changeList: List<BalanceChangeModel>
) : Parcelable {

    constructor(resp: HttpRoomProto.GetBalanceHistoryResp) : this(
        resp.total,
        resp.consumeListList?.filterNotNull()?.map {
            BalanceChangeModel(it)
        } ?: emptyList()
    )
}
