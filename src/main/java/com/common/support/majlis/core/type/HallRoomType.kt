package com.common.support.majlis.core.type

/**
 * Room lists of the hall.
 */
enum class HallRoomType {
    RECOMMEND,
    POPULAR,
    FOLLOWING,
    JOINED,
    VISITED
}
