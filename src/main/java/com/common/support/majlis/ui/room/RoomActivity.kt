package com.common.support.majlis.ui.room

import android.util.SparseArray
import androidx.annotation.MainThread
import androidx.core.util.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.room.dialog.InputDialogDataCacheUtils
import com.common.support.majlis.ui.room.gift.AlphaVideoHandler
import com.common.support.majlis.ui.room.gift.EvaViewHandler
import com.common.support.majlis.ui.room.gift.GiftRunwayHandler
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialogManager
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.room.welcome.WelcomeRunwayHandler
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import ijiami_SDK_Auth.s.s.s

class RoomActivity : BaseActivity() {

    companion object {
        @JvmField
        val INTENT_KEY_REOPEN_ACTIVITY: String = s.d(byteArrayOf(), "")

        @JvmField
        val INTENT_KEY_SEND_GIF_PARAM: String = s.d(byteArrayOf(), "")

        @JvmField
        val INTENT_KEY_FINISH_SELF: String = s.d(byteArrayOf(), "")

        @JvmField
        val INTENT_KEY_TARGET_ROOM_ID: String = s.d(byteArrayOf(), "")

        @JvmField
        val INTENT_KEY_CURRENT_ROOM_ID: String = s.d(byteArrayOf(), "")
    }

    lateinit var binding: MajlisActivityRoomBinding

    /**
     * 群麦位缓存，方便快速查询
     */
    private val micViewArray = SparseArray<MicView>()

    lateinit var msgAdapter: MsgAdapter

    /**
     * 标记是否清理过一次
     */
    private var isCleared = false

    /**
     * 标记此 activity 需要再次发起，为 true 时 clear 不会停止服务
     */
    private var isFinishByRestart = false

    /**
     * 标记是否重新进入房间
     */
    private var isReopenActivity = false

    private val onlineUserAdapter = OnlineUserAdapter(this)

    /**
     * 标记当前是否是主动向底部滚动
     */
    private var isScrollingToBottomFlag = false

    private var roomId = 0L

    private val roomEngineDelegate = lazy {
        RoomEngine()
    }

    private val roomUserEngineDelegate = lazy {
        roomEngine.childUserEngine
    }

    private val msgEngineDelegate = lazy {
        roomEngine.childMsgEngine
    }

    private val micEngineDelegate = lazy {
        roomEngine.childMicEngine
    }

    private val roleEngineDelegate = lazy {
        roomEngine.childRoleEngine
    }

    private val onlineEngineDelegate = lazy {
        roomEngine.childOnlineEngine
    }

    private val giftEngineDelegate = lazy {
        roomEngine.childGiftEngine
    }

    private val micEmojiEngineDelegate = lazy {
        roomEngine.childMicEmojiEngine
    }

    private var updateAnnouncementDialog: CenterEditDialog? = null

    private val trackEventEngineDelegate = lazy {
        TrackEventEngine()
    }

    private val welcomeRunwayHandlerDelegate = lazy {
        WelcomeRunwayHandler(
            activity = this,
            binding = binding,
        )
    }

    private val giftRunwayHandlerDelegate = lazy {
        GiftRunwayHandler(
            activity = this,
            binding = binding,
        )
    }

    private val roomBroadcastHandlerDelegate = lazy {
        RoomBroadcastHandler(
            activity = this,
            binding = binding,
        )
    }

    private val roomBackgroundHandlerDelegate = lazy {
        RoomBackgroundHandler(
            activity = this,
            binding = binding,
            scope = lifecycleScope,
            roomId = roomEngine.roomInfo.roomId,
        )
    }

    private val alphaVideoHandlerDelegate = lazy {
        AlphaVideoHandler(
            activity = this,
            binding = binding,
        )
    }

    private val evaViewHandlerDelegate = lazy {
        EvaViewHandler(
            activity = this,
            binding = binding,
        )
    }

    private var isFirstLoadOnlineUser = true

    private var bannerAdapter = object :
        BannerImageAdapter<ActivityModel>(emptyList()) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: ActivityModel,
            position: Int,
            size: Int
        ) {
            binding.tvActivities.text = data.title
            val imageView = holder.imageView
            ImageUtil.setImage(imageView, data.imageUrl)
            holder.itemView.unifiedClick {
                // 跳转在线活动页
                OnlineActActivity.start(data.activityId)
            }
        }

    }

    private val sendGiftDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        SendGiftDialogManager(
            activity = this,
            scene = TrackCommonScene.ROOM,
            giftEngine = roomEngine.childGiftEngine,
        )
    }

    private val micEmojiDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MicEmojiDialogManager(activity = this)
    }

    @MainThread
    private fun clear() {
        try {
            if (isCleared || !::binding.isInitialized) return

            InputDialogDataCacheUtils.releaseAll()

            welcomeRunwayHandler.destroy()
            giftRunwayHandler.destroy()
            roomBroadcastHandler.destroy()

            PlayQueueManager.reset()
            alphaVideoHandler.reset()
            evaViewHandler.reset()

            if (sendGiftDialogManagerDelegate.isInitialized()) {
                sendGiftDialogManager.destroy()
            }

            if (micEmojiDialogManagerDelegate.isInitialized()) {
                micEmojiDialogManager.destroy()
            }

            if (!isFinishByRestart && !MajlisUIInternal.isMinimizeShowing()) {
                RoomNotificationManager.stopService()
            }

            micViewArray.forEach { _, micView ->
                if (micView.isVisible) {
                    micView.destroy()
                }
            }

            binding.clTopFunction.ivRoomImage.setImageDrawable(null)

            binding.clMic.root.gone()

            binding.rvMsg.gone()
            binding.groupMsgNew.gone()

            binding.clOnlineUser.rvOnlineUser.gone()
            binding.clOnlineUser.tvContribute.text = s.d(byteArrayOf(), "")
            binding.clOnlineUser.tvOnlineCount.text = s.d(byteArrayOf(), "")

            binding.tvMusic.setText("")
            isCleared = true
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }
}
