/*
 * Renders a room chat message that replies to an emoji message: the replied-to sender's name and
 * emoji, the reply text with clickable @-mentions, and a bubble background. showData stores the
 * model and sets the listeners. A long press on the reply area, bubble or text goes through
 * dealWithLongClick to a copy/reply/report/delete popup. Two coroutines started in init dismiss
 * that popup or the report dialog when the adapter emits true. Finishing a drag (moveEnd) saves
 * the message as the reply target and starts a reply.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgEmojiReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class EmojiMsgReplyViewGroup constructor(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgEmojiReplyBinding>(activity) {

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgEmojiReplyBinding =
        MajlisRecyclerItemRoomMsgEmojiReplyBinding.inflate(inflater)

    /**
     * Set only by showData; the long-press, popup and moveEnd paths all read it, so using them
     * before showData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: SendEmojiMsgReplyModel

    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Held weakly, so the dismiss collector skips the dialog once it has been garbage collected.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    init {
        // Launched per instance on the activity's scope, so these collectors run until the
        // activity is destroyed, not until this view is recycled; false emissions are ignored.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (!it) return@collect
                popupWindow?.dismissSafely()
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (!it) return@collect
                reportDialog?.get()?.dismissSafely()
            }
        }
    }

    override val moveIntercepted: Boolean get() = false

    /**
     * 捕捉长按事件
     */
    private fun dealWithLongClick() {

        // The popup method repeats this call and adds its own delay, so one long press calls
        // msgLongClick twice before the popup appears.
        msgAdapter.msgLongClick(data.id)

        msgAdapter.postDelayed {
            val view = contentBinding.viewBg

            // Copies the displayed text, after mention highlighting, rather than the raw content
            // field.
            val message = contentBinding.tvChat.text.toString()

            showRoomCopyReplyReportPopupWindow(view, message)
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, message: String) {

        msgAdapter.msgLongClick(data.id)

        msgAdapter.postDelayed {
            // The dismiss listener below resets both flags, keeping them true only while the popup
            // is open.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                false,
                {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, message)
                },
                {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
                },
                {
                    //  如果是自己
                    if (data.srcUser.id == MajlisConfig.userId) {
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                        return@showAll
                    }
                    val dialog = RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                        activity,
                        msgAdapter,
                        data.id
                    )
                    // Only the report dialog is kept, so the dismissDialogFlow collector can close
                    // it.
                    reportDialog = WeakReference(dialog)
                },
                {
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                }
            )
            popupWindow?.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    override fun moveEnd(distance: Float) {
        super.moveEnd(distance)

        // With no room engine, the drag does nothing beyond the base class's handling.
        MajlisCoreEngine.roomEngine?.let { roomEngine ->
            roomEngine.childMsgEngine.saveReplyMsg(data)

            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    fun showData(data: SendEmojiMsgReplyModel) {
        this.data = data

        showUserData(data)

        // The bubble comes from the sender of this text message, while the name and emoji below
        // come from the replied-to message.
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())

        contentBinding.tvSrcName.text = data.replyMsgModel.srcUser.nickname
        EmojiUtils.showEmoji(contentBinding.ivEmoji, data.replyMsgModel.emojiId, data.replyMsgModel.resultNumber, false)

        RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
            contentBinding.tvChat,
            activity,
            true,
            data.sendTextMsgModel.content,
            data.sendTextMsgModel.targetUsers
        )

        // Passes the replied-to message's id, not this message's id.
        contentBinding.viewReplyBg.unifiedClick {
            msgAdapter.replyClick(data.replyMsgModel.msgId)
        }

        // Listeners are set again on each showData so they see the current data; returning true
        // consumes the long press so no click follows.
        contentBinding.viewReplyBg.setOnLongClickListener {
            dealWithLongClick()
            true
        }
        contentBinding.viewBg.setOnLongClickListener {
            dealWithLongClick()
            true
        }
        contentBinding.tvChat.setOnLongClickListener {
            dealWithLongClick()
            true
        }

    }

}
