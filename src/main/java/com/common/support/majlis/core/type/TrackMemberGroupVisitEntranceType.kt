package com.common.support.majlis.core.type

/**
 * Where the member group page was opened (tracking).
 */
enum class TrackMemberGroupVisitEntranceType {
    ROOM_HOME
}
