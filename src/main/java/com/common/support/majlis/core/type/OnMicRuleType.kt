package com.common.support.majlis.core.type

/**
 * Who may take a mic in a room.
 */
enum class OnMicRuleType(val value: Int) {
    UNKNOWN(0),
    ALL(1),
    ONLY_MEMBER(2)
}
