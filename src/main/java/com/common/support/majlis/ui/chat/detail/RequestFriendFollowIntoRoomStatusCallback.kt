/*
 * Error callback that ignores the code and message and reports that the friend cannot be followed
 * into the room.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 请求好友跟随进房间状态回调
 */
internal class RequestFriendFollowIntoRoomStatusCallback(
    private val canFollowIntoRoom: ((Boolean) -> Unit)
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        canFollowIntoRoom(false)
    }

}
