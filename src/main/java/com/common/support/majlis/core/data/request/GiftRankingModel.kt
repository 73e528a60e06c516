/*
 * Builds one parcelable ranking from either a gift-rank or a recharge-rank response, pairing the
 * ranked list with the caller's own rank entry.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftRankingModel(
    val top50RankList: List<GiftRankModel>,
    val myRank: GiftRankModel
) : Parcelable {
    /**
     * Each response entry is converted one by one, so list order follows the response.
     */
    constructor(resp: HttpRoomProto.GetGiftRankListResp) : this(
        top50RankList = resp.giftRankListList.map { GiftRankModel(it) },
        myRank = GiftRankModel(resp.myGiftRank)
    )

    constructor(resp: HttpRoomProto.GetRechargeRankListResp) : this(
        top50RankList = resp.rechargeRankListList.map { GiftRankModel(it) },
        myRank = GiftRankModel(resp.myRechargeRank)
    )
}
