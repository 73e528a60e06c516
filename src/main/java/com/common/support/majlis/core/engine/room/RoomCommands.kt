package com.common.support.majlis.core.engine.room

/**
 * Ids of the room long link's commands (msgHead of a BusinessReq) and pushes (msgHead of a
 * BusinessNotify) that enter, leave and run a room: its info, users, mics, roles, text and
 * pictures. Requests are LongLinkRoomCommandProto's; answers and pushes LongLinkClientProto's.
 * Joining the members with dues, and its push, are the room extras' (RoomExtraIds).
 */
internal object RoomCommands {

    // commands
    const val LOGIN = 5000
    const val JUMP_ROOM = 5001
    const val LOGOUT = 5002
    const val KICK_OUT = 5003
    const val ROOM_USER = 5004

    const val TAKE_MIC = 5010
    const val DOWN_MIC = 5011
    const val CHANGE_MIC = 5012
    const val LOCK_MIC = 5013
    const val UNLOCK_MIC = 5014
    const val INVITE_MIC = 5015
    const val MIC_UP_BY_INVITE = 5016
    const val KICK_MIC = 5017

    const val SAY_TEXT = 5020
    const val SEND_IMAGE = 5021

    const val SILENCE = 5030

    const val MEMBER_JOIN_BY_INVITE = 5041
    const val MEMBER_INVITE = 5042
    const val MEMBER_REMOVE = 5043
    const val MEMBER_UNJOIN = 5044
    const val MANAGER_UP = 5045
    const val MANAGER_DOWN = 5046

    const val REFRESH_USER_LIST = 5050
    const val LOAD_USER_LIST = 5051

    // pushes
    const val PUSH_USER_LOGIN = 4500
    const val PUSH_USER_LOGOUT = 4501
    const val PUSH_ROOM_INFO_CHANGE = 4502
    const val PUSH_ROOM_USER_KICK = 4503
    const val PUSH_ROOM_DELETED = 4504
    const val PUSH_WEAR_PROP = 4505
    const val PUSH_USER_INFO_CHANGE = 4506
    const val PUSH_NEW_USER_FIRST_ENTER = 4507

    const val PUSH_MIC_UP = 4510
    const val PUSH_MIC_DOWN = 4511
    const val PUSH_MIC_CHANGE = 4512
    const val PUSH_MIC_LOCKED = 4513
    const val PUSH_MIC_UNLOCKED = 4514
    const val PUSH_MIC_INVITE = 4515
    const val PUSH_MIC_KICK = 4516
    const val PUSH_MIC_UNLOCK_AND_UP = 4517

    const val PUSH_ROOM_USER_SILENCE = 4520

    const val PUSH_MEMBER_INVITE = 4530
    const val PUSH_MEMBER_UNJOIN = 4532
    const val PUSH_MEMBER_REMOVE = 4533
    const val PUSH_MANAGER_UP = 4534
    const val PUSH_MANAGER_DOWN = 4535

    // the ids the message models carry (RoomUserMsgModel.msgHead)
    const val PUSH_SAY_TEXT = 4053
    const val PUSH_GIFT = 4061
    const val PUSH_BATCH_GIFT = 4078
    const val PUSH_LUCKY_NUMBER = 4093
    const val PUSH_GAME_EMOJI = 4104
    const val PUSH_AVATAR_FRAME = 4106
    const val PUSH_PICTURE = 4108
    const val PUSH_LUCKY_DRAW = 4907
}
