/*
 * Holds a goods item for the web layer, copied field by field from TradeGoodsModel through the
 * secondary constructor.
 */
package com.common.support.majlis.ui.web.model

import androidx.annotation.Keep

import com.common.support.majlis.core.data.request.TradeGoodsModel

@Keep
data class JsGoodsModel(
    val id: Long,
    val appId: Int,
    val thirdId: String,
    val name: String,
    val amount: Int, // 交易金币数
    val price: Float, // 价格
    val onSale: Boolean,
    val fSort: Int,
    val icon: String,
    val fType: Int
) {
    /**
     * Arguments are positional, so their order must match the primary constructor, since a swap
     * between same-typed fields would still compile.
     */
    constructor(model: TradeGoodsModel) : this(
        model.id,
        model.appId,
        model.thirdId,
        model.name,
        model.amount,
        model.price,
        model.onSale,
        model.fSort,
        model.icon,
        model.fType
    )
}
