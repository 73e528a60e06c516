package com.common.support.majlis.core.type

/**
 * Whether a user account was deleted.
 */
enum class UserDeletedType(val value: Int) {
    UNKNOWN(0),
    DELETED(1)
}
