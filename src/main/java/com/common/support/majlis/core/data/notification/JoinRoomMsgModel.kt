/*
 * Room message whose id is passed up to RoomMsgModel, with an isJoined flag that is a var and so
 * can change after creation.
 */
package com.common.support.majlis.core.data.notification

import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      JoinRoomMsgModel
 * @Description:    加入房间消息
 */

data class JoinRoomMsgModel(override val id: String,var isJoined: Boolean) : RoomMsgModel(id) {

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                id +
                s.d(byteArrayOf(), "") + isJoined +
                ""
    }
}
