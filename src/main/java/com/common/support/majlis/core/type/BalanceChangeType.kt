package com.common.support.majlis.core.type

/**
 * Kind of a balance change record.
 */
enum class BalanceChangeType(val value: Int) {
    OTHER(0)
}
