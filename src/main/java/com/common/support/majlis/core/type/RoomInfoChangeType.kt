package com.common.support.majlis.core.type

/**
 * Parts of a room's profile that a change notice names.
 */
enum class RoomInfoChangeType(val value: Int) {
    UNKNOWN(0),
    NAME(1),
    IMAGE(2),
    ANNOUNCEMENT(3),
    MIC_QUANTITY(4),
    AUDIO(5),
    BACKGROUND(6),
    DUES(7),
    MEMBER_NUM(8),
    MEMBER_GROUP_MAME(9)
}
