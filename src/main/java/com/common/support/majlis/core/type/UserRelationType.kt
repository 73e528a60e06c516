package com.common.support.majlis.core.type

/**
 * Relation to another user; the numbers are those of `UserConstants.UserRelationType`.
 */
enum class UserRelationType(val value: Int) {
    UNKNOWN(-1),
    NONE(0),
    FRIEND(1),
    REFUSE(-2)
}
