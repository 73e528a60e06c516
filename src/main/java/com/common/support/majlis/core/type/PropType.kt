package com.common.support.majlis.core.type

/**
 * Kind of a worn prop; the numbers are those of [StoreGoodsType].
 */
enum class PropType(val value: Int) {
    UNKNOWN(0),
    AVATAR_FRAME(1),
    BUBBLE(2),
    ROOM_THEME(4)
}
