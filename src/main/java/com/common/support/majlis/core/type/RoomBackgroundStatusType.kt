package com.common.support.majlis.core.type

/**
 * Use state of a room background.
 */
enum class RoomBackgroundStatusType(val value: Int) {
    UNKNOWN(0),
    USING(1),
    UNUSED(2)
}
