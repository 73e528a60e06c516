package com.common.support.majlis.core.type

/**
 * Manager role of a room user.
 */
enum class ManagerRoleType(val value: Int) {
    UNKNOWN(0)
}
