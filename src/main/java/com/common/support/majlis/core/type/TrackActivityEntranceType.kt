package com.common.support.majlis.core.type

/**
 * Where an activity was opened (tracking).
 */
enum class TrackActivityEntranceType {
    BANNER,
    ROOM
}
