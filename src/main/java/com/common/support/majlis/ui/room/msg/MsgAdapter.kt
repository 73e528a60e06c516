/*
 * Feeds a room's message list into a RecyclerView by mapping each message model class to an
 * integer view type, building a matching message view for that type and binding the model into it.
 * Messages arrive one at a time through addData, as a whole list through setDataAndNotify, and as
 * per-field refreshes through updateItemAndNotify. That MsgChangeType payload is routed by the
 * three-argument onBindViewHolder to a helper that redraws only one part of a row. Every method
 * reads or changes the single dataList, whose indices are the adapter positions. Views report
 * clicks by message id, which the wrappers stored by setMsgLongClickListener and
 * setReplyClickListener turn back into positions.
 */
package com.common.support.majlis.ui.room.msg

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.ContributeTop5ChangeMsgModel
import com.common.support.majlis.core.data.notification.FollowRoomMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.JoinRoomMsgModel
import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.data.notification.MemberLevelChangeMsgModel
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.core.data.notification.NewMemberMsgModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.PassMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.PlatformGuideMsgModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.MsgChangeType
import com.common.support.majlis.db.utils.logD
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.view.AnnouncementMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.AvatarFrameMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.AvatarFrameMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.BatchGiftMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.BatchGiftMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.ChatMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.ChatMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.CommonMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.ContributeTop5ChangeMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.EmojiMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.EmojiMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.FollowMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.GiftMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.GiftMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.JoinMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.LuckyDrawMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.LuckyNumberMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.MemberLevelChangeMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewManagerMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewMemberMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.NewUserInRoomMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PassMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PictureMsgReplyViewGroup
import com.common.support.majlis.ui.room.msg.view.PictureMsgViewGroup
import com.common.support.majlis.ui.room.msg.view.PlatformGuideMsgViewGroup
import com.common.support.majlis.ui.room.LoadMoreState
import com.common.support.majlis.ui.room.msg.view.UserMsgViewGroup

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The activity supplies the context for every message view and the lifecycleScope for flow
 * emissions. The roomEngine's destroyed state, together with the activity's, gates full binds.
 */
