/*
 * Applies backpack wear-prop results to the chat screen. For each user id in the list, it finds
 * that user's prop and updates the avatar frame and bubble for either the current user or the chat
 * friend.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.BackpackWearPropModel

class ChatDetailSingleUpdateAvatarFrames(
    private val userIdList: List<Long>,
    private val target: ChatDetailSingle
) : (List<BackpackWearPropModel>?) -> Unit {
    override fun invoke(propList: List<BackpackWearPropModel>?) {
        userIdList.forEach { userId ->
            val targetProp = propList?.firstOrNull { it.userId == userId }
            // Only the current user's branch calls notifyMyDataChange after updating.
            if (userId == MajlisConfig.userId) {
                target.updateMyAvatarFrame(targetProp?.avatarFrame)
                target.updateMyBubble(targetProp?.bubbleInfo)
                target.notifyMyDataChange()
            } else if (userId == target.friendModel.id) {
                target.updateFriendAvatarFrame(userId, targetProp?.avatarFrame)
                target.updateFriendBubble(userId, targetProp?.bubbleInfo)
            }
        }
    }
}
