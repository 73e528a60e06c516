package com.common.support.majlis.core.type

/**
 * Price of the lucky number game.
 */
enum class LuckyNumberPriceType(val value: Int) {
    UNKNOWN(0),
    PRICE_0(1),
    PRICE_1(2),
    PRICE_2(3)
}
