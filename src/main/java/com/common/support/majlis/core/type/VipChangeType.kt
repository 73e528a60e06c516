package com.common.support.majlis.core.type

/**
 * Kind of a VIP level change.
 */
enum class VipChangeType(val value: Long) {
    UNKNOWN(0L)
}
