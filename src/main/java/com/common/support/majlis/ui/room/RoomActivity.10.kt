package com.common.support.majlis.ui.room

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.hall.utils.HallGuideUtil
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.room.gift.AlphaVideoHandler
import com.common.support.majlis.ui.room.gift.EvaViewHandler
import com.common.support.majlis.ui.room.gift.GiftRunwayHandler
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialogManager
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.welcome.WelcomeRunwayHandler
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.LooperUtils
import com.common.support.utils.catchException
import com.common.support.utils.toastRes
import com.common.support.utils.widget.setTopMarginByStatusBarHeight
import ijiami_SDK_Auth.s.s.s

class RoomActivity : BaseActivity() {

    companion object {
        val INTENT_KEY_REOPEN_ACTIVITY = s.d(byteArrayOf(), "")
        val INTENT_KEY_FINISH_SELF = s.d(byteArrayOf(), "")
        val INTENT_KEY_TARGET_ROOM_ID = s.d(byteArrayOf(), "")
        val INTENT_KEY_CURRENT_ROOM_ID = s.d(byteArrayOf(), "")
    }

    lateinit var binding: MajlisActivityRoomBinding
    internal var isReopenActivity = false
    internal var roomId = 0L
    private val micViewArray = SparseArray<MicView>()
    internal val roomEngine by lazy { RoomEngine() }
    private val roomUserEngine by lazy { RoomUserEngine() }
    private val msgEngine by lazy { MsgEngine() }
    internal val micEngine by lazy { MicEngine() }
    private val roleEngine by lazy { RoleEngine() }
    private val onlineEngine by lazy { OnlineEngine() }
    private val giftEngine by lazy { GiftEngine() }
    private val micEmojiEngine by lazy { MicEmojiEngine() }
    private val trackEventEngine by lazy { TrackEventEngine() }

    private val welcomeRunwayHandler by lazy { WelcomeRunwayHandler(binding.majlisWelcomeView) }

    private val giftRunwayHandler by lazy { GiftRunwayHandler(this, binding.majlisGiftShowView) }
    private val roomBroadcastHandler by lazy { RoomBroadcastHandler(binding.clRoomMsgBroadcastArea) }
    private val roomBackgroundHandlerDelegate = lazy { RoomBackgroundHandler(binding) }
    private val roomBackgroundHandler by roomBackgroundHandlerDelegate

    private val alphaVideoHandler by lazy { AlphaVideoHandler() }
    private val evaViewHandler by lazy { EvaViewHandler(binding) }

    private val micEmojiDialogManagerDelegate = lazy { MicEmojiDialogManager(this) }
    private val micEmojiDialogManager by micEmojiDialogManagerDelegate
    private val sendGiftDialogManagerDelegate = lazy { SendGiftDialogManager(this) }
    private val sendGiftDialogManager by sendGiftDialogManagerDelegate

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivityRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clTopFunction.root.setTopMarginByStatusBarHeight()
        HallGuideUtil.setOnceFingerFlagTrue()
        roomId = intent?.getLongExtra(INTENT_KEY_TARGET_ROOM_ID, 0L) ?: 0L
        if (intent == null || roomId == 0L) {
            finish()
        } else {
            isReopenActivity = intent?.getBooleanExtra(INTENT_KEY_REOPEN_ACTIVITY, false) ?: false
            val lastRoomId = intent.getLongExtra(INTENT_KEY_CURRENT_ROOM_ID, 0L)
            val isInternalRoomChanged = lastRoomId != roomId
            initLoadingView(isInternalRoomChanged)
            LoginRoomNetworkHandler(this).checkNetwork {
                startLogin(intent, isInternalRoomChanged, lastRoomId)
            }
            keepWakeUp()
        }
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        if (roomBackgroundHandlerDelegate.isInitialized()) {
            roomBackgroundHandler.destroy()
        }
        stopWakeUp()
        clear()
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra(s.d(byteArrayOf(), ""), false)) {
            restart(intent)
            return
        }
        super.onNewIntent(intent)
        // 如果需要结束本页面
        if (intent?.getBooleanExtra(INTENT_KEY_FINISH_SELF, false) == true) {
            finish()
            return
        }
        if (intent != null) {
            openSendGiftDialog(intent)
        }
    }

    @MainThread
    private fun showMic(data: MicBean) {
        micViewArray[data.micNum].setData(data)
    }

    internal fun dealWithBottomAndNewTag() {
        catchException {
            if (!binding.rvMsg.canScrollVertically(1)) {
                showMsgNew(false)
            } else {
                val layoutManager = (binding.rvMsg.layoutManager as LinearLayoutManager)
                showMsgBottom(layoutManager.findLastCompletelyVisibleItemPosition() < layoutManager.itemCount - 2)
            }
        }
    }

    /**
     * 关注房间
     */
    private fun follow() {
        request({
            roleEngine.followRoom(listOf(roomEngine.roomInfo.roomId))
        }) {
            toastRes(R.string.majlis_room_follow_success)
            runOnUiThread {
                binding.clTopFunction.apply {
                    ivFollow.visibility = View.GONE
                    ivMemberGroupJoin.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleReceiveNewMsg(model: RoomMsgModel) {
        runOnUiThread { `handleReceiveNewMsg$lambda$29`(this, model) }
    }

    private fun initIdleTask() {
        LooperUtils.addIdleHandler { }
    }

    internal fun initRoomService() {
        try {
            PermissionRequestUtil.requestNotificationPermission(this) {
                val checkMicrophonePermission = PermissionRequestUtil.checkMicrophonePermission(this)
                RoomNotificationManager.startService(this, checkMicrophonePermission)
            }
        } catch (e: Exception) {
        }
    }

}
