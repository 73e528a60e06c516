package com.common.support.majlis.core.data.notification

/**
 * 关注房间
 */
data class FollowRoomMsgModel(
    override val id: String, var isFollowed: Boolean
) : RoomMsgModel(id)
