/*
 * Holds one store item as a parcelable value, built either from explicit values or from a
 * HttpRoomProto.StoreListItem. The proto constructor copies every field unchanged except
 * showExpired, which is first passed through getTime. Small predicates classify the item by its
 * getType and coinType codes. equals, hashCode and toString are written out by hand over all
 * fifteen properties.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.RestrictTo

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.utils.getTime

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

/**
 * Description: 商城商品模型
 */
@Parcelize
data class StoreGoodsModel(
    val id: Long,
    val label: String,
    val icon: String,
    val bgImg: String,
    val name: String,
    val period: Long,
    val price: Long,
    val goodsType: Int,
    val getType: Int,
    val coinType: Int,
    val showExpired: Long,
    val activityUrl: String,
    val jumpType: Int,
    val animationName: String,
    val animationUrl: String,
) : Parcelable {
    /**
     * The proto field names match the properties one to one, so a new property must be added both
     * to the primary constructor and to this mapping.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(
        item: HttpRoomProto.StoreListItem
    ) : this(
        id = item.id,
        label = item.label,
        icon = item.icon,
        bgImg = item.bgImg,
        name = item.name,
        period = item.period,
        price = item.price,
        goodsType = item.goodsType,
        getType = item.getType,
        coinType = item.coinType,
        showExpired = getTime(item.showExpired),
        activityUrl = item.activityUrl,
        jumpType = item.jumpType,
        animationName = item.animationName,
        animationUrl = item.animationUrl
    )

    /* 是活动商品 */
    fun isActivityGoods(): Boolean {
        // Only a getType of exactly 2 returns true; every other code, including 0, returns false.
        return getType == 2
    }

    /* 金币 */
    fun isGoldCurrency(): Boolean {
        // Checks the same coinType field as isDiamondCurrency with a different code, so at most
        // one of the two is true, and a code other than 1 or 2 makes both false.
        return coinType == 1
    }

    /* 钻石 */
    fun isDiamondCurrency(): Boolean {
        return coinType == 2
    }

    /**
     * Compares the same fifteen properties as the data class would, in declaration order, so
     * adding a property means updating this list and hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoreGoodsModel

        if (id != other.id) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (bgImg != other.bgImg) return false
        if (name != other.name) return false
        if (period != other.period) return false
        if (price != other.price) return false
        if (goodsType != other.goodsType) return false
        if (getType != other.getType) return false
        if (coinType != other.coinType) return false
        if (showExpired != other.showExpired) return false
        if (activityUrl != other.activityUrl) return false
        if (jumpType != other.jumpType) return false
        if (animationName != other.animationName) return false
        if (animationUrl != other.animationUrl) return false

        return true
    }

    /**
     * Folds each property into the result with a multiplier of 31; Int fields are added directly,
     * which matches their hashCode. Equal objects therefore always hash the same.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + bgImg.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + goodsType
        result = 31 * result + getType
        result = 31 * result + coinType
        result = 31 * result + showExpired.hashCode()
        result = 31 * result + activityUrl.hashCode()
        result = 31 * result + jumpType
        result = 31 * result + animationName.hashCode()
        result = 31 * result + animationUrl.hashCode()
        return result
    }

    /**
     * Builds the text by joining each property value, in declaration order, after a label returned
     * by s.d, then ends with an empty string.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
                s.d(byteArrayOf(), "") + label +
                s.d(byteArrayOf(), "") + icon +
                s.d(byteArrayOf(), "") + bgImg +
                s.d(byteArrayOf(), "") + name +
                s.d(byteArrayOf(), "") + period +
                s.d(byteArrayOf(), "") + price +
                s.d(byteArrayOf(), "") + goodsType +
                s.d(byteArrayOf(), "") + getType +
                s.d(byteArrayOf(), "") + coinType +
                s.d(byteArrayOf(), "") + showExpired +
                s.d(byteArrayOf(), "") + activityUrl +
                s.d(byteArrayOf(), "") + jumpType +
                s.d(byteArrayOf(), "") + animationName +
                s.d(byteArrayOf(), "") + animationUrl +
                ""
    }
}
