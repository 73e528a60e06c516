package com.common.support.majlis.core.engine

import com.common.support.majlis.core.type.RankingTimeInterval

/**
 * Ids of the room-link commands and pushes of a room's gifts, emojis, games, avatar frames, member
 * group and timed tasks. The literal push ids are the ones the message models carry.
 */
object RoomExtraIds {

    // commands (BusinessReq.msgHead)
    const val SEND_GIFT = 5100
    const val BATCH_SEND_GIFT = 5101
    const val SEND_MIC_EMOJI = 5102
    const val PLAY_LUCKY_NUMBER = 5103
    const val SET_LUCKY_NUMBER = 5104
    const val PLAY_LUCKY_DRAW = 5105
    const val SEND_AVATAR_FRAME = 5106
    const val GET_EXP_INFO = 5107
    const val TIMER_TASK_DONE = 5108
    const val UPDATE_MEMBER_GROUP_NAME = 5109

    /** Joining the room's member group, paying its dues (sent by the room's role engine). */
    const val JOIN_MEMBER = 5110

    // pushes (BusinessNotify.msgHead)
    const val NOTIFY_GIFT = 4061
    const val NOTIFY_BATCH_GIFT = 4078
    const val NOTIFY_LUCKY_NUMBER = 4093
    const val NOTIFY_GAME_EXPRESSION = 4104
    const val NOTIFY_AVATAR_FRAME = 4106
    const val NOTIFY_LUCKY_DRAW = 4907
    const val NOTIFY_MIC_EXPRESSION = 4600
    const val NOTIFY_EXPRESSION = 4601
    const val NOTIFY_LUCKY_NUMBER_SETTING = 4602
    const val NOTIFY_MEMBER_GROUP_NAME = 4603
    const val NOTIFY_MEMBER_JOIN = 4604
}

/** The period of a ranking as the requests carry it: 0 day, 1 week, 2 last week, 3 month. */
internal val RankingTimeInterval.rankType: Int
    get() = ordinal
