package com.common.support.majlis.ui.room

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.color
import com.common.support.utils.toast

import ijiami_SDK_Auth.s.s.s

// This part of the activity covers gift notifications, the mic lock, unlock and take flows,
// incoming room message handling, and the start-up intent check. It relies on members that
// the other parts provide, listed here:
//   private fun joinMemberGroup(i: Int, function: () -> Unit)
//   internal fun requestOnMic(i: Int)
//   private fun scrollToNewestMsg()
//   private fun showGiftAnim(model: SendGiftUIModel, s1: String)
//   private fun showGiftNotification(model: SendGiftUIModel)
//   private fun showMsgNew(z: Boolean)
//   private val giftRunwayHandler: GiftRunwayHandler
//   internal val micEngine: MicEngine
//   private val roleEngine: RoleEngine
//   internal val roomEngine: RoomEngine
//   companion object
class RoomActivity : BaseActivity() {

    private var isScrollingToBottomFlag: Boolean = false
    private val micViewArray = SparseArray<MicView>()
    internal lateinit var msgAdapter: MsgAdapter

    internal lateinit var binding: MajlisActivityRoomBinding

    private fun findFirstValidMicViewInfo(): Pair<View?, Int> {
        for (keyIndex in 0 until micViewArray.size()) {
            val micView = micViewArray.get(keyIndex)
            if (micView.visibility != View.VISIBLE) {
                return null to 0
            }
            if (!micView.isLocked && !micView.isTaken) {
                return micView to keyIndex
            }
        }
        return null to 0
    }

    private fun handleGiftNotification(sendGiftUIModel: SendGiftUIModel) {
        val giftRunway = s.d(byteArrayOf(), "")
        logD(giftRunway) { s.d(byteArrayOf(), "") }
        if (isDestroyed || isFinishing) {
            logD(giftRunway) { s.d(byteArrayOf(), "") + isDestroyed + s.d(byteArrayOf(), "") + isFinishing }
            return
        }
        var resourceUrl = String()
        val giftResId = sendGiftUIModel.gift.resId
        if (giftResId.isNotEmpty()) {
            resourceUrl =
                MajlisCoreEngine.configEngine.getResourceUrl(giftResId)
            if (resourceUrl.isEmpty()) {
                request({ combinedDownload() }, { logD(giftRunway) { s.d(byteArrayOf(), "") }}, {
                    logD(giftRunway) { s.d(byteArrayOf(), "") }
                })
            }
        }
        if (sendGiftUIModel.room.roomId == roomEngine.roomInfo.roomId) {
            giftRunwayHandler.showGift(
                sendGiftUIModel,
                { this.showGiftAnim(sendGiftUIModel, resourceUrl) }
            )
        } else if (sendGiftUIModel.gift.isGlobalGift() && sendGiftUIModel.room.region == roomEngine.roomInfo.region) {
            showGiftAnim(
                sendGiftUIModel,
                resourceUrl
            )
        }
        logD(giftRunway) { s.d(byteArrayOf(), "") + sendGiftUIModel }
        logD(giftRunway) {
            s.d(byteArrayOf(), "") + sendGiftUIModel.room.roomId +
                s.d(byteArrayOf(), "") + roomEngine.roomInfo.roomId
        }
        if (sendGiftUIModel.gift.isGlobalGift() || sendGiftUIModel.notificationType == GiftNotificationType.ALL) {
            if (sendGiftUIModel.room.region == roomEngine.roomInfo.region) {
                showGiftNotification(sendGiftUIModel)
            }
        }
    }

    private fun handleLockMic(keyIndex: Int) {
        if (micEngine.getMicList().filter {
                !it.isLocked
            }.size <= 1) {
            val nonLockableMicMsg = getString(R.string.majlis_mic_cannot_lock_all)
            toast(nonLockableMicMsg)
        } else {
            Request<Unit>(lifecycleScope)
                .onSuccessWithDataNull { logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") } }
                .send { micEngine.lockMic(keyIndex) }
        }
    }

    private fun handleReceiveNewMsg(context: RoomActivity, roomMsgModel: RoomMsgModel) {
        val isContextShowPop = context.binding.rvMsg.canScrollVertically(1) && !context.isScrollingToBottomFlag
        context.msgAdapter.addData(roomMsgModel)
        if (context.msgAdapter.hasPopupWindowShowing) {
            context.showMsgNew(context.msgAdapter.itemCount != (((context.binding.rvMsg.layoutManager) as LinearLayoutManager).childCount)+1)
        } else if (!isContextShowPop || (roomMsgModel is RoomUserMsgModel && roomMsgModel.isMyMsg()) || (roomMsgModel is AnnouncementMsgModel && context.roleEngine.isRoomOwner())) {
            // Follow the newest message unless the user has scrolled up, except for own messages and owner announcements
            context.scrollToNewestMsg()
        } else {
            context.showMsgNew(true)
        }
    }

    private fun handleTakeMic(keyIndex: Int) {
        val threshold = roomEngine.roomInfo.dues
        if (roomEngine.roomInfo.currentOnMicType == OnMicRuleType.ALL) {
            requestOnMic(keyIndex)
        } else if (roleEngine.isRoomMember()) {
            requestOnMic(keyIndex)
        } else if (threshold <= 0) {
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setContentRes(R.string.majlis_mic_join_member_for_free)
                .setOkCancelBtn({ joinMemberGroup(threshold) { requestOnMic(keyIndex) } })
                .buildAndShow(this@RoomActivity)
        }
        else if (threshold > 0) {
            val payStr = threshold.toString()
            val payStrResString = getString(R.string.majlis_mic_join_member_pay,payStr)
            val spannableString = SpannableString(payStrResString)
            spannableString.setSpan(
                ForegroundColorSpan(color(R.color.majlis_FFE6920E)),
                payStrResString.indexOf(payStr), payStrResString.indexOf(payStr) + payStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            TipsDialog.Builder()
                .setTitleRes(R.string.majlis_mic_join_member_title)
                .setSpannableContent(spannableString)
                .setOkCancelBtn({ joinMemberGroup(threshold) { requestOnMic(keyIndex) } })
                .buildAndShow(this@RoomActivity)
        }
    }

    private fun handleUnlockMic(keyIndex: Int) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") } }
            .onFailureWithIntercept { responseCode: Int, errorMessage: String ->
                handleFailRespInInterceptor(this@RoomActivity, responseCode, errorMessage)
            }
            .send { micEngine.unlockMic(keyIndex) }
    }

    private fun initData() {
        val intentKey = intent ?: return
        val popDialogCntValue = intentKey.getStringExtra(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "")
        if (popDialogCntValue == s.d(byteArrayOf(), "")) {
            binding.clBottomFunction.ivGift.performClick()
        }
    }

}
