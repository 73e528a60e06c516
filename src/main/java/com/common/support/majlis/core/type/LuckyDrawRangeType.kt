package com.common.support.majlis.core.type

/**
 * Who takes part in a lucky draw.
 */
enum class LuckyDrawRangeType(val value: Int) {
    UNKNOWN(0),
    ALL_ON_MIC(1),
    MEMBERS_IN_ROOM(2),
    ALL_IN_ROOM(3)
}
