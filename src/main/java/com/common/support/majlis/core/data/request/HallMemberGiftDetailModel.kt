package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.type.RankingTimeInterval

/**
 * The first of one ranking in the hall: its picture and name, which ranking ([rankType]) and over which
 * period ([timeType]).
 */
data class HallMemberGiftDetailModel(
    val image: String,
    val name: String,
    val rankType: Int,
    val timeType: Int
) {

    /** A ranking of rooms (its picture is a room's). */
    val isRoomType: Boolean
        get() = rankType == RANK_ROOM_MEMBER || rankType == RANK_ROOM_GIFT

    fun getRankTimeType(): RankingTimeInterval = when (timeType) {
        TIME_DAY -> RankingTimeInterval.DATE_RANK_TYPE
        TIME_MONTH -> RankingTimeInterval.MONTH_RANK_TYPE
        TIME_LAST_WEEK -> RankingTimeInterval.LAST_WEEK_RANK_TYPE
        else -> RankingTimeInterval.WEEK_RANK_TYPE
    }

    /** Runs the action of this model's ranking. */
    fun typeConvert(
        roomMember: () -> Unit,
        roomGift: () -> Unit,
        userSend: () -> Unit,
        userReceive: () -> Unit,
        userRecharge: () -> Unit
    ) {
        when (rankType) {
            RANK_ROOM_MEMBER -> roomMember()
            RANK_ROOM_GIFT -> roomGift()
            RANK_USER_SEND -> userSend()
            RANK_USER_RECEIVE -> userReceive()
            RANK_USER_RECHARGE -> userRecharge()
        }
    }

    companion object {
        const val RANK_ROOM_MEMBER = 1
        const val RANK_ROOM_GIFT = 2
        const val RANK_USER_SEND = 3
        const val RANK_USER_RECEIVE = 4
        const val RANK_USER_RECHARGE = 5

        const val TIME_DAY = 0
        const val TIME_WEEK = 1
        const val TIME_MONTH = 2
        const val TIME_LAST_WEEK = 3
    }
}
