/*
 * A room message that carries only an id, with no payload.
 */
package com.common.support.majlis.core.data.notification

data class PlatformGuideMsgModel(
        override val id: String,
) : RoomMsgModel(id)
