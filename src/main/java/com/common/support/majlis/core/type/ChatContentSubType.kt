package com.common.support.majlis.core.type

/**
 * Sub type of a chat message.
 */
enum class ChatContentSubType(val value: Int) {
    UNKNOWN(0),
    REMOTE_FUTURE(1)
}
