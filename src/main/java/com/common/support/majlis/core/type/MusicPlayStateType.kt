package com.common.support.majlis.core.type

/**
 * States of the room music player.
 */
enum class MusicPlayStateType {
    NO_PLAY,
    PLAYING,
    PAUSING,
    PLAY_ENDED
}
