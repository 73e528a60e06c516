/*
 * Renders one chat message row in a room's message list. showData stores the model, fills the user
 * info and bubble text, and makes a long-press on the text or bubble open a popup offering copy,
 * reply, report and delete. Two coroutines started in init listen to the adapter's flows and close
 * the popup or the report dialog when a true value arrives. Finishing a swipe saves the message as
 * the reply target. showData must run before any long-press or swipe, because data is lateinit.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgChatBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 *  description : 直播间聊天信息的自定义ViewGroup
 */
@SuppressLint("ViewConstructor")
class ChatMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgChatBinding>(activity) {

    /**
     * Holds the most recently shown popup so the adapter's dismiss flow can close it.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Weak reference, so this view does not keep the report dialog from being garbage collected.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null
    /**
     * Reading this before showData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ChatMsgModel

    init {
        // Each instance starts its own collectors. They run on the activity's lifecycleScope and
        // stop when the activity is destroyed.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect { dismiss ->
                if (dismiss) {
                    popupWindow?.dismissSafely()
                }
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect { dismiss ->
                if (dismiss) {
                    // get() returns null when no report was opened or the dialog has already been
                    // collected.
                    val dialog = reportDialog?.get()
                    if (null != dialog) {
                        dialog.dismissSafely()
                    }
                }
            }
        }
    }

    /**
     * 拦截行为,聊天消息不需要拦截
     */
    override val moveIntercepted: Boolean
        get() = false

    override fun createContentView(layoutInflater: LayoutInflater): MajlisRecyclerItemRoomMsgChatBinding {
        return MajlisRecyclerItemRoomMsgChatBinding.inflate(layoutInflater)
    }

    /**
     * First reports the message id to the adapter. The popup is then built on a later pass through
     * the adapter's postDelayed, not during the long-press callback itself.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            // Interception and the adapter's showing flag are set for the popup's lifetime. The
            // dismiss listener below clears both.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            popupWindow = RoomMsgOperationPopupWindow.showAll(contentBinding.viewBg,
                copyClick = {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(
                        activity,
                        contentBinding.tvChat.text.toString()
                    )
                },
                replyClick = {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                        activity,
                        data,
                        data.sendTextMsgModel
                    )
                },
                reportClick = {
                    if (data.srcUser.id == MajlisConfig.userId) {
                        // A user cannot report their own message. This is checked by comparing the
                        // sender id with the configured user id.
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                    } else {
                        reportDialog = WeakReference(
                            RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                                activity,
                                msgAdapter,
                                data.id
                            )
                        )
                    }
                },
                deleteClick = {
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                        activity,
                        msgAdapter,
                        data
                    )
                })
            // The listener is attached after showAll returns, so it covers every later dismissal,
            // including one triggered by the adapter's flow.
            popupWindow?.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    /**
     * Runs after the base swipe handling. The message is saved and replied to only when a room
     * engine exists; otherwise the swipe has no reply effect.
     */
    override fun moveEnd(dX: Float) {
        super.moveEnd(dX)
        MajlisCoreEngine.roomEngine?.let { roomEngine ->
            roomEngine.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    fun showData(data: ChatMsgModel) {
        this.data = data

        // 用户信息
        showUserData(data)

        // 消息内容
        contentBinding.run {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())
            RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
                tvChat,
                activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers)
            // MeasureSpec 0 means UNSPECIFIED in both dimensions, so measuredWidth is the text's
            // unconstrained width.
            tvChat.measure(0, 0)
            // Example: with bubbleWidth 200 and paddings of 12 and 12, the limit is getDP(176).
            // Text narrower than that gets its end constrained to the parent; wider text has that
            // constraint unset.
            val paddingWidth = MajlisBubbleUtil.bubbleConfig.run { paddingLeft + paddingRight }
            if (tvChat.measuredWidth
                < getDP(MajlisBubbleUtil.bubbleConfig.bubbleWidth - paddingWidth)
            ) {
                (tvChat.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                (tvChat.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
        }

        // 气泡和高亮长按操作
        contentBinding.run {
            // Both listeners return true to consume the long-press, and they share one handler so
            // either area opens the same popup.
            tvChat.setOnLongClickListener {
                dealWithLongClick()
                true
            }
            viewBg.setOnLongClickListener {
                dealWithLongClick()
                true
            }
        }
    }


}
