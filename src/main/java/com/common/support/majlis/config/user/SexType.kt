package com.common.support.majlis.config.user

/**
 * Sex of a user.
 */
enum class SexType(val value: Int) {
    UNSPECIFIED(0),
    MALE(1),
    FEMALE(2)
}
