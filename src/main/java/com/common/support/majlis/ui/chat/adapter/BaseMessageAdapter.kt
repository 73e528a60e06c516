/*
 * Turns paged chat messages into RecyclerView rows, with each row typed as the user's own message,
 * a friend's message, a header or a single empty-state row. getItemCount, getItemViewType and
 * onBindViewHolder all branch first on showEmptyView() and the raw paged count, so they must stay
 * consistent with each other. For normal rows the adapter calls the holder's bind, which fills the
 * content, send state and resend popup before handing off to the subclass. It then decides whether
 * to show the timestamp by comparing the row's time with the next item's.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback
import com.common.support.majlis.ui.chat.utils.showSendState
import com.common.support.majlis.ui.chat.widget.ChatMessageResendPopupWindow
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

/**
 * H lets subclasses supply their own holder type, while the base class relies only on the members
 * that BaseMessageViewHolder declares.
 */
abstract class BaseMessageAdapter<H : BaseMessageAdapter.BaseMessageViewHolder> :
    PagingDataAdapter<ChatMessageWithFriendModel, H>(ChatMessageModelDiffCallback()) {

    val logTag = this.javaClass.simpleName

    companion object {
        /**
         * These are consecutive values 0 to 3, and getItemViewType returns the literals 0 and 1,
         * which must stay equal to MESSAGE_VIEW_TYPE_ME and MESSAGE_VIEW_TYPE_FRIEND.
         */
        const val MESSAGE_VIEW_TYPE_ME = 0
        const val MESSAGE_VIEW_TYPE_FRIEND = MESSAGE_VIEW_TYPE_ME + 1
        const val MESSAGE_VIEW_TYPE_EMPTY = MESSAGE_VIEW_TYPE_FRIEND + 1
        const val MESSAGE_VIEW_TYPE_HEADER = MESSAGE_VIEW_TYPE_EMPTY + 1

        //最大时间区别（单位毫秒）
        private const val MAX_TIME_DIFFERENCE = 300000L
    }

    /**
     * Each engine is resolved from MajlisCoreEngine on first access, not when the adapter is
     * built.
     */
    val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine }
    val chatEngine: ChatEngine by lazy { userEngine.childChatEngine }
    val friendEngine: FriendEngine by lazy { userEngine.childFriendEngine }

    /**
     * Subclasses can override this to change how the timestamp row is formatted.
     */
    open fun createChatTime(time: Long): String {
        return MajlisDateUtils.chatTime(time)
    }

    /**
     * Subclasses return true to get one empty-state row when no paged data is present.
     */
    open fun showEmptyView(): Boolean = false

    /**
     * With showEmptyView() true and zero paged items the count is 1, which is the empty row. In
     * every other case it is the paged count.
     */
    override fun getItemCount(): Int {
        return if (showEmptyView()) {
            if (super.getItemCount() == 0) {
                1
            } else {
                super.getItemCount()
            }
        } else {
            super.getItemCount()
        }
    }

    /**
     * A row is a header if its item has the fixed createTime checked in isHeaderView, and it is ME
     * only when chatMessage.isMe is true. A null item or null chatMessage, such as an unloaded
     * placeholder, falls through to 1, the friend type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showEmptyView()) {
            if (super.getItemCount() == 0) {
                MESSAGE_VIEW_TYPE_EMPTY
            } else {
                if (isHeaderView(position)) {
                    return MESSAGE_VIEW_TYPE_HEADER
                } else {
                    return if (getItem(getPositionInDataSource(position))?.chatMessage?.isMe == true) {
                        0
                    } else {
                        1
                    }
                }
            }
        } else {
            if (isHeaderView(position)) {
                return MESSAGE_VIEW_TYPE_HEADER
            } else {
                return if (getItem(getPositionInDataSource(position))?.chatMessage?.isMe == true) {
                    0
                } else {
                    1
                }
            }
        }
    }

    /**
     * The empty row is never bound. A header whose item is still null returns before binding, and
     * checkShowTime runs after bind so it sees the holder's tvTime.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        if (showEmptyView()) {
            if (super.getItemCount() == 0) {
                return
            } else {
                if (isHeaderView(position)) {
                    holder.bindHeaderView(position, getItem(getPositionInDataSource(position)) ?: return)
                } else {
                    getItem(getPositionInDataSource(position))?.let { holder.bind(position, it) }
                    checkShowTime(holder, getPositionInDataSource(position))
                }
            }
        } else {
            if (isHeaderView(position)) {
                holder.bindHeaderView(position, getItem(getPositionInDataSource(position)) ?: return)
            } else {
                getItem(getPositionInDataSource(position))?.let { holder.bind(position, it) }
                checkShowTime(holder, getPositionInDataSource(position))
            }
        }
    }

    /**
     * This is an identity mapping for now, so adapter positions equal data positions.
     */
    private fun getPositionInDataSource(position: Int): Int {
        return position
    }

    /**
     * The row at position+1 is the neighbour compared against. If it is past the end or not yet
     * loaded, the time is shown. For example, 1,000,000 minus 700,000 gives 300,000, which reaches
     * MAX_TIME_DIFFERENCE, so the time is shown, while a gap of 299,999 hides it.
     */
    private fun checkShowTime(holder: BaseMessageViewHolder, position: Int) {
        val chatMessage = getItem(position)?.chatMessage ?: return
        val preChatMessage = getItemOrNull(position + 1)?.chatMessage
        val showTime = if (preChatMessage == null) {
            true
        } else {
            (chatMessage.createTime - preChatMessage.createTime) >= MAX_TIME_DIFFERENCE
        }
        showTime.let {
            if (it) {
                holder.tvTime.visible()
                holder.tvTime.setTextColor(color(R.color.majlis_FC13))
                holder.tvTime.text = createChatTime(chatMessage.createTime)
            } else {
                holder.tvTime.gone()
            }
        }
    }

    /**
     * The bounds check keeps getItem from being called past the last index on the final row.
     */
    private fun getItemOrNull(position: Int): ChatMessageWithFriendModel? {
        return if (position < super.getItemCount()) {
            getItem(position)
        } else
            null
    }

    /**
     * Only a non-null item whose createTime equals exactly this constant counts as a header.
     */
    private fun isHeaderView(position: Int): Boolean {
        val item = getItem(getPositionInDataSource(position))
        var hasHeaderView = false
        if (item != null && item.chatMessage?.createTime == 1000000000000000L) {
            hasHeaderView = true
        }
        return hasHeaderView
    }

    /**
     * resend is optional, and when it is null the popup's callback does nothing.
     */
    abstract class BaseMessageViewHolder(
        private val view: View,
        private val resend: ((ChatMessageModel) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Every item layout used with this holder must contain all five view ids, or findViewById
         * fails at construction.
         */
        internal val tvTime: TextView = view.findViewById(R.id.tv_date)
        val ivAvatar: ShapeableImageView = view.findViewById(R.id.iv_message_avatar)
        val ivAvatarFrame: UserAvatarFrameView = view.findViewById(R.id.iv_message_avatar_frame)
        val flMessageContent: FrameLayout = view.findViewById(R.id.fl_message_content)
        val ivStatus: ImageView = view.findViewById(R.id.iv_message_status)

        /**
         * The order is content container, then send-state icon, then resend click, then the
         * subclass's own bind with the message and possibly-null friend.
         */
        internal fun bind(position: Int, model: ChatMessageWithFriendModel) {
            this.bindMessageContentContainer(model.chatMessage)
            this.bindSendState(model.chatMessage)
            this.bindStatus(model.chatMessage)
            this.bind(position, model.chatMessage, model.friendInfo)
        }

        /**
         * This does nothing by default, and subclasses override it to draw header rows.
         */
        open fun bindHeaderView(position: Int, model: ChatMessageWithFriendModel) {

        }

        /**
         * Only the user's own messages show a send-state icon, and friend messages leave ivStatus
         * untouched.
         */
        private fun bindSendState(model: ChatMessageModel) {
            if (!model.isMe) {
                return
            }
            ivStatus.showSendState(model.sendState)
        }

        /**
         * A click listener is set only when the subclass returns a resend anchor and the message
         * is the user's own. The popup's x offset is (width minus 80dp) / 2, so a 240px-wide view
         * with 80dp equal to 160px gives 40. Its y offset lifts the popup above the view by the
         * view's height plus 48dp.
         */
        private fun bindStatus(model: ChatMessageModel) {
            val sendFailView = getCanResendView(model) ?: return
            if (model.isMe) {
                ivStatus.unifiedClick {
                    view.context.let { ChatMessageResendPopupWindow(it, callback = { resend?.invoke(model) }) }
                        .apply {
                            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                        }.showAsDropDown(
                            sendFailView,
                            ((sendFailView.width - getDP(80)) / 2),
                            -(sendFailView.height + getDP(48)),
                            Gravity.TOP or Gravity.LEFT
                        )
                }
            }
        }


        /**
         * Returning null turns off the resend popup for this message.
         */
        abstract fun getCanResendView(model: ChatMessageModel): View?

        abstract fun bindMessageContentContainer(model: ChatMessageModel)

        /**
         * Subclasses fill their message-specific views here, after the shared state has been
         * bound.
         */
        abstract fun bind(position: Int, model: ChatMessageModel, friend: FriendModel?)

    }
}
