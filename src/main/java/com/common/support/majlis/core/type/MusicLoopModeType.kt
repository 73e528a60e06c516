package com.common.support.majlis.core.type

/**
 * Loop modes of the room music player.
 */
enum class MusicLoopModeType {
    ALL,
    SINGLE
}
