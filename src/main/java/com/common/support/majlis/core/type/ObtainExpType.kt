package com.common.support.majlis.core.type

/**
 * Ways to gain room experience.
 */
enum class ObtainExpType(val value: Int) {
    UNKNOWN(0),
    USER_ON_MIC(1),
    DIAMOND_GIFT(2),
    COIN_GIFT(3)
}
