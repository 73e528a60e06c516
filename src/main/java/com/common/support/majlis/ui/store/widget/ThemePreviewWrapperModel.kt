/*
 * Wraps either a store goods record or a bag goods record as one preview row. Each constructor
 * sets bagShow to mark its source and fills fields that source lacks with zero or empty values. It
 * also takes bgImg from the GIF-suffixed image when there is one.
 */
package com.common.support.majlis.ui.store.widget

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.type.ResourceSuffixType

data class ThemePreviewWrapperModel(
    val bagShow: Boolean,
    val id: Long,
    val bgImg: String,
    val period: Long,
    val price: Long,
    //购买来源
    val getType: Int,
    //货币类型
    val coinType: Int,
    val activityUrl: String,
    val jumpType: Int,
    val animationName: String,
    val animationUrl: String,
    val useStat: Boolean,
    val imageSmall: String = ""
) {
    constructor(model: StoreGoodsModel) : this(
        bagShow = false,
        id = model.id,
        bgImg = if (ResourceSuffixType.isGifSuffix(model.icon)) model.icon else model.bgImg,
        period = model.period,
        price = model.price,
        getType = model.getType,
        coinType = model.coinType,
        activityUrl = model.activityUrl,
        jumpType = model.jumpType,
        animationName = model.animationName,
        animationUrl = "",
        useStat = false
    )

    /**
     * Bag items use their expiry as period and have no price or purchase source; when imageSmall
     * has no GIF suffix, the full image becomes bgImg.
     */
    constructor(model: BagGoodsModel) : this(
        bagShow = true,
        id = model.id,
        bgImg = if (ResourceSuffixType.isGifSuffix(model.imageSmall)) model.imageSmall else model.image,
        period = model.expired,
        price = 0L,
        getType = 0,
        coinType = 0,
        activityUrl = "",
        jumpType = 0,
        animationName = model.animationName,
        animationUrl = model.animationUrl,
        useStat = model.useStatus,
        imageSmall = model.imageSmall
    )

    /**
     * 是否为活动商品
     */
    fun isActivityGoods(): Boolean {
        // A purchase source of 2 marks activity goods, so bag items, whose source is always 0,
        // never count.
        return getType == 2
    }
}
