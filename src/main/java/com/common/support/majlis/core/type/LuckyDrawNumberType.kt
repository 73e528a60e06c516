package com.common.support.majlis.core.type

/**
 * Number of winners of a lucky draw.
 */
enum class LuckyDrawNumberType(val value: Int) {
    UNKNOWN(0),
    ONE(1),
    TWO(2),
    THREE(3)
}
