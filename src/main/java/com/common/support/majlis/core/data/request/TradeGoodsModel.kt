package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.RestrictTo

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

/**
 * @property id 商品ID
 * @property appId 游戏ID
 * @property thirdId 第三方id
 * @property name 商品名
 * @property amount 道具数量
 * @property price 商品价格
 * @property showPrice 格式化后的商品价格
 * @property onSale 是否可售卖
 * @property payType 支付类型
 * @property fSort 排序
 * @property createdAt 创建时间
 * @property updatedAt 更新时间
 * @property icon 商品图片
 * @property isRecommend 是否推荐商品
 * @property fType 类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Parcelize
data class TradeGoodsModel(
    val id: Long,
    val appId: Int,
    val thirdId: String,
    val name: String,
    val amount: Int,
    val price: Float,
    private var showPrice: String,
    val onSale: Boolean,
    val payType: PayType,
    val fSort: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val icon: String,
    val isRecommend: Boolean,
    val fType: Int,
) : Parcelable {

    constructor(goods: HttpApiCommonProto.Goods) : this(
        id = goods.id,
        appId = goods.appId,
        thirdId = goods.thirdId,
        name = goods.name,
        amount = goods.amount,
        price = goods.price,
        showPrice = "",
        onSale = goods.onSale,
        payType = TypeConstructor.createPayType(goods.payType),
        fSort = goods.fSort,
        createdAt = goods.createdAt,
        updatedAt = goods.updatedAt,
        icon = goods.icon,
        isRecommend = goods.rec,
        fType = goods.fType
    )

    fun getShowPrice(): String = showPrice

    fun setShowPrice(showPrice: String) {
        this.showPrice = showPrice
    }

}
