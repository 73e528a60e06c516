/*
 * Holds a sent room message's id, its untyped content and the sender's user record.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel

open class BaseRoomSendMsgModel(
    val id: String,
    val msgContent: Any,
    val userInfo: RoomUserTinyModel
)
