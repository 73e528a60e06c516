package com.common.support.majlis.core.type

/**
 * Audio support of a room, from the room's `audio` number.
 */
enum class AudioSupporterType(val value: Int) {
    UNKNOWN(0)
}
