package com.common.support.majlis.core.type

/**
 * Tasks of a room's member group.
 */
enum class MemberGroupTaskType(val value: Int) {
    UNKNOWN(0),
    ON_MIC(1),
    CHAT_IN_ROOM(2),
    SHARE_ROOM(3),
    GIVE_RECEIVE_GIFT(4),
    GIVE_FREE_GIFT(5)
}
