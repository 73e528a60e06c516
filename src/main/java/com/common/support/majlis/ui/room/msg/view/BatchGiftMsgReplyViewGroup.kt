/*
 * Renders a room chat message that replies to a batch gift message. It shows the quoted gift with
 * its count drawn as digit images, plus the reply text, and offers copy, reply, report and delete
 * on long press. showData must run first, because it sets the lateinit data that the long-press
 * handlers and moveEnd read. A long press goes through dealWithLongClick, which notifies the
 * adapter and, on a posted callback, opens the operation popup and blocks the move gesture until
 * the popup is dismissed. Two coroutines on the activity's lifecycle scope listen to adapter flows
 * and close the popup or the report dialog when told to.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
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
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
internal class BatchGiftMsgReplyViewGroup(
    val activity: AppCompatActivity,
    val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftReplyBinding>(activity) {

    /**
     * Set by showData. Reading it in the click handlers or in moveEnd before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: BatchGiftMsgReplyModel

    /**
     * Held weakly so this view does not keep a closed dialog alive. The dismiss collector acts
     * only if the dialog is still reachable.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    // 长按消息弹出的操作弹窗，收到关闭通知时消失
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // These collectors live as long as the activity's lifecycle scope, not as long as one
        // bound message, so every instance adds two collectors.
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
                    reportDialog?.get()?.dismissSafely()
                }
            }
        }
    }


    /**
     * Reports the pressed message id to the adapter, then on a posted callback reads the bubble
     * view and the current text. The method it calls reports the id again and posts once more, so
     * the popup opens only after two posts.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            val targetView = contentBinding.viewBg
            val msgData = contentBinding.tvChat.text.toString()

            showRoomCopyReplyReportPopupWindow(targetView, msgData)
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, msgData: String) {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            // Blocks the swipe-to-reply gesture while the popup is open; the dismiss listener
            // below turns it back on.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true


            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                copyClick = {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(
                        activity,
                        msgData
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
                    // 如果发言人是自己
                    if (data.srcUser.id == (MajlisConfig.userId)) {
                        // Reporting one's own message is refused with a toast, and no dialog
                        // opens.
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                        return@showAll
                    }

                    // 举报
                    val reportDialog = RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                        activity,
                        msgAdapter,
                        data.id
                    )
                    this@BatchGiftMsgReplyViewGroup.reportDialog = WeakReference(reportDialog)
                },
                deleteClick = {
                    // 删除
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                        activity,
                        msgAdapter,
                        data
                    )
                }
            )

            // Attached after showAll returns. It re-enables moving and clears the adapter's
            // hasPopupWindowShowing flag.
            popupWindow?.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    /**
     * Runs at the end of a swipe. It caches this message as the reply target and starts a reply to
     * the gift's text message; if roomEngine is null, only the base handling runs.
     */
    override fun moveEnd(offsetY: Float) {
        super.moveEnd(offsetY)

        // 缓存引用消息
        MajlisCoreEngine.roomEngine?.apply {
            childMsgEngine.saveReplyMsg(data)

            // 回复该条消息
            val giftMsg = data.sendTextMsgModel
            RoomMsgBusinessCommonUtils.reply(activity, giftMsg)
        }
    }

    override val moveIntercepted: Boolean get() = false

    fun showData(data: BatchGiftMsgReplyModel) {
        this.data = data
        showUserData(data)

        contentBinding.run {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())

            // Caps the sender name at half of what remains after 161dp. For example, a 1080px
            // screen at 3x density gives (1080 - 483) / 2 = 298px.
            tvSrcName.maxWidth =
                (ScreenUtils.screenWidth - getDP(161)) / 2
            tvSrcName.text = data.replyMsgModel.srcUser.nickname


            ivSend.rotationYRtlIf180Else0()
            // The all-on-mic label wins when both flags are set; with neither flag set, the target
            // text is empty.
            tvTargetName.text = if (data.replyMsgModel.isAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else if (data.replyMsgModel.isAllInRoom) {
                string(R.string.majlis_all_in_room)
            } else {
                ""
            }


            ImageUtil.setImage(ivGift, data.replyMsgModel.gift.imageUrl)


            // Clears the digit views from the previous bind so that a rebind does not append to
            // the old count.
            llNumber.removeAllViews()
            // Each decimal digit of the count becomes one image, so a count of 105 gives three
            // images for '1', '0' and '5'.
            data.replyMsgModel.gift.count.toString().toCharArray().forEach {
                ImageView(context).apply {
                    val giftNumberRes = ImageUtil.getGiftQuantityRes(it)
                    setImageResource(giftNumberRes)
                    // 数字 1 比较特殊，需要特殊处理。
                    val width = if (it.digitToInt() == 1) getDP(9) else getDP(14)
                    val height = getDP(17)
                    llNumber.addView(this, width, height)
                }
            }


            RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
                tvChat,
                activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers,
            )


            // Tapping the quoted area passes the quoted message id, not this message's id.
            viewReplyBg.unifiedClick {
                // 点击引用的消息，回调被引用消息的 id
                msgAdapter.replyClick.invoke(data.replyMsgModel.msgId)
            }
            // Returning true consumes the long press so that it does not also count as a click.
            viewReplyBg.setOnLongClickListener {
                dealWithLongClick()

                true
            }
            // 长按显示复制回复举报弹窗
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

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftReplyBinding {
        return MajlisRecyclerItemRoomMsgGiftReplyBinding.inflate(inflater)
    }


}
