/*
 * Renders the paged message list from PagingData of Any: the sentinel HEAD becomes the head row
 * and each ConversationWithMessageAndFriendModel becomes a conversation row. Click callbacks are
 * stored in fields by the set…Listener methods and read only at click time, so they can be set
 * after the views exist. The head row's system red point follows chatEngine's system unread count.
 */
package com.common.support.majlis.ui.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.core.data.request.ConversationWithMessageAndFriendModel
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.adapter.diff.ConversationModelDiffCallback
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisChatFragmentConversationHeadBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageConversationItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * The message list: a head row (activities, system notices, friend requests) and then the private
 * conversations, each with the friend and the latest message. The head row is the paging data's
 * first item, [HEAD].
 */
class ConversationAdapter(
    private val fragment: Fragment,
    private val chatEngine: ChatEngine,
    private val fromDialog: Boolean
) : PagingDataAdapter<Any, ConversationAdapter.ViewHolder>(DiffCallback) {

    /**
     * HEAD is a plain object matched by reference, so only this exact instance in the paging data
     * is drawn as the head row.
     */
    companion object {
        /** The head row's item. */
        val HEAD = Any()

        private const val TYPE_HEAD = 0
        private const val TYPE_CONVERSATION = 1
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var onActivitiesClick: (() -> Unit)? = null
    private var onSystemClick: (() -> Unit)? = null
    private var onFriendRequestClick: (() -> Unit)? = null
    private var onItemClick: ((ConversationWithMessageAndFriendModel) -> Unit)? = null
    private var onItemLongClick: ((View, ConversationWithMessageAndFriendModel) -> Unit)? = null

    fun setClActivitiesOnClickListener(listener: () -> Unit) {
        onActivitiesClick = listener
    }

    fun setClSystemOnClickListener(listener: () -> Unit) {
        onSystemClick = listener
    }

    fun setClFriendRequestOnClickListener(listener: () -> Unit) {
        onFriendRequestClick = listener
    }

    fun setOnItemOnClickListener(listener: (ConversationWithMessageAndFriendModel) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: (View, ConversationWithMessageAndFriendModel) -> Unit) {
        onItemLongClick = listener
    }

    /**
     * peek reads the item without making the pager load pages around position; any item other than
     * HEAD, even a null placeholder, gets the conversation type.
     */
    override fun getItemViewType(position: Int): Int =
        if (peek(position) === HEAD) TYPE_HEAD else TYPE_CONVERSATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != TYPE_HEAD) {
            return ViewHolder(MajlisChatMessageConversationItemBinding.inflate(inflater, parent, false))
        }
        val head = MajlisChatFragmentConversationHeadBinding.inflate(inflater, parent, false)
        // Head listeners are attached once per created head holder, since the head has no model;
        // they go through the fields, so listeners set later still fire.
        head.clActivities.unifiedClick { onActivitiesClick?.invoke() }
        head.clSystem.unifiedClick { onSystemClick?.invoke() }
        head.clFriendRequest.unifiedClick { onFriendRequestClick?.invoke() }
        // The activities and friend-request red points are hidden here, and nothing in this
        // adapter shows them again.
        head.tvActivitiesRedPoint.gone()
        head.tvFriendRequestRedPoint.gone()
        // viewLifecycleOwner throws if the fragment has no view, so head holders have to be
        // created while the fragment's view exists.
        fragment.viewLifecycleOwner.observe(chatEngine.querySystemUnreadCount()) {
            head.tvSystemRedPoint.showUnread(it)
        }
        return ViewHolder(head)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Head holders bind nothing here; their content is set when they are created.
        val binding = holder.binding as? MajlisChatMessageConversationItemBinding ?: return
        // getItem returns null for placeholders, and anything that is not a conversation model
        // leaves the row as last bound.
        val model = getItem(position) as? ConversationWithMessageAndFriendModel ?: return
        bindConversation(binding, model)
        // Listeners are set again on every bind, so a recycled row reports the model it now shows.
        binding.root.unifiedClick { onItemClick?.invoke(model) }
        binding.root.setOnLongClickListener { view ->
            onItemLongClick?.invoke(view, model)
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindConversation(binding: MajlisChatMessageConversationItemBinding, model: ConversationWithMessageAndFriendModel) {
        val friend = model.friendInfo
        val message = model.chatMessage
        ImageUtil.setUserAvatar(binding.ivAvatar, friend?.headerUrl.orEmpty())
        binding.ivAvatarFrame.setFrame(friend?.avatarFrameModel)
        binding.tvName.text = friend?.name.orEmpty()
        // With no latest message the line is blank, a message flagged isFuture shows the fixed
        // future-message string in place of its text, and otherwise its text content is shown,
        // blank if null.
        binding.tvMessage.text = when {
            message == null -> ""
            message.isFuture -> binding.root.context.getString(R.string.majlis_chat_message_future)
            else -> message.msgInfo.textContent.orEmpty()
        }
        binding.layoutDate.tvDate.text = MajlisDateUtils.chatTimeByYear(model.conversation.updateTime)
        binding.layoutMessageStatus.root.gone()
        binding.tvUnread.showUnread(model.conversation.unreadMsgCount)
        // Rows shown inside a dialog drop the divider line.
        if (fromDialog) binding.viewLine.gone() else binding.viewLine.visible()
    }

    /**
     * Items are of mixed types: two conversation models defer to ConversationModelDiffCallback,
     * and any other pair, such as HEAD with HEAD, counts as the same only if it is one instance.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Any>() {
        private val conversations = ConversationModelDiffCallback()

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ConversationWithMessageAndFriendModel && newItem is ConversationWithMessageAndFriendModel) {
                conversations.areItemsTheSame(oldItem, newItem)
            } else oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ConversationWithMessageAndFriendModel && newItem is ConversationWithMessageAndFriendModel) {
                conversations.areContentsTheSame(oldItem, newItem)
            } else oldItem === newItem
    }
}
