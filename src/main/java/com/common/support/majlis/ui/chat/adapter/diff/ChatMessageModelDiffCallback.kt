/*
 * Tells DiffUtil which chat message rows are the same item, keyed on the message's mid, and
 * whether each row needs rebinding, judged by whole-model equality. A flag in the companion object
 * can make every own message count as changed, so those rows are redrawn.
 */
package com.common.support.majlis.ui.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel

class ChatMessageModelDiffCallback :
    DiffUtil.ItemCallback<ChatMessageWithFriendModel>() {

    override fun areItemsTheSame(
        oldItem: ChatMessageWithFriendModel,
        newItem: ChatMessageWithFriendModel
    ): Boolean {
        return oldItem.chatMessage.mid == newItem.chatMessage.mid
    }

    override fun areContentsTheSame(
        oldItem: ChatMessageWithFriendModel,
        newItem: ChatMessageWithFriendModel
    ): Boolean {

        // Only messages with isMe set are affected; all other rows fall straight through to the
        // equality check.
        if (oldItem.chatMessage.isMe) {
            if (forceRefreshMyData) {
                return false
            }
        }

        return oldItem == newItem
    }

    companion object {
        // While set, the user's own messages are always treated as changed
        private var forceRefreshMyData = false
        fun setForceRefreshMyData() {
            // The flag is shared by every instance and stays set until clearForceRefreshMyData is
            // called.
            forceRefreshMyData = true
        }

        fun clearForceRefreshMyData() {
            forceRefreshMyData = false
        }
    }
}
