/*
 * Room message for a new member, given as a RoomUserTinyModel with its id.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel

data class NewMemberMsgModel(
    override val id: String,
    val user: RoomUserTinyModel,
) : RoomMsgModel(id)
