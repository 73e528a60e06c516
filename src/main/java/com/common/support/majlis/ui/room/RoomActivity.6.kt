package com.common.support.majlis.ui.room

import android.util.SparseArray
import android.view.View
import androidx.annotation.MainThread
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomActivity : BaseActivity() {

    lateinit var binding: MajlisActivityRoomBinding

    private var isReopenActivity = false

    private lateinit var msgAdapter: MsgAdapter

    private val micViewArray = SparseArray<MicView>()

    private val onlineUserAdapter = OnlineUserAdapter(this)


    private fun initView(isFirst: Boolean) {
        binding.run {
            ivMsgNewArrow.rotation = if (isRtlLayout()) -90f else 90f
            clTopFunction.ivRoomInfoBg.rotationYRtlIf180Else0()
            clTopFunction.ivSilence.rotationYRtlIf180Else0()
            clBottomFunction.ivMic.rotationYRtlIf180Else0()

            roomBackgroundHandler.showBg(
                backgroundId = roomEngine.getRoomInfo().getBackgroundId(),
                backgroundUrl = roomEngine.getRoomInfo().getBackgroundUrl(),
                backgroundFrameUrl = roomEngine.getRoomInfo().getBackgroundFrameUrl(),
                backgroundExpiredInMillis = roomEngine.getRoomInfo()
                    .getBackgroundExpiredInMillis()
            )
            // 初始化顶部信息
            refreshTopRoomInfo()

            clOnlineUser.run {
                val manager = LinearLayoutManager(this@RoomActivity)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                manager.isStackFromEnd = true
                rvOnlineUser.layoutManager = manager
                rvOnlineUser.adapter = onlineUserAdapter
            }

            binding.clMic.root.visible()

            binding.clMic.root.children.forEach {
                (it as? MicView)?.let {
                    initMic(it)
                    micViewArray.put(it.getNum(), it)
                }
            }


            // 消息
            rvMsg.layoutManager = LinearLayoutManager(this@RoomActivity)
            msgAdapter = MsgAdapter(this@RoomActivity, roomEngine)
            msgAdapter.setMsgLongClickListener(MsgLongClickListener(binding, this@RoomActivity))
            msgAdapter.setReplyClickListener(ReplyClickListener(binding, this@RoomActivity))
            rvMsg.adapter = msgAdapter
            // 取消item增删重排的动画
            rvMsg.itemAnimator?.run {
                addDuration = 0
                removeDuration = 0
                moveDuration = 0
                changeDuration = 0
            }
            initMsgRvData()

            // 音乐标签
            tvMusic.text = string(R.string.majlis_music_label)

            ivMusicSvga.visible()
            ivGiftSvga.visible()

            showMusicSvgaView()
            showGiftSvgaView()

            if (isReopenActivity) {
                rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            }
            //活动banner
            val bannerActivities = binding.bannerActivities
            bannerActivities.addOnPageChangeListener(BannerPageChangeListener(binding, this@RoomActivity))
            bannerActivities.setAdapter(bannerAdapter)
            bannerActivities.addBannerLifecycleObserver(this@RoomActivity)
            bannerActivities.setIndicator(binding.indicator,false)
            bannerActivities.setIndicatorSelectedWidth(6.getDP())
            bannerActivities.setIndicatorNormalWidth(6.getDP())

            PlayQueueManager.init(lifecycleScope)
            alphaVideoHandler.init()
            evaViewHandler.init()

            refreshOnMicView()
            refreshSilenceView()
        }
    }


    // 加入粉丝团或继续充值
    private fun joinMemberGroup(
        dues: Int,
        onSuccess: (() -> Unit)? = null
    ) {
        Request(lifecycleScope)
            .onSuccess {
                toast(getString(R.string.majlis_room_welcome_member))
                if (dues > 0) {
                    // 刷新余额
                    MajlisCoreEngine.userEngine.childWalletEngine.updateDiamondBalance()
                }

                binding.run {
                    clTopFunction.ivFollow.visibility = View.GONE
                    clTopFunction.ivMemberGroupJoin.gone()
                    clTopFunction.ivMemberGroupJoined.visible()
                }

                onSuccess?.invoke()
            }
            .onFailureWithIntercept { code, message ->
                if (code == 301206) {
                    showQuickRechargeDialog()
                    return@onFailureWithIntercept true
                }
                if (code == 301034) {
                    // The number of members already joined is full.
                    toast(string(R.string.majlis_room_member_number_limit))
                    return@onFailureWithIntercept true
                }
                return@onFailureWithIntercept false
            }
            .send {
                roleEngine.joinMember(dues)
            }
    }

    @MainThread
    private fun jumpToNewestMsg() {
        binding.rvMsg.post {
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            showMsgNew(false)
        }
    }

}
