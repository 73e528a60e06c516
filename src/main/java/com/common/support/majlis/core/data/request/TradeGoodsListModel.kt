/*
 * Turns a goods-list response into a parcelable list of TradeGoodsModel items, one per proto
 * entry.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import kotlinx.parcelize.Parcelize

/**
 * @property goodsList 商品列表
 */
@Parcelize
data class TradeGoodsListModel(
    val goodsList: List<TradeGoodsModel>,
) : Parcelable {

    /**
     * Null entries are skipped, and a null goods list gives an empty list.
     */
    constructor(resp: HttpApiWebExtraProto.GetTradeGoodsListResp) : this(
        goodsList = resp.goodsList?.filterNotNull()?.map { TradeGoodsModel(it) } ?: emptyList()
    )

}
