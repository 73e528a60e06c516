/*
 * Renders a room chat message that replies to a gift message. showData stores the model and binds
 * the sender bubble, both names, the gift image, the gift count drawn as one image per character,
 * and the highlighted reply text. Long presses on the bubble, the quoted area or the text go
 * through dealWithLongClick, which ends in a popup offering copy, reply, report and delete. Two
 * collectors started in init listen to adapter flows and close the popup or the report dialog on a
 * true value. showData must run before any click or swipe handler, because they all read the
 * lateinit data.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class GiftMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftReplyBinding>(activity) {

    // Always reported as not intercepted; writes still reach the base class
    override val moveIntercepted: Boolean
        get() = false

    /**
     * Kept so the dismiss flow can close the popup; it is not cleared after the popup closes.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    /**
     * Held weakly so this view does not keep the dialog alive, so get() can yield null once the
     * dialog has been garbage-collected.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    /**
     * Both collectors live in the activity's lifecycleScope, so they stop with the activity rather
     * than when this view is rebound. False emissions are ignored.
     */
    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    if (popupWindow == null) return@collect
                    popupWindow?.dismissSafely()
                }
            }
        }

        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it) {
                    if (reportDialog == null) return@collect
                    reportDialog?.get()?.dismissSafely()
                }
            }
        }
    }

    /**
     * Set only by showData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: GiftMsgReplyModel

    /**
     * Tells the adapter which message id was long-pressed, then defers the popup through the
     * adapter's postDelayed, reading the text of tvChat at the moment it runs.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick(data.id)
        msgAdapter.postDelayed {
            contentBinding.run {
                showRoomCopyReplyReportPopupWindow(viewBg, tvChat.text.toString())
            }
        }
    }

    @MainThread
    private fun showRoomCopyReplyReportPopupWindow(view: View, copyContent: String) {
        // Marks the swipe as intercepted and the adapter as busy while the popup is up; the
        // dismiss listener below resets both flags.
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        popupWindow = RoomMsgOperationPopupWindow.showAll(view, copyClick = {
            RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, copyContent)
        }, replyClick = {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, replyToBubbleModel = data, msg = data.sendTextMsgModel)
        }, reportClick = {
            if (data.srcUser.id == MajlisConfig.userId) {
                toastRes(R.string.majlis_room_msg_report_cannot_self)
                return@showAll
            }
            val dialog = RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
            reportDialog = WeakReference(dialog)
        }, deleteClick = {
            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
        })
        popupWindow?.setOnDismissListener {
            setMoveIntercepted(false)
            msgAdapter.hasPopupWindowShowing = false
        }
    }

    /**
     * With no room engine the swipe ends without a reply; otherwise it saves this message as the
     * reply target and opens the reply for its text message.
     */
    override fun moveEnd(fraction: Float) {
        super.moveEnd(fraction)
        (MajlisCoreEngine.roomEngine ?: return).run {
            childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showData(data: GiftMsgReplyModel) {
        this.data = data
        showUserData(data)
        val targetUser = data.replyMsgModel.targetUser
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())
        contentBinding.run {
            // For example, on a 1080 px screen where getDP(161) returns 483, the sender name is
            // capped at (1080 - 483) / 2 = 298.
            tvSrcName.maxWidth = (ScreenUtils.getScreenWidth() - getDP(161)) / 2
            tvSrcName.text = data.replyMsgModel.srcUser.nickname
            ivSend.rotationYRtlIf180Else0()
            tvTargetName.text = targetUser.nickname
            ImageUtil.setImage(ivGift, data.replyMsgModel.gift.imageUrl)
            // Views are reused across bindings, so earlier digits are removed before the new count
            // is drawn.
            llNumber.removeAllViews()
            // A count of 12 becomes "12": a 9 dp wide image for '1' and a 14 dp wide image for
            // '2', both 17 dp tall.
            data.replyMsgModel.gift.count.toString().forEach { countChar ->
                llNumber.addView(ImageView(context).also { imageView ->
                    imageView.setImageResource(ImageUtil.getGiftQuantityRes(countChar))
                }, getDP(if (countChar.digitToInt() == 1) 9 else 14), getDP(17))
            }
            with(RoomMsgBusinessCommonUtils) {
                highTextWithAtUserClickable(
                    tvChat,
                    activity, true, data.sendTextMsgModel.content, data.sendTextMsgModel.targetUsers
                )
            }

            // A tap on the quoted area passes the id of the quoted gift message to the adapter.
            viewReplyBg.unifiedClick {
                msgAdapter.replyClick(data.replyMsgModel.msgId)
            }

            // Each long-press target returns true to consume the event, so no click follows the
            // popup.
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()
                return@setOnLongClickListener true
            }

            viewBg.setOnLongClickListener {
                dealWithLongClick()
                return@setOnLongClickListener true
            }

            tvChat.setOnLongClickListener {
                dealWithLongClick()
                return@setOnLongClickListener true
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater) =
        MajlisRecyclerItemRoomMsgGiftReplyBinding.inflate(inflater)

}
