package com.common.support.majlis.core.type

/**
 * Items of the recreation center.
 */
enum class RecreationItemType(val value: Int) {
    UNKNOWN(0)
}
