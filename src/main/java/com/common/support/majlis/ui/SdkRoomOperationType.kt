package com.common.support.majlis.ui

/**
 * What the user did with a room, reported to the host's room listeners.
 */
enum class SdkRoomOperationType {
    ENTER,
    CHANGE,
    EXIT
}
