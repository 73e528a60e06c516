package com.common.support.majlis.core.type

/**
 * Kinds of currency exchange.
 */
enum class ExchangeCategoryType {
    DIAMOND_TO_GOLD_COIN
}
