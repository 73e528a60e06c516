package com.common.support.majlis.core.type

/**
 * Type of a feedback sent from the feedback page.
 */
enum class ChatFeedBackType(val value: Int) {
    UNKNOWN(0)
}
