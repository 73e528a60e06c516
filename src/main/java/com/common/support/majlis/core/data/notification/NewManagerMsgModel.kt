/*
 * Room message naming a new manager by user id and name.
 */
package com.common.support.majlis.core.data.notification

data class NewManagerMsgModel(
    override val id: String,
    val userId: Long,
    val userName: String,
) : RoomMsgModel(id)
