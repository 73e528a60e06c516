/*
 * Renders one batch-gift chat message in a room's message list: sender info, bubble background, a
 * label naming who got the gift, the gift image and the count drawn as one image per digit.
 * showData must run first, since the swipe, click and long-press handlers all read the stored
 * message. Ending a swipe or picking reply in the long-press popup starts a reply. The popup's
 * state is shared with MsgAdapter through hasPopupWindowShowing and dismissPopupWindowFlow. When
 * the current user is a target, a return-gift button publishes a send-gift notification.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A message row that is built in code with an activity and its adapter, so the usual XML view
 * constructors are not provided.
 */
@SuppressLint("ViewConstructor")
class BatchGiftMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgGiftBinding>(activity) {

    /**
     * Set by showData; moveEnd or any handler running before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: BatchGiftMsgModel
    private val logTag = BatchGiftMsgViewGroup::class.java.simpleName
    /**
     * Held so the adapter's dismiss signal can close the popup later; it is replaced on each long
     * press.
     */
    private var popupWindow: RoomMsgOperationPopupWindow? = null

    init {
        // The collector runs in the activity's lifecycleScope, so it lasts until the activity is
        // destroyed, not just while this row is shown.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                // Only a true emission dismisses the popup; false values are ignored.
                if (!it) {
                    return@collect
                }
                popupWindow?.dismissSafely()
            }
        }
    }

    override fun moveEnd(endPositionFromFirst: Float) {
        super.moveEnd(endPositionFromFirst)
        // With no active room engine the swipe ends without saving a reply target or opening a
        // reply.
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendGiftModel)
        }
    }

    fun showData(data: BatchGiftMsgModel) {
        this@BatchGiftMsgViewGroup.data = data
        showUserData(data)
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(viewBg, data.sendGiftModel.srcUser.getBubbleInfo())
            // The on-mic flag is checked first, so a message with both flags shows the on-mic
            // label, and one with neither shows empty text.
            val tvReceiveTo = if (data.sendGiftModel.isAllOnMic) {
                context.getString(R.string.majlis_all_on_mic)
            } else if (data.sendGiftModel.isAllInRoom) {
                string(R.string.majlis_all_in_room)
            } else {
                ""
            }

            // The log text is built inside the lambda, from the two localized labels and both
            // locale languages.
            logD(logTag) {
                s.d(byteArrayOf(), "") + context.getString(R.string.majlis_all_on_mic) +
                        s.d(byteArrayOf(), "") + string(R.string.majlis_all_in_room) +
                        s.d(byteArrayOf(), "") + Locale.getDefault().language +
                        s.d(byteArrayOf(), "") + context.resources.configuration.locale.language
            }

            // True when the current user's id is among the targets; it decides the name
            // background, the text colour and whether the reply button shows.
            val isReceiver = data.sendGiftModel.targetUserIds.contains(MajlisConfig.userId)

            if (isReceiver) {
                ivTargetNameBg.visible()
                tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                ivTargetNameBg.gone()
                tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
            }

            tvTargetName.text = tvReceiveTo

            ImageUtil.setImage(ivGift, data.sendGiftModel.gift.imageUrl)
            llNumber.removeAllViews()
            val count = data.sendGiftModel.gift.count
            ivArrow.rotationYRtlIf180Else0()
            // One image per digit; the digit 1 gets a narrower slot
            "$count".forEach {
                val digitView = ImageView(context)
                digitView.setImageResource(ImageUtil.getGiftQuantityRes(it))
                // For a count of 15, "1" gets a 12dp slot and "5" an 18dp slot, both 21dp tall.
                llNumber.addView(digitView, getDP(if (it.digitToInt() == 1) 12 else 18), getDP(21))
            }

            //本人打赏，自己不可打赏
            ivReply.run {
                visibility = if (isReceiver) View.VISIBLE else View.GONE
            }

            // Opens the send-gift dialog preset to the original sender, the same gift id and the
            // same count, then records the dialog-open event with the rebate-button source.
            ivReply.unifiedClick {
                NotificationPublisher.publishNotification(
                    NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                    SendGiftParamModel(
                        BottomUserModel(data.srcUser),
                        data.sendGiftModel.gift.id,
                        count
                    )
                )
                MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                    TrackVisitEventType.GIFT_DIALOG_OPEN,
                    TrackGiftSource.REBATE_BUTTON
                )
            }

            viewBg.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                // The popup is shown on a later post rather than during the long-press callback,
                // after the adapter has been told which message id was pressed.
                msgAdapter.postDelayed {
                    setMoveIntercepted(true)
                    msgAdapter.hasPopupWindowShowing = true
                    popupWindow = RoomMsgOperationPopupWindow.showReply(it) {
                        RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendGiftModel)
                    }
                    // Undoes both flags set before showing, so swiping and other popups work again
                    // once it closes.
                    popupWindow?.setOnDismissListener {
                        setMoveIntercepted(false)
                        msgAdapter.hasPopupWindowShowing = false
                    }
                }
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgGiftBinding =
        MajlisRecyclerItemRoomMsgGiftBinding.inflate(inflater)

    /**
     * This getter always reports false, whatever setMoveIntercepted was given.
     */
    override val moveIntercepted: Boolean
        get() = false
}
