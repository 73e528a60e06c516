/*
 * Passes the friend's room id, which may be null, straight to the success handler.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 请求好友所在房间 Id 成功回调
 */
internal class RequestFriendOnlineRoomSuccessCallback(
    private val onSuccess: ((roomId:Long?)->Unit)
):((Long?)->Unit) {
    override fun invoke(roomId: Long?) {
        onSuccess(roomId)
    }


}
