/*
 * Shows a room chat message that replies to an avatar-frame message: it binds the sender, bubble,
 * reply header, frame image and highlighted text, and wires long presses to an operations popup.
 * showData must run before any long press, popup action or moveEnd, because those read the
 * lateinit data. Two coroutines started in init on the activity's lifecycle scope watch the
 * adapter's dismiss flows and close the open popup or report dialog when a true value arrives.
 * When moveEnd is called, the message is saved as the reply target and a reply is started.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AvatarFrameMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding>(activity) {
    /**
     * Set only by showData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: AvatarFrameMsgReplyModel

    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * A weak reference lets the dialog be collected once nothing else holds it, so get() may
     * return null and the dismiss collector then does nothing.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    init {
        activity.lifecycleScope.launch {
            // Runs for as long as the activity's lifecycle scope; false values are skipped and
            // true dismisses whatever popup is currently stored.
            msgAdapter.dismissPopupWindowFlow.collect {
                if (!it) {
                    return@collect
                }
                popupWindow?.dismissSafely() ?: return@collect
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (!it) {
                    return@collect
                }
                reportDialog?.get()?.dismissSafely() ?: return@collect
            }
        }
    }

    /**
     * Marks the message as long-clicked in the adapter first, then shows the popup in a callback
     * posted through the adapter, anchored to the bubble and copying the chat text as it is at
     * that moment.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(
                contentBinding.viewBg, contentBinding.tvChat.text.toString()
            )
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, text: String) {
        // Movement stays blocked and the adapter flag stays set until the dismiss listener below
        // clears both.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        popupWindow = RoomMsgOperationPopupWindow.showAll(view,
            copyClick = {
                RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, text)
            },
            replyClick = {
                RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                    activity, data, data.sendTextMsgModel
                )
            },
            reportClick = {
                if (data.srcUser.id == MajlisConfig.userId) {
                    toastRes(R.string.majlis_room_msg_report_cannot_self)
                } else {
                    reportDialog = WeakReference(
                        RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                            activity, msgAdapter, data.id
                        )
                    )
                }
            }, deleteClick = {
                RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                    activity, msgAdapter, data
                )
            })
        popupWindow?.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }

    override fun moveEnd(halfDistanceScreenW: Float) {
        super.moveEnd(halfDistanceScreenW)
        // Nothing is saved or replied to when roomEngine is null.
        MajlisCoreEngine.roomEngine?.apply {
            childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    fun showData(data: AvatarFrameMsgReplyModel) {
        this.data = data
        showUserData(data)
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())
        // Caps the sender name at half the space left after 161 dp; with a 1080 px screen and
        // getDP(161) giving 483, the cap is (1080 − 483) / 2 = 298 px.
        contentBinding.tvSrcName.maxWidth = (ScreenUtils.screenWidth - getDP(161)) / 2
        contentBinding.tvSrcName.text = data.replyMsgModel.srcUser.nickname
        contentBinding.tvTargetName.text = if (data.replyMsgModel.isToAllOnMic) {
            R.string.majlis_all_on_mic.string()
        } else {
            data.replyMsgModel.targetUser.nickname
        }
        contentBinding.ivSend.rotationYRtlIf180Else0()
        with(data.replyMsgModel.avatarFrameModel) {
            // The animation is used only when the frame is flagged dynamic and has a non-empty
            // URL; otherwise the static url is loaded.
            if (this.isDynamic && this.dynamicUrl.isNotEmpty()) {
                contentBinding.ivImage.setAnimation(this.dynamicUrl)
            } else {
                ImageUtil.setImage(contentBinding.ivImage, this.url)
            }
        }

        RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
            view = contentBinding.tvChat,
            activity = activity,
            highlight = true,
            text = data.sendTextMsgModel.content,
            atUserInfos = data.sendTextMsgModel.targetUsers,
        )

        contentBinding.viewReplyBg.unifiedClick {
            // Tapping the quoted area passes the replied-to message id to the adapter.
            msgAdapter.replyClick(data.replyMsgModel.msgId)
        }
        // The reply area, bubble and text share one long-press handler; returning true consumes
        // the press, so no click fires after it.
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

    override fun createContentView(
        inflater: LayoutInflater
    ): MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding {
        // Inflated without a parent, so the layout's root attributes are applied only when the
        // parent attaches the view.
        return MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding.inflate(inflater)
    }

    // Always reports false; writes still go to the parent's setter.
    override val moveIntercepted: Boolean
        get() = false
}
