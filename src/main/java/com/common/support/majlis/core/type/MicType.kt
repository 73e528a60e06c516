package com.common.support.majlis.core.type

/**
 * Mic layout of a room.
 */
enum class MicType(val value: Int) {
    UNKNOWN(0)
}
