package com.common.support.majlis.ui.room

import android.util.SparseArray
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.toast
import com.common.support.utils.toastRes

import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {

    private lateinit var binding: MajlisActivityRoomBinding
    private var isReopenActivity = false
    private lateinit var msgAdapter: MsgAdapter
    private var updateAnnouncementDialog: CenterEditDialog? = null
    private val micViewArray = SparseArray<MicView>()
    private val onlineUserAdapter = OnlineUserAdapter(this)
    private var isFirstLoadOnlineUser = false

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        if (!MajlisCoreEngine.isRoomExists()) {
            return
        }
        observeUINotification()

        RoomSimpleNotificationHandler(this, binding, roomBroadcastHandler).start()

        // 再次尝试自己上麦
        observe(
            NotificationPublisher.subscribe(NotificationEvent.INVITED_ON_MIC)
        ) { refreshOnMicView() }

        // 用户进入房间
        observe(
            roomEngine.userLoginRoomFlow()
        ) {
            logD(s.d(byteArrayOf(), "")) { "userLoginRoomFlow $it" }
            welcomeRunwayHandler.showWelcome(it.user)
        }

        // 房间禁言通知
        observe(
            roomUserEngine.roomForbidFlow()
        ) {
            if (roomUserEngine.getUserInfo().id != it.targetUser.id) {
                return@observe
            }
            val tipStr: String
            if (it.isForbid) {
                logD(s.d(byteArrayOf(), "")) { "roomForbidFlow forbid $it" }
                tipStr = getString(R.string.majlis_business_card_been_forbid_by, it.operateUser.nickname)
                toast(tipStr)
                refreshOnMicView(false)
            } else {
                logD(s.d(byteArrayOf(), "")) { "roomForbidFlow cancel forbid $it" }
                tipStr = getString(R.string.majlis_business_card_been_cancel_forbid, it.operateUser.nickname)
                toast(tipStr)
            }
        }

        // 系统禁言通知
        observe(
            MajlisCoreEngine.createSystemEngine(lifecycle).systemForbidFlow()
        ) {
            logD(s.d(byteArrayOf(), "")) { "systemForbidFlow $it" }
            refreshOnMicView(false)
        }

        // 赠送礼物
        observe(
            giftEngine.sendGiftFlow()
        ) {
            handleGiftNotification(SendGiftUIModel(it))
        }

        // 批量赠送礼物
        observe(
            giftEngine.batchSendGiftFlow()
        ) {
            handleGiftNotification(SendGiftUIModel(it))
        }

        // 在线用户列表更新
        observe(
            onlineEngine.topUsersChangeFlow()
        ) { topUsers ->
            logD(s.d(byteArrayOf(), "")) { "topUsersChangeFlow" }

            runOnUiThread {
                onlineUserAdapter.setData(topUsers)
                if (topUsers.isNotEmpty() && isFirstLoadOnlineUser) {
                    binding.clOnlineUser.rvOnlineUser.scrollToPosition(0)
                    isFirstLoadOnlineUser = false
                }
            }
        }

        // 麦位改变
        observe(micEngine.micItemChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { "micItemChangeFlow $it" }
            refreshMic(it)
        }

        // 麦位列表改变
        observe(micEngine.micListChangeFlow()) {
            logD(s.d(byteArrayOf(), "")) { "micListChangeFlow" }
            refreshAllMic()
        }

        // 新的聊天室消息
        observe(
            msgEngine.newDataFlow()
        ) {
            handleReceiveNewMsg(it)
        }

        // 聊天室消息操作
        observe(
            msgEngine.dataListItemChangeFlow()
        ) {
            runOnUiThread {
                msgAdapter.updateItemAndNotify(it.first, it.second)
            }
        }

        // 聊天室消息操作失败
        observe(
            msgEngine.errorFlow()
        ) {
            when (it) {
                is LoadMessageOverLoadError -> {
                    runOnUiThread {
                        msgAdapter.updateLoadMoreStateAndNotify(LoadMoreState.END)
                        if (msgAdapter.dataSize() <= 0) {
                            binding.tvChatWelcomeFollow.isVisible = true
                            if (!isReopenActivity) {
                                showWelcomeMyself()
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // 麦位发言表情
        observe(micEmojiEngine.sendMicEmojiFlow()) {
            micViewArray.get(it.micNum)?.also { micView ->
                runOnUiThread {
                    micView.showEmoji(it)
                }
            }
        }

        // 房间信息改变
        observe(roomEngine.roomInfoChangeFlow()) {
            if (it.changeType.contains(RoomInfoChangeType.NAME)) {
                binding.clTopFunction.tvRoomName.text = formatBidiText(it.name)
            }
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                ImageUtil.setRoomAvatar(binding.clTopFunction.ivRoomImage, it.localImageUrl ?: it.imageUrl)
            }
            if (it.changeType.contains(RoomInfoChangeType.MIC_QUANTITY)) {
                // 消息列表可滚动时改为从底部排列
                (binding.rvMsg.layoutManager as LinearLayoutManager).takeIf { !it.stackFromEnd }?.also { linearLayoutManager ->
                    if (binding.rvMsg.run {
                            canScrollVertically(1)
                                    || canScrollVertically(-1)
                        }) {
                        linearLayoutManager.stackFromEnd = true
                    }
                }
            }
            logD(s.d(byteArrayOf(), "")) { "roomInfoChangeFlow" }
        }

        // 刷新聊天室
        observe(NotificationPublisher.subscribe(NotificationEvent.REFRESH_ROOM)) { isAppBackground ->
            refreshTopRoomInfo()
            refreshMicView()
            refreshOnMicView()
            if (isAppBackground) {
                refreshSilenceView()
                showWelcomeMyself()
                initMsgRvData()
                lifecycleScope.launch { reloadRoomData(this@RoomActivity) }
            }
            roomEngine.getRoomInfo().also {
                roomBackgroundHandler.showBg(it.backgroundId, it.backgroundUrl, it.backgroundFrameUrl, it.backgroundExpiredInMillis)
            }
        }

        // 弹框通知，请求列表刷新，解决麦上倒计时问题
        observe(
            NotificationPublisher.subscribe(NotificationEvent.DIALOG_SHOWING)
        ) {
            lifecycleScope.launch { reloadMicList(this@RoomActivity) }
        }

        // 被踢下麦
        observe(
            micEngine.kickedDownMicFlow()
        ) {
            if (it.needShowTip) {
                toastRes(R.string.majlis_business_card_been_down_mic)
            }
            refreshOnMicView(false)
        }

        // 显示赠送礼物弹框
        observe(
            NotificationPublisher.subscribe(NotificationEvent.SHOW_SEND_GIFT_DIALOG)
        ) {
            sendGiftDialogManager.showDialog(it.selectedUser, it.selectedGiftId, it.selectedQuantity)
        }

        // 佩戴或取下房间主题
        observe(
            roomEngine.wearPropFlow()
        ) {
            if (it.propType == PropType.ROOM_THEME) {
                roomBackgroundHandler.showBg(
                    if (it.isWear) it.propId else 0L, it.staticUrl, it.dynamicUrl, it.expireInMillis
                )
            }
        }

        // 清理聊天室页面
        observe(NotificationPublisher.subscribe(NotificationEvent.CLEAR_ROOM_PAGE)) {
            if (it) {
                clear()
            }
        }

        // 删除消息后延迟处理底部和新消息标记
        observe(NotificationPublisher.subscribe(NotificationEvent.DELETE_MSG)) {
            binding.root.postDelayed({
                dealWithBottomAndNewTag()
            }, 100)
        }

        // 监听聊天室的重连和通知
        if (!isReopenActivity) {
            roomNotificationHandler.start()
        }

        // 弹出修改聊天室公告弹窗
        observe(
            NotificationPublisher.subscribe(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG)
        ) {
            if (updateAnnouncementDialog == null || updateAnnouncementDialog?.isShowing() != true) {
                startUpdateRoomAnnouncement(roomEngine)
            }
        }

        // 重连成功后恢复动画
        observe(MajlisCore.roomAuthStateFlow().drop(1)) {
            if (it == AuthStateType.RE_CONNECTED) {
                showMusicSvgaView()
                showGiftSvgaView()
            }
        }

        // 切换背景音乐
        observe(roomEngine.getChildMusicEngine().playStateFlow()) {
            showMusicSvgaView()
        }
    }
}
