package com.common.support.majlis.core.type

/**
 * Kind of a room background.
 */
enum class RoomBackgroundType(val value: Int) {
    UNKNOWN(0),
    PERMANENT(1)
}
