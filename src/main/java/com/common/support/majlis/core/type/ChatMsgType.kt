package com.common.support.majlis.core.type

/**
 * Type of a chat message body.
 */
enum class ChatMsgType(val value: Int) {
    UNKNOWN(0)
}
