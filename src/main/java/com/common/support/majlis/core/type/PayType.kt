/*
 * Payment channels with an int value; UNRECOGNIZED takes -1, GOOGLE takes 1.
 */
package com.common.support.majlis.core.type

/**
 * Payment channel.
 */
enum class PayType(val value: Int) {
    UNRECOGNIZED(-1),
    GOOGLE(1)
}
