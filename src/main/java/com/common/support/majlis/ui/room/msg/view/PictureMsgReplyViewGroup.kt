/*
 * Shows a room chat message that replies to a picture message: the sender's text inside their
 * bubble, plus the nickname and a thumbnail from the replied-to picture. showData binds a
 * PictureMsgReplyModel and wires tap and long-press handlers. A long press notifies the adapter,
 * then through posted tasks opens a popup with copy, reply, report and delete actions. Finishing a
 * swipe stores the message as the reply target through the core room engine. Two adapter flows,
 * collected for the activity's lifetime, close the popup or the report dialog when they emit true.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPictureReplyBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**图片回复消息*/
@SuppressLint("ViewConstructor")
class PictureMsgReplyViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgPictureReplyBinding>(activity) {

    /**
     * Assigned only in showData, so any click, swipe or popup action before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: PictureMsgReplyModel
    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * Held weakly so this row does not keep a closed dialog alive; get() may return null, which
     * the dismiss collector allows for.
     */
    private var reportDialog: WeakReference<ReportDialog>? = null

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgPictureReplyBinding {
        return MajlisRecyclerItemRoomMsgPictureReplyBinding.inflate(inflater)
    }

    /**
     * Both collectors run in the activity's lifecycleScope rather than the view's, so each
     * instance keeps its pair running until the activity is destroyed.
     */
    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it) {
                    reportDialog?.get()?.dismissSafely()
                }
            }
        }
    }

    /**
     * Both this method and showRoomCopyReplyReportPopupWindow call msgLongClick and postDelayed,
     * so one long press notifies the adapter twice and the popup opens only after two posted
     * tasks.
     */
    private fun dealWithLongClick() {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            showRoomCopyReplyReportPopupWindow(
                contentBinding.viewBg,
                contentBinding.tvChat.text.toString()
            )
        }
    }

    override val moveIntercepted: Boolean
        get() = false

    /**
     * Runs after the base class ends the swipe; it stores data as the reply target and opens reply
     * for the sent text, and does nothing when roomEngine is null.
     */
    override fun moveEnd(exceedingMaxMoveX: Float) {
        super.moveEnd(exceedingMaxMoveX)
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendTextMsgModel)
        }
    }

    private fun showRoomCopyReplyReportPopupWindow(view: View, content: String) {
        msgAdapter.msgLongClick.invoke(data.id)
        msgAdapter.postDelayed {
            // Blocks swipe-to-reply while the popup is open; the dismiss listener below lifts this
            // block and clears hasPopupWindowShowing.
            setMoveIntercepted(true)
            msgAdapter.hasPopupWindowShowing = true
            popupWindow = RoomMsgOperationPopupWindow.showAll(
                view,
                copyClick = {
                    RoomMsgBusinessCommonUtils.dealWithCopyOnPopupWindow(activity, content)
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
                        toastRes(R.string.majlis_room_msg_report_cannot_self)
                    } else {
                        val dialog =
                            RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(
                                activity,
                                msgAdapter,
                                data.id
                            )
                        reportDialog = WeakReference(dialog)
                    }
                },
                deleteClick = {
                    RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(
                        activity,
                        msgAdapter,
                        data
                    )
                }
            )
            // Restores both flags set above whenever the popup closes, whichever action closed it.
            popupWindow?.setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    fun showData(data: PictureMsgReplyModel) {
        this.data = data
        showUserData(data)
        contentBinding.apply {
            // The bubble comes from the sender of the text, while the nickname and picture below
            // come from the replied-to message.
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendTextMsgModel.srcUser.getBubbleInfo())
            tvSrcName.text = data.replyMsgModel.srcUser.nickname

            // Clearing first keeps a recycled row from showing the previous picture while the new
            // one loads.
            ivPicture.setImageDrawable(null)
            PictureMsgUtils.resizePictureImageView(ivPicture, data.replyMsgModel, getDP(35))
            ImageUtil.setImage(
                ivPicture,
                data.replyMsgModel.imageUrl,
                placeholderRes = R.drawable.majlis_ic_room_picture_msg_placeholder
            )

            // Shows the reply text with the users in targetUsers highlighted as clickable
            // mentions.
            RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
                tvChat,
                activity,
                true,
                data.sendTextMsgModel.content,
                data.sendTextMsgModel.targetUsers
            )

            // A tap on the quoted area passes the replied-to message's msgId to the adapter's
            // replyClick.
            viewReplyBg.unifiedClick {
                msgAdapter.replyClick.invoke(data.replyMsgModel.msgId)
            }

            // The quote area, the bubble and the text share one long-press handler; returning true
            // consumes the press.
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
}
