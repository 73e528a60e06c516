package com.common.support.majlis.core.type

/**
 * Room settings whose change the server may refuse.
 */
enum class RoomSettingIsModifiableType(val value: Long) {
    UNKNOWN(0L),
    NAME(1L),
    IMAGE(2L),
    NOTICE(3L),
    MEMBER_GROUP_NAME(4L)
}
