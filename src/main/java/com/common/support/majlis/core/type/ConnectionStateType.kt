package com.common.support.majlis.core.type

/**
 * State of the room connection.
 */
enum class ConnectionStateType {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
