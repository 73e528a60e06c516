/*
 * VIP equities keyed by a Long value; only UNKNOWN (0) is defined.
 */
package com.common.support.majlis.core.type

/**
 * VIP equities.
 */
enum class VipEquityType(val value: Long) {
    UNKNOWN(0L)
}
