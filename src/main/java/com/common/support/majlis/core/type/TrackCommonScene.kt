package com.common.support.majlis.core.type

/**
 * Scene of a shared feature: a room or a private chat.
 */
enum class TrackCommonScene {
    ROOM,
    CHAT
}
