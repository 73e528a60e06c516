/*
 * Renders a room chat message that quotes an earlier one: the quoted sender's nickname and text
 * appear above the new text inside a bubble. showData must run before any long press or swipe,
 * because it sets the lateinit model that the popup actions and moveEnd read. A long press tells
 * the adapter, then opens a popup on the bubble with copy, reply, report and delete actions. The
 * adapter's dismiss flows close that popup or the report dialog. A finished swipe stores the
 * message as the reply target and starts a reply.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgChatReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class ChatMsgReplyViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgChatReplyBinding>(activity) {
    /**
     * Holds the last popup shown so the dismiss flow can close it; it is not cleared when the
     * popup is dismissed.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * A weak reference, so get() can return null once the dialog has been collected.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null
    /**
     * Reading this before showData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ChatMsgReplyModel

    init {
        // Each instance starts its own collector that lives as long as the activity's
        // lifecycleScope; a false emission is ignored.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (!it) {
                    return@collect
                }
                val popup = popupWindow ?: return@collect
                popup.dismissSafely()
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (!it) {
                    return@collect
                }
                val dialog = reportDialog?.get()
                dialog?.dismissSafely()
            }
        }
    }

    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        // The popup is built later, in a callback posted through the adapter, after msgLongClick
        // has received the message id.
        msgAdapter.postDelayed {
            val view = contentBinding.viewBg
            val str = contentBinding.tvChat.text.toString()
            showRoomCopyReplyReportPopupWindow(view, str)
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, content: String) {
        // Both flags stay set while the popup is open, and the dismiss listener below resets both.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        popupWindow = RoomMsgOperationPopupWindow.showAll(view, false, {
            RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, content)
        }, {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendTextMsgModel)
        }, {
            val targetUser = data.srcUser
            // Reporting one's own message shows a toast and opens no dialog.
            if (targetUser.id == MajlisConfig.userId) {
                toastRes(R.string.majlis_room_msg_report_cannot_self)
                return@showAll
            }
            reportDialog = WeakReference(
                RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
            )
        }, {
            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
        }).apply {
            setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    override fun moveEnd(endX: Float) {
        super.moveEnd(endX)
        // If roomEngine or childMsgEngine is null, nothing is saved and no reply starts.
        MajlisCoreEngine.roomEngine?.childMsgEngine?.apply {
            saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgChatReplyBinding {
        return MajlisRecyclerItemRoomMsgChatReplyBinding.inflate(inflater)
    }

    /**
     * This type always reports false here, whatever setMoveIntercepted was given.
     */
    override val moveIntercepted: Boolean
        get() = false

    fun showData(data: ChatMsgReplyModel) {
        this.data = data
        showUserData(data)
        contentBinding.apply {
            // The bubble style comes from the user who sent the new message, not the one who is
            // quoted.
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())
            tvReplyName.text = data.replyMsgModel.srcUser.nickname
            with(RoomMsgBusinessCommonUtils) {
                // The quoted text is passed false as the third argument, while the new text below
                // is passed true.
                highTextWithAtUserClickable(
                    tvReplyMsg,
                    activity,
                    false,
                    data.replyMsgModel.content,
                    data.replyMsgModel.targetUsers
                )
                highTextWithAtUserClickable(
                    tvChat,
                    activity,
                    true,
                    data.sendTextMsgModel.content,
                    data.sendTextMsgModel.targetUsers
                )
            }

            /* click */
            viewReplyBg.unifiedClick {
                // A tap on the quote passes the new message's replyMsgId to the adapter.
                msgAdapter.replyClick.invoke(data.sendTextMsgModel.replyMsgId)
            }
            // The quote, the bubble and the text share one long-press handler, and each returns
            // true so the event is consumed.
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
            viewBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
            tvChat.setOnLongClickListener {
                dealWithLongClick()
                true
            }
        }
    }
}
