package com.common.support.majlis.core.type

/**
 * Play state of one song in the music list.
 */
enum class MusicPlayType {
    PLAY_NO,
    PLAY_ING,
    PLAY_PAUSE
}
