package com.common.support.majlis.core.type

/**
 * Size type of a gift.
 */
enum class GiftSizeType(val value: Int) {
    UNKNOWN(0)
}
