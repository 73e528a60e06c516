package com.common.support.majlis.core.type

/**
 * State of a gift on the gift wall.
 */
enum class GiftStatusType {
    UNKNOWN,
    UN_LIGHT,
    LIGHTED,
    TAKE_OFF
}
