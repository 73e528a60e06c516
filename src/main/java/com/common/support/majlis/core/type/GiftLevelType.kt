package com.common.support.majlis.core.type

/**
 * Quality level of a gift on the gift wall.
 */
enum class GiftLevelType(val value: Int) {
    UNKNOWN(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3)
}
