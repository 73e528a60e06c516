/*
 * Parcelable snapshot of diamond and gold debt plus refund history, built by the secondary
 * constructor from a GetUserDebtInfoResp.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class FrozenBalanceDetailModel(
    val diamondsDebt: Long,
    val goldsDebt: Long,
    val historyList: List<FrozenBalanceRefundHistoryModel>
) : Parcelable {
    constructor(resp: HttpRoomProto.GetUserDebtInfoResp) : this(
        diamondsDebt = resp.diamond,
        goldsDebt = resp.gold,
        historyList = resp.recordList?.filterNotNull()?.map { FrozenBalanceRefundHistoryModel(it) } ?: emptyList()
    )
}
