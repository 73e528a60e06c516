/*
 * Forwards the friend's nullable online room id unchanged to
 * ChatDetailSingle.handleFriendOnlineRoom.
 */
package com.common.support.majlis.ui.chat.detail

class ChatDetailSingleHandleOnlineRoom(private val source: ChatDetailSingle) : (Long?) -> Unit {
    override fun invoke(roomId: Long?) {
        source.handleFriendOnlineRoom(roomId)
    }
}
