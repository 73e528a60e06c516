package com.common.support.majlis.core.type

/**
 * Kinds of store goods.
 */
enum class StoreGoodsType(val value: Int) {
    FRAME(1),
    BUBBLE(2),
    PROFILE(3),
    THEME(4)
}
