package com.common.support.majlis.core.type

/**
 * Currency of a frozen balance refund.
 */
enum class FrozenBalanceProductType(val value: Int) {
    UNKNOWN(0),
    GOLD(1),
    DIAMOND(2)
}
