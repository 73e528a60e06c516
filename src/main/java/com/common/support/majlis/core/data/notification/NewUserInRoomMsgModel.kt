/*
 * Room message for a user entering a room; alreadyWelcome is its only field that can change after
 * creation.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean

data class NewUserInRoomMsgModel(
    override val id: String,
    val user: RoomUserBean,
    var alreadyWelcome: Boolean,
) : RoomMsgModel(id)
