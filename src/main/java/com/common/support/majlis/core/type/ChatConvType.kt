package com.common.support.majlis.core.type

/**
 * Type of a conversation.
 */
enum class ChatConvType(val value: Int) {
    UNKNOWN(0),
    SINGLE(1),
    SYSTEM(2),
    ACTIVITIES(3)
}
