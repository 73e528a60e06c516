/*
 * Tells DiffUtil that conversation rows with equal convId are the same item, so the row keeps its
 * position in the list, and that a row is rebound only when the whole model is no longer equal by
 * equals.
 */
package com.common.support.majlis.ui.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel

class ConversationModelDiffCallback :
    DiffUtil.ItemCallback<ConversationWithMessageAndFriendModel>() {

    override fun areItemsTheSame(
        oldItem: ConversationWithMessageAndFriendModel,
        newItem: ConversationWithMessageAndFriendModel
    ): Boolean {
        return oldItem.conversation.convId == newItem.conversation.convId
    }

    override fun areContentsTheSame(
        oldItem: ConversationWithMessageAndFriendModel,
        newItem: ConversationWithMessageAndFriendModel
    ): Boolean {
        return oldItem == newItem
    }
}
