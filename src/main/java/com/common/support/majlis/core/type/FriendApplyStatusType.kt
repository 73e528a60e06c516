package com.common.support.majlis.core.type

/**
 * State of a friend request.
 */
enum class FriendApplyStatusType(val value: Int) {
    UNKNOWN(0),
    PENDING(1),
    ACCEPT(2),
    REJECT(3),
    EXPIRED(4)
}
