package com.common.support.majlis.core.type

/**
 * Send state of a chat message.
 */
enum class ChatMsgStateType(val value: Int) {
    UNKNOWN(0),
    SENDING(1),
    SUCCESS(2),
    FAILURE(3)
}
