package com.common.support.googlepay

/**
 * 内购商品
 *   oneTimePriceInfo      一次性购买可获取此字段
 *   subscriptionPriceInfo 订阅商品可获此取字段
 */
data class SimpleProductDetails(
    /** 内购商品的 ID */
    val id: String,
    val productType: String, // inapp or subs
    val oneTimePriceInfo: SimplePriceInfo? = null,
    /** 订阅的商品可获取的价格信息 */
    val subscriptionPriceInfo: List<List<SimplePriceInfo>>? = null,
)
