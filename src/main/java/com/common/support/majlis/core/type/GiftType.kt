package com.common.support.majlis.core.type

/**
 * Kind of a gift.
 */
enum class GiftType(val value: Int) {
    UNKNOWN(0),
    CLASSIC(1),
    MEMBER(2),
    VIP(3)
}
