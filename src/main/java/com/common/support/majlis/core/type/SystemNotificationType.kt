package com.common.support.majlis.core.type

/**
 * Kind of a system notice.
 */
enum class SystemNotificationType(val value: Int) {
    UNKNOWN(0)
}
