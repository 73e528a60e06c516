package com.common.support.majlis.core.type

/**
 * Reach of a gift notification (the gift's horn type).
 */
enum class GiftNotificationType(val value: Int) {
    UNKNOWN(0),
    ALL(1)
}
