/*
 * Room message holding a user and the level they now have, with its id passed to RoomMsgModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean

data class MemberLevelChangeMsgModel(
    override val id: String,
    val user: RoomUserBean,
    val level: Int,
) : RoomMsgModel(id)
