package com.common.support.majlis.ui.ranking

/**
 * The lists of the ranking page: rooms by members or gifts, users by gifts sent or received, or by
 * recharge.
 */
enum class RankingType {
    ROOM_MEMBER,
    ROOM_GIFT,
    USER_SEND_GIFT,
    USER_RECEIVE_GIFT,
    USER_RECHARGE
}

val RankingType.isRoomType: Boolean
    get() = this == RankingType.ROOM_MEMBER || this == RankingType.ROOM_GIFT

val RankingType.isRoomMember: Boolean
    get() = this == RankingType.ROOM_MEMBER

val RankingType.isRoomGift: Boolean
    get() = this == RankingType.ROOM_GIFT

val RankingType.isUserGiftType: Boolean
    get() = this == RankingType.USER_SEND_GIFT || this == RankingType.USER_RECEIVE_GIFT

val RankingType.isUserRecharge: Boolean
    get() = this == RankingType.USER_RECHARGE
