package com.common.support.majlis.core.type

/**
 * Which profile change is banned.
 */
enum class UserInfoBanType(val value: Int) {
    UNKNOWN(0)
}
