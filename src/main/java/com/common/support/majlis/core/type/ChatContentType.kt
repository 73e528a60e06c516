package com.common.support.majlis.core.type

/**
 * Type of a chat message. SINGLE, SYSTEM and ACTIVITIES share their numbers with [ChatConvType].
 */
enum class ChatContentType(val value: Int) {
    UNKNOWN(0),
    SINGLE(1),
    SYSTEM(2),
    ACTIVITIES(3),
    FRIEND_REQUEST_AGREE(4),
    SEND_EMOJI(5),
    SEND_GIFT(6),
    ROOM_SHARE(7),
    SYSTEM_BACKSTAGE(8),
    SYSTEM_LEVEL_UPGRADE(9),
    SYSTEM_PUNISH(10),
    SYSTEM_RECHARGE_FIRST(11),
    SYSTEM_SALARY(12),
    SYSTEM_VIP(13),
    SYSTEM_VIP_REWARD(14),
    SYSTEM_BACKPACK_REWARD(15)
}
