package com.common.support.majlis.core.type

/**
 * Red dots of the user pages.
 */
enum class UserRedDotType(val value: Int) {
    ILLEGAL(0),
    MEDAL(1),
    CUSTOMER_SERVICE(2)
}
