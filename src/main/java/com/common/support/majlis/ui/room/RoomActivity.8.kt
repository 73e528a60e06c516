package com.common.support.majlis.ui.room

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.room.broadcast.GiftNotificationViewHolder
import com.common.support.majlis.ui.room.guide.RoomGuideHandler
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.utils.mainHandler
import ijiami_SDK_Auth.s.s.s
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {

    lateinit var binding: MajlisActivityRoomBinding

    private var isReopenActivity: Boolean = false
    lateinit var msgAdapter: MsgAdapter

    /**
     * 是否正在自动滚动至最新消息
     */
    private var isScrollingToBottomFlag = false

    @MainThread
    private fun scrollToNewestMsg() {
        isScrollingToBottomFlag = true
        binding.rvMsg.layoutManager?.smoothScrollToPosition(binding.rvMsg, null, msgAdapter.itemCount - 1)
        showMsgNew(false)
    }

    private fun showActivities(activities: List<ActivityModel>?) {
        val data = activities ?: emptyList()
        binding.llActivities.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.indicator.visibility = if (data.size > 1) View.VISIBLE else View.GONE
        binding.tvActivities.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvActivities.text = data.firstOrNull()?.title
        binding.bannerActivities.setDatas(data)
    }

    private fun showChangeMicDialog(micNum: Int) {
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_room_change_mic_tip)
            .setRightBtn(getString(R.string.majlis_common_yes)) { sendChangeMicRequest(micNum) }
            .setLeftBtn(getString(R.string.majlis_common_no))
            .buildAndShow(this)
    }

    /**
     * 播放礼物动画
     */
    private fun showGiftAnim(giftInfo: SendGiftUIModel, animUrl: String) {
        if (giftInfo.gift.isCustomGift) {
            val times = giftInfo.gift.count
            giftInfo.customGiftParams.forEach { params ->
                try {
                    evaViewHandler.play(animUrl, params, times)
                } catch (e: ConcurrentModificationException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: NullPointerException) {
                    logE(s.d(byteArrayOf(), ""), e)
                } catch (e: Exception) {
                    logE(s.d(byteArrayOf(), ""), e)
                }
            }
            return
        }
        val times = if (giftInfo.isAllInRoom || giftInfo.isAllOnMic) {
            giftInfo.gift.count * giftInfo.targetUserIds.size
        } else {
            giftInfo.gift.count
        }
        repeat(times) {
            try {
                alphaVideoHandler.play(animUrl)
            } catch (e: ConcurrentModificationException) {
                logE(s.d(byteArrayOf(), ""), e)
            } catch (e: NullPointerException) {
                logE(s.d(byteArrayOf(), ""), e)
            } catch (e: Exception) {
                logE(s.d(byteArrayOf(), ""), e)
            }
        }
    }

    private fun showGiftNotification(data: SendGiftUIModel) {
        roomBroadcastHandler.show(GiftNotificationViewHolder(this, data, roomEngine.roomInfo.roomId))
    }

    /**
     * 礼物SVGA视图可见且未设置动画时，为其设置动画
     */
    private fun showGiftSvgaView() {
        binding.ivGiftSvga.takeIf { it.visibility == View.VISIBLE }?.apply {
            if (binding.ivGiftSvga.drawable != null) {
                return@apply
            }

            logD(logTag) { "init gift svga view" }
            lifecycleScope.launch(Dispatchers.IO) {
                runOnUiThread {
                    binding.ivGiftSvga.setAnimation(s.d(byteArrayOf(), ""))
                }
            }
        }
    }

    /**
     * 玩法引导
     */
    private fun showGuide() {
        // 判断是否重新打开的房间Activity
        if (isReopenActivity) {
            if (intent?.getBooleanExtra(s.d(byteArrayOf(), ""), false) != true) {
                initRoomService()
            }

            return
        }

        // 延迟至主线程执行
        mainHandler.post {
            val res = findFirstValidMicViewInfo()
            val showGuide = res.first != null
            if (showGuide) {
                RoomGuideHandler().handleGuide(
                    context = this@RoomActivity,
                    highLightView = res.first!!.findViewById(R.id.iv_mic_bg),
                    highLightIndex = res.second,
                    anchorView = binding.clBottomFunction.viewInputBg,
                    callback = { initRoomService() }
                )
            }

            if (!showGuide && intent?.getBooleanExtra(s.d(byteArrayOf(), ""), false) != true) {
                initRoomService()
            }
        }
    }
}
