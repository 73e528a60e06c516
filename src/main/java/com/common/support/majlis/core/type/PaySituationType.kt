package com.common.support.majlis.core.type

/**
 * Where a payment starts.
 */
enum class PaySituationType {
    UNKNOWN,
    WALLET,
    QUICK_RECHARGE,
    GOODS,
    H5PAY
}
