package com.common.support.majlis.core.type

/**
 * Why a user left a mic.
 */
enum class DownMicReasonType(val value: Int) {
    UNKNOWN(0)
}
