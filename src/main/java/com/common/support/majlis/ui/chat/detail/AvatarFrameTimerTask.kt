/*
 * Clears an avatar frame when invoked: the user's own through the chat engine, otherwise the
 * friend's on both the chat detail and the friend engine cache.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 清除头像框
 */
internal class AvatarFrameTimerTask(
    private val isMe: Boolean,
    private val chatDetail: ChatDetailSingle,
    private val userId: Long,
) : () -> Unit {
    override fun invoke() {
        if (isMe) {
            chatDetail.chatEngine.saveMyAvatarFrameInfo(null)
        } else {
            chatDetail.setFriendAvatarFrameInfo(null)
            // 将好友头像框信息同步缓存
            chatDetail.friendEngine.updateFriendAvatarFrameInfo(userId,null)
        }
        // Runs in both branches so the list redraws without the cleared frame.
        chatDetail.adapter.refresh()
    }
}
