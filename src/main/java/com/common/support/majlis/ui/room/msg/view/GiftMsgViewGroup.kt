/*
 * Renders one gift message in a room's message list. The base class draws the sender, and this
 * view adds the recipient's name, the gift image, the gift count drawn as one image per digit, and
 * a return-gift button that only the recipient sees. A long press opens a reply popup, and the
 * adapter's dismiss flow closes it. A finished swipe records the message as the reply target.
 * showData must run before any swipe or click, because those paths read data.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class GiftMsgViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftBinding>(activity) {
    /**
     * Assigned in showData and read by moveEnd and the long-press reply, so it must be set before
     * either fires.
     */
    private lateinit var data: GiftMsgModel

    /**
     * Kept so the dismiss flow and the dismiss listener can reach the popup that is currently
     * open.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // Dismiss the operation popup whenever the adapter asks for it
        activity.lifecycleScope.launch {
            // This collection lives as long as the activity's lifecycleScope, not this view, and
            // is cancelled when the activity is destroyed.
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it && popupWindow != null) {
                    popupWindow?.dismissSafely()
                }
            }
        }
    }

    override val moveIntercepted: Boolean get() = false

    override fun moveEnd(distanceX: Float) {
        super.moveEnd(distanceX)
        // With no active room engine, a swipe does nothing beyond the base class behaviour.
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendGiftModel)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showData(data: GiftMsgModel) {
        this.data = data
        showUserData(data)
        val targetUser = data.sendGiftModel.targetUser
        val bind = contentBinding
        MajlisBubbleUtil.loadRoomBubble(bind.viewBg, data.sendGiftModel.srcUser.getBubbleInfo())

        // When the current user is the recipient, the name gets a background and white text;
        // otherwise it has no background and uses the other colour.
        if (targetUser.id == MajlisConfig.userId) {
            bind.ivTargetNameBg.visible()
            bind.tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
        } else {
            bind.ivTargetNameBg.gone()
            bind.tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
        }

        bind.tvTargetName.text = targetUser.nickname

        bind.tvTargetName.unifiedClick { BusinessCardDialog.buildAndShow(activity, targetUser.id) }

        ImageUtil.setGiftImage(bind.ivGift, data.sendGiftModel.gift.imageUrl)
        // Rows are rebound, so the previous message's digit images must be cleared or the digits
        // would pile up.
        bind.llNumber.removeAllViews()
        val count = data.sendGiftModel.gift.count
        bind.ivArrow.rotationYRtlIf180Else0()
        // Each digit becomes an image 26dp tall, and the digit 1 is narrower. For example, a count
        // of 120 gives widths of 14, 22 and 22dp.
        count.toString().toCharArray().forEach {
            bind.llNumber.addView(ImageView(context).apply {
                setImageResource(ImageUtil.getGiftQuantityRes(it))
            }, if (it.digitToInt() == 1) getDP(14) else getDP(22), getDP(26))
        }

        // This is the same check as the name styling, so the reply button appears only on gifts
        // sent to the current user.
        val hasAuthority = MajlisConfig.userId == targetUser.id
        bind.ivReply.visibility = if (!hasAuthority) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Opens the send-gift dialog aimed back at the original sender, prefilled with the same
        // gift id and count.
        bind.ivReply.unifiedClick {
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                SendGiftParamModel(
                    BottomUserModel(data.srcUser),
                    data.sendGiftModel.gift.id, count
                )
            )
            // 统计礼物弹窗打开
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.REBATE_BUTTON
            )
        }

        bind.viewBg.setOnLongClickListener {
            msgAdapter.msgLongClick(data.id)
            // The popup is built only after the adapter's delay. Swiping is blocked and the
            // adapter is flagged until it is dismissed.
            msgAdapter.postDelayed {
                setMoveIntercepted(true)
                msgAdapter.hasPopupWindowShowing = true
                popupWindow = RoomMsgOperationPopupWindow.showReply(it) {
                    RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendGiftModel)
                }
                // Undoes both flags on any dismissal, including one triggered by the adapter's
                // dismiss flow.
                popupWindow?.setOnDismissListener {
                    setMoveIntercepted(false)
                    msgAdapter.hasPopupWindowShowing = false
                }
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    override fun createContentView(inflater: LayoutInflater) =
        MajlisRecyclerItemRoomMsgGiftBinding.inflate(inflater)
}