class MsgAdapter(
    private val activity: AppCompatActivity,
    private val roomEngine: RoomEngine
) : RecyclerView.Adapter<MsgAdapter.ViewHolder>() {

    private val logTag: String = MsgAdapter::class.java.simpleName

    /**
     * Backing store for the list. Position i in the RecyclerView is dataList[i], so every change
     * here must be followed by the matching notify call or RecyclerView's view of the list goes
     * out of step.
     */
    private val dataList = mutableListOf<RoomMsgModel>()

    /**
     * Created with default arguments, so it has no replay and no buffer. emit suspends until
     * current collectors take the value, and a value emitted while nobody collects is lost.
     */
    internal val dismissPopupWindowFlow = MutableSharedFlow<Boolean>()

    internal val dismissDialogFlow = MutableSharedFlow<Boolean>()

    /**
     * Takes a message id and is set only by setMsgLongClickListener. Invoking it before that
     * setter has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var msgLongClick: (String) -> Unit

    /**
     * Takes a message id and is set only by setReplyClickListener. Like msgLongClick, it must be
     * assigned before any view calls it.
     */
    internal lateinit var replyClick: (String) -> Unit

    /**
     * Linear scan that returns the first index whose id equals msgId, or -1. A null msgId matches
     * only a model whose id is itself null.
     */
    @MainThread
    private fun findPosition(msgId: String?) = dataList.indexOfFirst { it.id == msgId }

    @MainThread
    private fun updateAvatar(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is UserMsgViewGroup<*> && model is RoomUserMsgModel) {
            item.updateAvatar(model.srcUser)
        }
    }

    @MainThread
    private fun updateAvatarFrame(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is UserMsgViewGroup<*> && model is RoomUserMsgModel) {
            item.updateAvatarFrame(model.srcUser)
        }
    }

    @MainThread
    private fun updateMarkLayout(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is UserMsgViewGroup<*> && model is RoomUserMsgModel) {
            item.updateMarkLayout(model.srcUser)
        }
    }

    @MainThread
    private fun updatePicture(holder: ViewHolder, position: Int) {
        logD(logTag) { s.d(byteArrayOf(), "") + position }
        val item = holder.item
        val model = dataList[position]
        if (item is PictureMsgViewGroup && model is PictureMsgModel) {
            item.updatePicture(model)
        }
    }

    @MainThread
    private fun updateRoleLayout(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is UserMsgViewGroup<*> && model is RoomUserMsgModel) {
            item.updateRoleView(model.srcUser)
        }
    }

    @MainThread
    private fun updateUserName(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is UserMsgViewGroup<*> && model is RoomUserMsgModel) {
            item.updateUserName(model.srcUser)
        }
    }

    @MainThread
    private fun updateWelcomeNewUser(holder: ViewHolder, position: Int) {
        val item = holder.item
        val model = dataList[position]
        if (item is NewUserInRoomMsgViewGroup && model is NewUserInRoomMsgModel) {
            item.updateWelcomeNewUser(model)
        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Each value
     * must stay unique, and any id without a branch in onCreateViewHolder, DEFAULT included, gets
     * a CommonMsgViewGroup.
     */
    companion object {
        // 房间内所有的消息
        private const val DEFAULT = 0
        private const val PLATFORM_GUIDE = 1
        private const val ANNOUNCEMENT = 2
        private const val CHAT = 3
        private const val LUCKY_NUMBER = 4
        private const val FOLLOW_ROOM = 5
        private const val JOIN_ROOM = 6
        private const val DIAMOND_GIFT = 8
        private const val NEW_MEMBER = 9
        private const val NEW_MANAGER = 10
        private const val MEMBER_LEVEL_CHANGE = 12
        private const val CONTRIBUTE_TOP5_CHANGE = 13
        private const val CHAT_REPLY = 14
        private const val DIAMOND_GIFT_REPLY = 15
        private const val AVATAR_FRAME = 16
        private const val AVATAR_FRAME_REPLY = 17
        private const val BATCH_DIAMOND_GIFT = 18
        private const val BATCH_DIAMOND_GIFT_REPLY = 19
        private const val TIMER = 20
        private const val EMOJI = 21
        private const val EMOJI_REPLY = 22
        private const val LUCKY_DRAW = 23
        private const val PICTURE = 24
        private const val PICTURE_REPLY = 25
        private const val NEW_USER_IN_ROOM = 26
        private const val PASS = 27
    }

    @MainThread
    fun addData(roomMsgModel: RoomMsgModel) {
        // New messages always go to the end of the list, so the insert is reported at the last
        // index.
        dataList.add(roomMsgModel)
        notifyItemInserted(dataList.size - 1)
        // Caps the list. For example, when this add brings the size to 300, takeLast(200) keeps
        // the newest 200 and rows 0..99 are reported removed, so the count drops by exactly 100.
        if (dataList.size >= 300) {
            // Emits true on dismissPopupWindowFlow because every remaining row moves up 100
            // positions after the trim. The emit is launched in a coroutine so this main-thread
            // call does not suspend.
            activity.lifecycleScope.launch {
                dismissPopupWindowFlow.emit(true)
            }
            val temp = dataList.takeLast(200)
            dataList.clear()
            dataList.addAll(temp)
            notifyItemRangeRemoved(0, 100)
        }
    }

    @MainThread
    fun deleteData(roomMsgModel: RoomMsgModel) {
        // indexOf compares with equals, so the argument must equal an entry already in the list.
        // An unknown message returns early, with no removal and no DELETE_MSG notification.
        val index = dataList.indexOf(roomMsgModel)
        if (index == -1) return
        dataList.removeAt(index)
        notifyItemRemoved(index)
        // Published only after the row has been removed and RecyclerView has been notified.
        NotificationPublisher.publishNotification(
            NotificationEvent.DELETE_MSG,
            Unit
        )
    }

    /**
     * Returns the position of the first AnnouncementMsgModel, or -1 when none is in the list.
     */
    fun findAnnouncementPosition(): Int {
        return dataList.indexOfFirst { it is AnnouncementMsgModel }
    }

    /**
     * The `when` takes the first matching branch. If one model class extends another, the subclass
     * check must come before its parent's, or the parent's view type is chosen. Unknown models
     * fall to DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        val model = dataList[position]
        return when {
            model is PlatformGuideMsgModel -> PLATFORM_GUIDE
            model is AnnouncementMsgModel -> ANNOUNCEMENT
            model is ChatMsgModel -> CHAT
            model is LuckyNumberMsgModel -> LUCKY_NUMBER
            model is FollowRoomMsgModel -> FOLLOW_ROOM
            model is JoinRoomMsgModel -> JOIN_ROOM
            model is GiftMsgModel -> DIAMOND_GIFT
            model is BatchGiftMsgModel -> BATCH_DIAMOND_GIFT
            model is NewManagerMsgModel -> NEW_MANAGER
            model is NewMemberMsgModel -> NEW_MEMBER
            model is MemberLevelChangeMsgModel -> MEMBER_LEVEL_CHANGE
            model is ContributeTop5ChangeMsgModel -> CONTRIBUTE_TOP5_CHANGE
            model is ChatMsgReplyModel -> CHAT_REPLY
            model is GiftMsgReplyModel -> DIAMOND_GIFT_REPLY
            model is BatchGiftMsgReplyModel -> BATCH_DIAMOND_GIFT_REPLY
            model is AvatarFrameMsgModel -> AVATAR_FRAME
            model is AvatarFrameMsgReplyModel -> AVATAR_FRAME_REPLY
            model is SendEmojiMsgModel -> EMOJI
            model is SendEmojiMsgReplyModel -> EMOJI_REPLY
            model is LuckyDrawMsgModel -> LUCKY_DRAW
            model is PictureMsgModel -> PICTURE
            model is PictureMsgReplyModel -> PICTURE_REPLY
            model is NewUserInRoomMsgModel -> NEW_USER_IN_ROOM
            model is PassMsgModel -> PASS
            else -> DEFAULT
        }
    }

    @MainThread
    internal fun getListGroupByMsgType(
        msgId: String,
        list: List<Class<*>>,
        count: Int = 15
    ): List<RoomUserMsgModel> {
        val desRoomMsgModelList = mutableListOf<RoomUserMsgModel>()
        // Stays 0 when msgId is not among the filtered models, which makes the window start at the
        // beginning.
        var centerPosition = 0
        dataList.forEachIndexed { _, model ->
            if (model is RoomUserMsgModel && list.contains(model.javaClass)) {
                desRoomMsgModelList.add(model)
                if (msgId == model.id) {
                    centerPosition = desRoomMsgModelList.size - 1
                }
            }
        }
        val listSize = desRoomMsgModelList.size
        // With count 15 and half = 7 on a 40-item list: center 3 gives 0..14, center 36 gives
        // 25..39, and center 20 gives 13..27. In each case the window holds 15 items.
        val resultData = if (listSize > count) {
            when {
                centerPosition < count / 2 -> desRoomMsgModelList.subList(0, count)
                centerPosition >= listSize - count / 2 -> desRoomMsgModelList.subList(
                    listSize - count,
                    listSize
                )
                else -> desRoomMsgModelList.subList(
                    centerPosition - count / 2,
                    centerPosition - count / 2 + count
                )
            }
        } else desRoomMsgModelList
        return resultData
    }

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun setDataAndNotify(newList: List<RoomMsgModel>) {
        // Replaces everything and redraws every row, so any positions held elsewhere become stale.
        dataList.clear()
        dataList.addAll(newList)
        notifyDataSetChanged()
    }

    @MainThread
    fun updateItemAndNotify(newData: RoomMsgModel, type: MsgChangeType) {
        // Only newData's id is used. The entry already stored in dataList is not replaced, so the
        // partial bind redraws from whatever object that entry holds. Nothing happens when the id
        // is absent.
        val index = dataList.indexOfFirst { it.id == newData.id }
        if (index >= 0) {
            // Passing the MsgChangeType as the payload sends the refresh to the three-argument
            // onBindViewHolder.
            notifyItemChanged(index, type)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun updateShowBgAnimData(position: Int) {
        // A position at or past the end is ignored. Otherwise the flag is set on the stored model
        // and every row is rebound.
        if (position >= dataList.size) return
        dataList[position].showBgAnim = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The message views that also receive this adapter get it as their second constructor
        // argument.
        return when (viewType) {
            PLATFORM_GUIDE -> ViewHolder(PlatformGuideMsgViewGroup(activity))
            ANNOUNCEMENT -> ViewHolder(AnnouncementMsgViewGroup(activity))
            CHAT -> ViewHolder(ChatMsgViewGroup(activity, this))
            LUCKY_NUMBER -> ViewHolder(LuckyNumberMsgViewGroup(activity))
            FOLLOW_ROOM -> ViewHolder(FollowMsgViewGroup(activity))
            JOIN_ROOM -> ViewHolder(JoinMsgViewGroup(activity))
            DIAMOND_GIFT -> ViewHolder(GiftMsgViewGroup(activity, this))
            BATCH_DIAMOND_GIFT -> ViewHolder(BatchGiftMsgViewGroup(activity, this))
            NEW_MANAGER -> ViewHolder(NewManagerMsgViewGroup(activity))
            NEW_MEMBER -> ViewHolder(NewMemberMsgViewGroup(activity))
            MEMBER_LEVEL_CHANGE -> ViewHolder(MemberLevelChangeMsgViewGroup(activity))
            CONTRIBUTE_TOP5_CHANGE -> ViewHolder(ContributeTop5ChangeMsgViewGroup(activity))
            CHAT_REPLY -> ViewHolder(ChatMsgReplyViewGroup(activity, this))
            DIAMOND_GIFT_REPLY -> ViewHolder(GiftMsgReplyViewGroup(activity, this))
            AVATAR_FRAME_REPLY -> ViewHolder(AvatarFrameMsgReplyViewGroup(activity, this))
            BATCH_DIAMOND_GIFT_REPLY -> ViewHolder(BatchGiftMsgReplyViewGroup(activity, this))
            AVATAR_FRAME -> ViewHolder(AvatarFrameMsgViewGroup(activity, this))
            PICTURE -> ViewHolder(PictureMsgViewGroup(activity, this))
            PICTURE_REPLY -> ViewHolder(PictureMsgReplyViewGroup(activity, this))
            EMOJI -> ViewHolder(EmojiMsgViewGroup(activity, this))
            EMOJI_REPLY -> ViewHolder(EmojiMsgReplyViewGroup(activity, this))
            LUCKY_DRAW -> ViewHolder(LuckyDrawMsgViewGroup(activity))
            NEW_USER_IN_ROOM -> ViewHolder(NewUserInRoomMsgViewGroup(activity))
            PASS -> ViewHolder(PassMsgViewGroup(activity))
            else -> ViewHolder(CommonMsgViewGroup(activity))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding once the activity or the room engine is shutting down. A recycled view
        // then keeps showing whatever it displayed before.
        if (activity.isDestroyed || activity.isFinishing || roomEngine.isDestroyed()) return
        val item = holder.item
        val model = dataList[position]
        if (item is PictureMsgViewGroup) {
            logD(logTag) { s.d(byteArrayOf(), "") + position }
        }
        when {
            item is PlatformGuideMsgViewGroup -> item.showData()
            item is AnnouncementMsgViewGroup -> item.showData(roomEngine, model as AnnouncementMsgModel)
            item is ChatMsgViewGroup -> item.showData(model as ChatMsgModel)
            item is LuckyNumberMsgViewGroup -> item.showData(model as LuckyNumberMsgModel)
            item is FollowMsgViewGroup -> item.showData(roomEngine, model as FollowRoomMsgModel)
            item is JoinMsgViewGroup -> item.showData(roomEngine, model as JoinRoomMsgModel)
            item is GiftMsgViewGroup -> item.showData(model as GiftMsgModel)
            item is BatchGiftMsgViewGroup -> item.showData(model as BatchGiftMsgModel)
            item is NewManagerMsgViewGroup -> item.showData(model as NewManagerMsgModel)
            item is NewMemberMsgViewGroup -> item.showData(model as NewMemberMsgModel)
            item is MemberLevelChangeMsgViewGroup -> item.showData(model as MemberLevelChangeMsgModel)
            item is ContributeTop5ChangeMsgViewGroup -> item.showData(model as ContributeTop5ChangeMsgModel)
            item is ChatMsgReplyViewGroup -> item.showData(model as ChatMsgReplyModel)
            item is GiftMsgReplyViewGroup -> item.showData(model as GiftMsgReplyModel)
            item is BatchGiftMsgReplyViewGroup -> item.showData(model as BatchGiftMsgReplyModel)
            item is AvatarFrameMsgViewGroup -> item.showData(model as AvatarFrameMsgModel)
            item is AvatarFrameMsgReplyViewGroup -> item.showData(model as AvatarFrameMsgReplyModel)
            item is EmojiMsgViewGroup -> item.showData(model as SendEmojiMsgModel)
            item is EmojiMsgReplyViewGroup -> item.showData(model as SendEmojiMsgReplyModel)
            item is LuckyDrawMsgViewGroup -> item.showData(model as LuckyDrawMsgModel)
            item is PictureMsgViewGroup -> item.showData(model as PictureMsgModel)
            item is PictureMsgReplyViewGroup -> item.showData(model as PictureMsgReplyModel)
            item is NewUserInRoomMsgViewGroup -> {
                item.showData(model as NewUserInRoomMsgModel)
            }
            item is PassMsgViewGroup -> item.showData(model as PassMsgModel)
            else -> Unit
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read. When RecyclerView delivers several queued MsgChangeType
        // payloads together, the later ones are not applied.
        if (payloads.isNotEmpty() && payloads[0] is MsgChangeType) {
            val payload = payloads[0] as MsgChangeType
            when (payload) {
                MsgChangeType.AVATAR_FRAME -> updateAvatarFrame(holder, position)
                // VIP_LEVEL and CONTRIBUTE both redraw the same mark layout from srcUser.
                MsgChangeType.VIP_LEVEL -> updateMarkLayout(holder, position)
                MsgChangeType.CONTRIBUTE -> updateMarkLayout(holder, position)
                MsgChangeType.ROLE -> updateRoleLayout(holder, position)
                MsgChangeType.USER_NAME -> updateUserName(holder, position)
                MsgChangeType.AVATAR -> updateAvatar(holder, position)
                MsgChangeType.PICTURE -> updatePicture(holder, position)
                MsgChangeType.WELCOME_NEW_USER -> updateWelcomeNewUser(holder, position)
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            // With no payload, or a payload that is not a MsgChangeType, the base implementation
            // runs the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Same value as getItemCount, for callers outside the RecyclerView contract.
     */
    fun dataSize(): Int = dataList.size

    /**
     * 历史消息加载状态
     */
    private var loadMoreState: LoadMoreState? = null

    @MainThread
    fun updateLoadMoreStateAndNotify(state: LoadMoreState) {
        loadMoreState = state
    }

    /**
     * 是否有消息弹窗正在显示
     */
    internal var hasPopupWindowShowing = false

    /**
     * Wraps the listener so views can report a message id. The id is converted to the row's
     * current position when the long click occurs, and clicks on ids no longer in the list are
     * dropped.
     */
    @MainThread
    fun setMsgLongClickListener(listener: (position: Int) -> Unit) {
        msgLongClick = {
            val position = findPosition(it)
            if (position != -1) {
                listener(position)
            }
        }
    }

    @MainThread
    fun setReplyClickListener(listener: (position: Int) -> Unit) {
        // Same id-to-position translation as the long-click wrapper, used for reply clicks.
        replyClick = {
            val position = findPosition(it)
            if (position != -1) {
                listener(position)
            }
        }
    }

    /**
     * Queues function on the main thread through the window's decor view, so it runs after at
     * least delay milliseconds, 50 by default.
     */
    fun postDelayed(delay: Long = 50, @MainThread function: () -> Unit) {
        activity.window.decorView.postDelayed(
            { function() },
            delay
        )
    }

    /**
     * Holds the message view itself, which the bind methods type-check to decide what to draw.
     */
    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item)
}
