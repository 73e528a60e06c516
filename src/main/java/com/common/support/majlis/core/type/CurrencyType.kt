package com.common.support.majlis.core.type

/**
 * Currency of a price; the numbers are those of the goods' coin type.
 */
enum class CurrencyType(val value: Int) {
    UNKNOWN(0),
    GOLD(1),
    DIAMOND(2)
}
