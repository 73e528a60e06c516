package com.common.support.majlis.core.type

/**
 * Room grades, in rising order.
 */
enum class RoomType(val value: Int) {
    UNKNOWN(0),
    SUPERIOR(1),
    DELUXE(2),
    PREMIER(3),
    UNPARALLELED(4)
}
