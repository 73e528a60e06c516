package com.common.support.majlis.core.type

/**
 * Kind of diamond goods (`fType` of a trade goods item).
 */
enum class DiamondGoodsType(val value: Int) {
    WALLET(1)
}
