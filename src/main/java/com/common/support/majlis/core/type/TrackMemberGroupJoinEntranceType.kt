package com.common.support.majlis.core.type

/**
 * Where the member group join page was opened (tracking).
 */
enum class TrackMemberGroupJoinEntranceType {
    ROOM_HOME,
    ROOM_MSG,
    ROOM_PROFILE
}
