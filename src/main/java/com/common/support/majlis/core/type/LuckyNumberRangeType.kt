package com.common.support.majlis.core.type

/**
 * Range of the lucky number game.
 */
enum class LuckyNumberRangeType(val value: Int) {
    UNKNOWN(0),
    RANGE_0_9(1),
    RANGE_0_99(2),
    RANGE_0_999(3)
}
