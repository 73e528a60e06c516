package com.common.support.majlis.core.type

/**
 * Role of a user in a room.
 */
enum class RoomRoleType(val value: Int) {
    UNKNOWN(0),
    OWNER(1),
    MANAGER(2),
    MEMBER(3)
}
