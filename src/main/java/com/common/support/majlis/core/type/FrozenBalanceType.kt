package com.common.support.majlis.core.type

/**
 * Frozen state of a user's balance; anything but NONE means the balance is frozen for a refund.
 */
enum class FrozenBalanceType(val value: Int) {
    NONE(0),
    ARREARS(1);

    companion object {
        fun hasArrears(type: FrozenBalanceType?): Boolean = type != null && type != NONE
    }
}
