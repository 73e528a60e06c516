package com.common.support.majlis.core.type

/**
 * Platform role of a user.
 */
enum class PlatformRoleType(val value: Int) {
    UNKNOWN(0),
    OFFICIAL(1)
}
