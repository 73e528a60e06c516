/*
 * Runs the room screen for one voice room. On create it reads the target room id from the intent,
 * checks the network and, if the caller came from another room, logs into the new one first;
 * onLoginSuccess then builds the views, click handlers and flow observers. Flows from the room's
 * child engines (seats, messages, gifts, online users, room info) drive view refreshes, and user
 * clicks send engine requests that refresh the bottom bar from their result. Engines and view
 * handlers are lazy and read binding or the current room engine, so they are only resolved after
 * the layout is inflated and login succeeds. Teardown goes through clear(), which runs at most
 * once, and restart() sets a flag so that clear() leaves the room notification service running.
 */
package com.common.support.majlis.ui.room

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.forEach
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.alphavideoplayer.PlayQueueManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.data.request.JoinMemberResultModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.msg.LoadMessageOverLoadError
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.micemoji.MicEmojiEngine
import com.common.support.majlis.core.engine.msg.MsgEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.roomuser.RoomUserEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.GiftNotificationType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.PropType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.IncludeRoomBottomFunctionBinding
import com.common.support.majlis.ui.databinding.IncludeRoomTopFunctionBinding
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.hall.utils.HallGuideUtil
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.background.RoomBackgroundHandler
import com.common.support.majlis.ui.room.broadcast.GiftNotificationViewHolder
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.room.contribute.ContributeDialog
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.dialog.InputDialogDataCacheUtils
import com.common.support.majlis.ui.room.dialog.RoomBottomMenuDialog
import com.common.support.majlis.ui.room.gift.AlphaVideoHandler
import com.common.support.majlis.ui.room.gift.EvaViewHandler
import com.common.support.majlis.ui.room.gift.GiftRunwayHandler
import com.common.support.majlis.ui.room.guide.RoomGuideHandler
import com.common.support.majlis.ui.room.login.LoginRoomUtil
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupOwnerDialog
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.micemoji.MicEmojiDialogManager
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.room.music.RoomMusicDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileDialog
import com.common.support.majlis.ui.room.recreation.RecreationCenterDialog
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.room.welcome.WelcomeRunwayHandler
import com.common.support.majlis.ui.room.widget.RoomMinimizeLeaveDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.LooperUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.mainHandler
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setTopMarginByStatusBarHeight
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import ijiami_SDK_Auth.s.s.s
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomActivity : BaseActivity() {

    /**
     * Static helpers that other screens can call: mapping of failure codes, and two launchers that
     * build the room intent.
     */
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

        /**
         * Turns a failed request's code into UI. 301140 toasts the server message and finishes the
         * given activity, 301148 is dropped with no feedback, and every other code goes to
         * commonOnFailAction. Used as the onFailure branch of the plain request helper.
         */
        fun handleFailResp(
            activity: AppCompatActivity, code: Int, message: String
        ) {

            when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(message)
                    activity.finish()
                }

                301148 -> {
                }

                else -> {
                    commonOnFailAction(code, message)
                }
            }
        }

        /**
         * Variant for Request.onFailureWithIntercept. It returns true for the two codes it handles
         * itself: 301140 toasts and finishes, 301148 is silent. It returns false for every other
         * code, so the Request builder's own failure path decides what happens to those.
         */
        fun handleFailRespInInterceptor(
            activity: AppCompatActivity, code: Int, message: String
        ): Boolean {

            return when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(message)
                    activity.finish()
                    true
                }

                301148 -> true

                else -> false
            }
        }

        /**
         * launchWhenResumed suspends until the caller reaches RESUMED, so the intent is only built
         * and started then, and the launch is cancelled if the caller's lifecycle is destroyed
         * first. CLEAR_TOP drops the activities stacked above an existing RoomActivity in the
         * task. block fills in the extras, for example the target room id, before startActivity.
         */
        fun startAndClearTop(activity: FragmentActivity, block: ((intent: Intent) -> Unit)) {
            activity.lifecycleScope.launchWhenResumed {
                val intent = Intent(activity, RoomActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                block(intent)
                activity.startActivity(intent)
            }
        }

        /**
         * Same deferred launch as startAndClearTop but without CLEAR_TOP, so activities above an
         * existing room screen stay in place.
         */
        fun startNormal(activity: FragmentActivity, block: ((intent: Intent) -> Unit)) {
            activity.lifecycleScope.launchWhenResumed {
                val intent = Intent(activity, RoomActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                block(intent)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Inflated at the start of onCreateSafely. clear() checks ::binding.isInitialized, so it can
     * run even if onCreateSafely never got that far.
     */
    lateinit var binding: MajlisActivityRoomBinding

    /**
     * 群麦位缓存，方便快速查询
     */
    private val micViewArray = SparseArray<MicView>()

    /**
     * Created in initView. The message observers and scroll helpers only work once onLoginSuccess
     * has called it.
     */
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

    /**
     * Bound to the horizontal online-user row in initView. topUsersChangeFlow replaces its data on
     * the UI thread.
     */
    private val onlineUserAdapter = OnlineUserAdapter(this)

    /**
     * 标记当前是否是主动向底部滚动
     */
    private var isScrollingToBottomFlag = false

    /**
     * Target room from INTENT_KEY_TARGET_ROOM_ID. A value of 0 means the intent carried none, and
     * the activity finishes at once.
     */
    private var roomId = 0L

    /**
     * The delegates are kept as Lazy objects so teardown can call isInitialized() and avoid
     * creating an engine or handler only to destroy it. Each child engine below is read from this
     * room engine on first access.
     */
    private val roomEngineDelegate = lazy {
        MajlisCoreEngine.requireRoomEngine()
    }
    internal val roomEngine by roomEngineDelegate

    private val roomUserEngineDelegate = lazy {
        roomEngine.childUserEngine
    }
    private val roomUserEngine by roomUserEngineDelegate

    private val msgEngineDelegate = lazy {
        roomEngine.childMsgEngine
    }
    private val msgEngine by msgEngineDelegate

    private val micEngineDelegate = lazy {
        roomEngine.childMicEngine
    }
    internal val micEngine by micEngineDelegate

    private val roleEngineDelegate = lazy {
        roomEngine.childRoleEngine
    }
    private val roleEngine by roleEngineDelegate

    private val onlineEngineDelegate = lazy {
        roomEngine.childOnlineEngine
    }
    private val onlineEngine by onlineEngineDelegate

    private val giftEngineDelegate = lazy {
        roomEngine.childGiftEngine
    }
    private val giftEngine by giftEngineDelegate

    private val micEmojiEngineDelegate = lazy {
        roomEngine.childMicEmojiEngine
    }
    private val micEmojiEngine by micEmojiEngineDelegate

    private var updateAnnouncementDialog: CenterEditDialog? = null

    private val trackEventEngineDelegate = lazy {
        TrackEventEngine()
    }
    private val trackEventEngine by trackEventEngineDelegate

    /**
     * The runway, broadcast and player handlers all capture binding, so they may only be resolved
     * after onCreateSafely has inflated the layout.
     */
    private val welcomeRunwayHandlerDelegate = lazy {
        WelcomeRunwayHandler(
            activity = this,
            binding = binding,
        )
    }
    private val welcomeRunwayHandler by welcomeRunwayHandlerDelegate

    private val giftRunwayHandlerDelegate = lazy {
        GiftRunwayHandler(
            activity = this,
            binding = binding,
        )
    }
    private val giftRunwayHandler by giftRunwayHandlerDelegate

    private val roomBroadcastHandlerDelegate = lazy {
        RoomBroadcastHandler(
            activity = this,
            binding = binding,
        )
    }
    private val roomBroadcastHandler by roomBroadcastHandlerDelegate

    /**
     * Captures the room id at first use. onDestroySafely destroys this handler only if this
     * delegate was initialized.
     */
    private val roomBackgroundHandlerDelegate = lazy {
        RoomBackgroundHandler(
            activity = this,
            binding = binding,
            lifecycleScope = lifecycleScope,
            roomId = roomEngine.roomInfo.roomId,
        )
    }
    private val roomBackgroundHandler by roomBackgroundHandlerDelegate

    private val alphaVideoHandlerDelegate = lazy {
        AlphaVideoHandler(
            activity = this,
            binding = binding,
        )
    }
    private val alphaVideoHandler by alphaVideoHandlerDelegate

    private val evaViewHandlerDelegate = lazy {
        EvaViewHandler(
            activity = this,
            binding = binding,
        )
    }
    private val evaViewHandler by evaViewHandlerDelegate

    private var isFirstLoadOnlineUser = true

    /**
     * Every bind also writes the bound item's title into tvActivities, so the caption follows
     * whichever page was bound last. showActivities sets it to the first title before it hands the
     * data to the banner.
     */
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
            holder.itemView.unifiedClick(validClick = BannerClickListener(data, this@RoomActivity))
        }

    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access must happen on a single thread.
     * clear() destroys the manager only if this delegate was initialized; the emoji manager below
     * follows the same rule.
     */
    private val sendGiftDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        SendGiftDialogManager(
            activity = this,
            scene = TrackCommonScene.ROOM,
            giftEngine = roomEngine.childGiftEngine,
        )
    }
    private val sendGiftDialogManager by sendGiftDialogManagerDelegate

    private val micEmojiDialogManagerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MicEmojiDialogManager(activity = this)
    }
    private val micEmojiDialogManager by micEmojiDialogManagerDelegate

    /**
     * Releases the room UI once. It stops the runway, broadcast and gift players, destroys the
     * dialog managers that were created, stops the room notification service unless that is
     * suppressed, destroys the visible seats and blanks the views. Any exception is logged instead
     * of escaping. isCleared is set only after every step succeeds, so a failed pass can run
     * again.
     */
    @MainThread
    private fun clear() {
        try {
            // Returns early when teardown already ran, or when the layout was never inflated,
            // because every handler below dereferences binding.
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

            // The service is kept when this finish is part of restart() or when the room is
            // showing minimized. In every other call of clear() it is stopped.
            if (!isFinishByRestart && !MajlisUIInternal.isMinimizeShowing()) {
                RoomNotificationManager.stopService()
            }

            // Only visible seats are destroyed here; showMic has already reset the hidden trailing
            // seats.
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

    /**
     * Scans seats in index order and returns the first visible seat that is neither locked nor
     * taken, paired with its index. The first hidden seat ends the scan with (null, 0), because
     * showMic only hides the seats after the engine's list. Example: seats 0 and 1 are taken and
     * seat 2 is free and visible, giving (seat 2, 2). showGuide anchors its guide on this seat.
     */
    private fun findFirstValidMicViewInfo(): Pair<View?, Int> {
        for (keyIndex in 0 until micViewArray.size()) {
            val micView = micViewArray.get(keyIndex)
            if (micView.visibility != View.VISIBLE) {
                return null to 0
            }
            if (!micView.isLocked() && !micView.isTaken()) {
                return micView to keyIndex
            }
        }
        return null to 0
    }

    /**
     * Sends a gift event to up to three outputs. A gift in this room goes to the gift runway,
     * which receives the animation as a callback. A global gift from another room in the same
     * region plays only the animation. Any global or ALL-type gift from the same region, this room
     * included, also gets a broadcast banner. Events that arrive while the activity is finishing
     * or destroyed are dropped.
     */
    private fun handleGiftNotification(sendGiftUIModel: SendGiftUIModel) {
        val giftRunway = s.d(byteArrayOf(), "")
        logD(giftRunway) { s.d(byteArrayOf(), "") }
        if (isDestroyed || isFinishing) {
            logD(giftRunway) { s.d(byteArrayOf(), "") + isDestroyed + s.d(byteArrayOf(), "") + isFinishing }
            return
        }
        // resourceUrl stays empty when the gift has no resId or the config has no entry for it. In
        // the second case a config refresh is requested asynchronously, and this event continues
        // with the empty url.
        var resourceUrl = String()
        val giftResId = sendGiftUIModel.gift.resId
        if (giftResId.isNotEmpty()) {
            resourceUrl =
                MajlisCoreEngine.configEngine.getResourceUrl(giftResId)
            if (resourceUrl.isEmpty()) {
                request(this, { MajlisCoreEngine.configEngine.requestNewResourceConfig() }, { logD(giftRunway) { s.d(byteArrayOf(), "") }}, { _, _ ->
                    logD(giftRunway) { s.d(byteArrayOf(), "") }
                })
            }
        }
        if (sendGiftUIModel.room.roomId == roomEngine.roomInfo.roomId) {
            giftRunwayHandler.showGift(
                sendGiftUIModel,
                { this.showGiftAnim(sendGiftUIModel, resourceUrl) }
            )
        } else if (sendGiftUIModel.gift.isGlobalGift && sendGiftUIModel.room.region == roomEngine.roomInfo.region) {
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
        if (sendGiftUIModel.gift.isGlobalGift || sendGiftUIModel.notificationType == GiftNotificationType.ALL) {
            if (sendGiftUIModel.room.region == roomEngine.roomInfo.region) {
                showGiftNotification(sendGiftUIModel)
            }
        }
    }

    /**
     * Refuses to lock when at most one seat is still unlocked, so at least one seat always stays
     * open. Example: with 8 seats of which 7 are locked, 1 is unlocked, so the user gets a toast
     * instead of a request. On success the request only logs; the seat view is not refreshed here.
     */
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

    /**
     * Adds the message and then decides whether to follow it or show a badge. isContextShowPop is
     * computed before addData and is true when the list could already scroll further down and no
     * automatic scroll is running. While a message popup is open the list never scrolls; the badge
     * shows unless the item count equals the visible child count plus one. Example: 20 items and
     * 19 children give 20 == 20, so the badge hides.
     */
    private fun handleReceiveNewMsg(context: RoomActivity, roomMsgModel: RoomMsgModel) {
        val isContextShowPop = context.binding.rvMsg.canScrollVertically(1) && !context.isScrollingToBottomFlag
        context.msgAdapter.addData(roomMsgModel)
        if (context.msgAdapter.hasPopupWindowShowing) {
            context.showMsgNew(context.msgAdapter.itemCount != (((context.binding.rvMsg.layoutManager) as LinearLayoutManager).childCount)+1)
        } else if (!isContextShowPop || (roomMsgModel is RoomUserMsgModel && roomMsgModel.isMyMsg()) || (roomMsgModel is AnnouncementMsgModel && context.roleEngine.isRoomOwner())) {
            // Follow the newest message unless the user has scrolled up, except for own messages and owner announcements
            context.scrollToNewestMsg()
        } else {
            // The reader is scrolled up and the message is not one of the exceptions, so the
            // position is kept and the new-message badge appears.
            context.showMsgNew(true)
        }
    }

    /**
     * Decides how a tap on a free seat proceeds. Under OnMicRuleType.ALL, and for existing
     * members, the seat is requested directly. Anyone else must first join the member group: free
     * when dues are zero or less, paid when dues are above zero. The seat request then runs from
     * joinMemberGroup's success callback.
     */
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
            // Colours the amount inside the localized text. Example: with dues 50, payStr is "50"
            // and the span covers the first "50" found in the formatted string.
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

    /**
     * Unlocks a seat. Failures go through handleFailRespInInterceptor, so the two special codes
     * are handled there and every other code falls back to the Request default.
     */
    private fun handleUnlockMic(keyIndex: Int) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") } }
            .onFailureWithIntercept { responseCode: Int, errorMessage: String ->
                handleFailRespInInterceptor(this@RoomActivity, responseCode, errorMessage)
            }
            .send { micEngine.unlockMic(keyIndex) }
    }

    /**
     * Reads a string extra, falling back to a fixed value. When it equals a fixed value, it
     * simulates a tap on the gift button, so the gift dialog opens through the same click path,
     * including its tracking call.
     */
    private fun initData() {
        val intentKey = intent ?: return
        val popDialogCntValue = intentKey.getStringExtra(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "")
        if (popDialogCntValue == s.d(byteArrayOf(), "")) {
            binding.clBottomFunction.ivGift.performClick()
        }
    }

    /**
     * Wires every click handler and the message-list scroll listener. It is called once from
     * onLoginSuccess, after initView has created the adapters and handlers these lambdas use.
     */
    private fun initEvent() {
        val clTopFunction = binding.clTopFunction
        clTopFunction.ivRoomInfoBg.unifiedClick {
            RoomProfileDialog().show(supportFragmentManager)
        }
        clTopFunction.ivExit.unifiedClick {
            RoomMinimizeLeaveDialog(leave = QuitRoomAction(this@RoomActivity), minimize = MinimizeRoomAction(this@RoomActivity)).show(
                supportFragmentManager
            )
        }
        clTopFunction.ivFollow.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(0)
            follow()
        }
        clTopFunction.ivMemberGroupJoin.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_HOME)
            MemberGroupJoinDialog({ refreshMemberGroupView() }).show(supportFragmentManager)
        }
        clTopFunction.ivMemberGroupJoined.unifiedClick {
            if (roleEngine.isRoomOwner()) {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(
                    isGroupOwner = true,
                    TrackMemberGroupVisitEntranceType.ROOM_HOME
                )
                MemberGroupOwnerDialog().show(supportFragmentManager)
            } else {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(
                    isGroupOwner = false,
                    TrackMemberGroupVisitEntranceType.ROOM_HOME
                )
                MemberGroupNonownerDialog().show(supportFragmentManager)
            }
        }
        clTopFunction.ivFun.unifiedClick {
            RoomBottomMenuDialog(
                hostActivity = this@RoomActivity,
                roomEngine,
                roleEngine
            ).show(supportFragmentManager)
        }
        val clOnlineUser = binding.clOnlineUser
        clOnlineUser.rvOnlineUser.unifiedClick {
            OnlineUserDialog().show(supportFragmentManager)
        }
        clOnlineUser.ivOnlineUser.unifiedClick {
            OnlineUserDialog().show(supportFragmentManager)
        }
        clOnlineUser.ivContributeBg.rotationYRtlIf180Else0()
        clOnlineUser.ivContributeArrow.rotationYRtlIf180Else0()
        clOnlineUser.ivContributeBg.unifiedClick {
            ContributeDialog().show(supportFragmentManager)
        }
        val clBottomFunction = binding.clBottomFunction
        // Toggles all room audio, then refreshSilenceView reads the engine again to update the
        // icon, the top silence hint and the sound of the gift players.
        clBottomFunction.ivSilence.unifiedClick {
            if (micEngine.isRoomAllVoiceOn()) {
                micEngine.turnOffRoomVoice()
            } else {
                micEngine.turnOnRoomVoice()
            }
            refreshSilenceView()
        }
        // The icon is chosen from the state before the toggle, so it already shows the new state:
        // voice on means the off icon is set, then the mic is muted.
        clBottomFunction.ivMic.unifiedClick {
            if (micEngine.isMyVoiceOn()) {
                clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                micEngine.turnOffMyMicVoice()
            } else {
                clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                micEngine.turnOnMyMicVoice()
            }
        }
        clBottomFunction.ivGift.unifiedClick {
            sendGiftDialogManager.showDialog()
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.ROOM)
        }
        binding.ivMessage.unifiedClick {
            openChatDialog()
        }
        binding.ivMusic.unifiedClick {
            RoomMusicDialog().show(supportFragmentManager)
        }
        clBottomFunction.viewInputBg.unifiedClick {
            showInputDialog()
        }
        // Any exception while opening the emoji dialog is swallowed, so a failure leaves the tap
        // without effect.
        clBottomFunction.ivEmoji.unifiedClick {
            try {
                micEmojiDialogManager.showDialog()
            } catch (e: Exception) {
            }
        }
        clBottomFunction.ivGame.unifiedClick {
            RecreationCenterDialog().show(activity = this@RoomActivity)
        }
        // Reaching the idle state recomputes the bottom and new-message badges. Dragging while a
        // message operation popup is showing starts that popup's idle check in a coroutine
        // instead.
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A manual drag stops the pending scroll to the bottom
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollingToBottomFlag = false
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && RoomMsgOperationPopupWindow.isShowing) {
                    lifecycleScope.launch {
                        RoomMsgOperationPopupWindow.scrollStateIdleCheck(activity = this@RoomActivity)
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dealWithBottomAndNewTag()
                }
            }
        })
        binding.viewMsgNew.unifiedClick {
            jumpToNewestMsg()
        }
    }

    /**
     * Prepares the screen shown while login runs. It mirrors the silence icon for RTL, shows the
     * static background and hides both SVGA views until initView makes them visible again.
     */
    private fun initLoadingView(isFirst: Boolean) {
        binding.run {
            clBottomFunction.run {
                ivSilence.rotationYRtlIf180Else0()// 麦克风开关
            }
            ivBg.visible()
            ivMusicSvga.gone()
            ivGiftSvga.gone()
        }
    }

    /**
     * Configures one seat view and routes each user action on it to a handler in this activity.
     * For a seat change, a true myMic sends the change at once, while false asks for confirmation
     * first.
     */
    private fun MicView.initMic() {
        // 麦位初始化
        init(this@RoomActivity)

        // 麦位点击
        takeMicHandler = ::handleTakeMic
        // 上下麦
        changeMicHandler = { myMic, toMic ->
            if (myMic) sendChangeMicRequest(toMic)
            else showChangeMicDialog(toMic)
        }
        // Leaving the seat marks the bottom bar as off-mic on success; failures go to
        // handleFailResp.
        downMicHandler = {
            request(
                this@RoomActivity,
                { micEngine.downMic() },
                { refreshOnMicView(false) },
                { code, message -> handleFailResp(this@RoomActivity, code, message) }
            )
        }
        // 锁解麦
        lockMicHandler = ::handleLockMic
        unlockMicHandler = ::handleUnlockMic
        // A locked seat that the user wants to take is unlocked first, then goes through the
        // normal take rules.
        unlockAndOnMicHandler = ::requestUnlockAndOnMic

        // 用户信息
        showBusinessCardHandler = { bean: RoomUserBean -> BusinessCardDialog.buildAndShow(this@RoomActivity, bean.id) }
    }

    /**
     * Resets the message list to top alignment, hides the badge and replaces the adapter data with
     * the engine's current list. Runs at first setup and when REFRESH_ROOM reports a return from
     * the background.
     */
    @MainThread
    private fun initMsgRvData() {
        (binding.rvMsg.layoutManager as LinearLayoutManager).stackFromEnd = false
        showMsgNew(false)
        msgAdapter.setDataAndNotify(msgEngine.dataList)
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // Without a room there is nothing to subscribe to, and the lazy engines below would
        // resolve through requireRoomEngine.
        if (!MajlisCoreEngine.isRoomExists()) {
            return
        }
        observeUINotification()

        RoomSimpleNotificationHandler(this, binding, roomBroadcastHandler).start()

        // 再次尝试自己上麦
        observe(
            NotificationPublisher.subscribe<Int>(NotificationEvent.INVITED_ON_MIC)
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
            // Only forbid events aimed at the current user matter. A forbid also marks the bottom
            // bar as off-mic, while a cancel only shows a toast.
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

            // Adapter and RecyclerView calls are posted to the UI thread. The first non-empty list
            // scrolls the row to position 0 once, and later updates keep the user's scroll
            // position.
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
            // Marks load-more as finished. If the list is still empty, it shows the follow hint
            // and, unless the activity was reopened, the user's own welcome runway.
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
            // The seat is looked up by micNum; an event for a number that is not in micViewArray
            // is ignored.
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
            // takeIf skips layouts that already stack from the end, so this branch can only turn
            // stackFromEnd on; only initMsgRvData turns it off again.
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
        observe(NotificationPublisher.subscribe<Boolean>(NotificationEvent.REFRESH_ROOM)) { isAppBackground ->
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
            NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_SHOWING)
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
            NotificationPublisher.subscribe<SendGiftParamModel>(NotificationEvent.SHOW_SEND_GIFT_DIALOG)
        ) {
            sendGiftDialogManager.showDialog(it.selectedUser, it.selectedGiftId, it.selectedQuantity)
        }

        // 佩戴或取下房间主题
        observe(
            roomEngine.wearPropFlow()
        ) {
            // Wearing the theme passes its prop id as the background id. Taking it off passes 0,
            // still with the prop's urls and expiry.
            if (it.propType == PropType.ROOM_THEME) {
                roomBackgroundHandler.showBg(
                    if (it.isWear) it.propId else 0L, it.staticUrl, it.dynamicUrl, it.expireInMillis
                )
            }
        }

        // 清理聊天室页面
        observe(NotificationPublisher.subscribe<Boolean>(NotificationEvent.CLEAR_ROOM_PAGE)) {
            // Only a true payload clears; false is ignored.
            if (it) {
                clear()
            }
        }

        // 删除消息后延迟处理底部和新消息标记
        observe(NotificationPublisher.subscribe<Unit>(NotificationEvent.DELETE_MSG)) {
            // The 100 ms delay lets the RecyclerView apply the removal before its scroll range and
            // visible positions are read.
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
            NotificationPublisher.subscribe<Unit>(NotificationEvent.SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG)
        ) {
            // Opens the announcement editor only when none is showing; startUpdateRoomAnnouncement
            // resets the field to null on dismiss.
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

    /**
     * Builds the room UI once after login: background, top info, online row, seats, message list,
     * music label and SVGA views, activity banner and gift players, ending with the on-mic and
     * silence bars. The seats must be registered in micViewArray here before onLoginSuccess calls
     * refreshAllMic.
     */
    private fun initView(isFirst: Boolean) {
        binding.run {
            ivMsgNewArrow.rotation = if (isRtlLayout()) -90f else 90f
            clTopFunction.ivRoomInfoBg.rotationYRtlIf180Else0()
            clTopFunction.ivSilence.rotationYRtlIf180Else0()
            clBottomFunction.ivMic.rotationYRtlIf180Else0()

            roomBackgroundHandler.showBg(
                currentBackgroundId = roomEngine.getRoomInfo().backgroundId,
                currentBackgroundUrl = roomEngine.getRoomInfo().backgroundUrl,
                currentFrameUrl = roomEngine.getRoomInfo().backgroundFrameUrl,
                expiredInMillis = roomEngine.getRoomInfo()
                    .backgroundExpiredInMillis
            )
            // 初始化顶部信息
            refreshTopRoomInfo()

            clOnlineUser.run {
                val manager = LinearLayoutManager(this@RoomActivity)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                manager.stackFromEnd = true
                rvOnlineUser.layoutManager = manager
                rvOnlineUser.adapter = onlineUserAdapter
            }

            binding.clMic.root.visible()

            // Each MicView child is configured and stored under its own num, so the map's keys
            // follow the layout's seat numbers rather than the order of the children.
            binding.clMic.root.children.forEach {
                (it as? MicView)?.let {
                    it.initMic()
                    micViewArray.put(it.num, it)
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

            // A reopened screen starts at the last message rather than the first.
            if (isReopenActivity) {
                rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            }
            //活动banner
            val bannerActivities = binding.bannerActivities
            bannerActivities.addOnPageChangeListener(BannerPageChangeListener(binding, this@RoomActivity))
            bannerActivities.setAdapter(bannerAdapter)
            bannerActivities.addBannerLifecycleObserver(this@RoomActivity)
            bannerActivities.setIndicator(binding.indicator,false)
            bannerActivities.setIndicatorSelectedWidth(getDP(6))
            bannerActivities.setIndicatorNormalWidth(getDP(6))

            // PlayQueueManager is bound to this lifecycle scope before the two players are
            // initialized; clear() resets all three.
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
        // On success it shows the welcome toast, refreshes the diamond balance only when dues were
        // charged, switches the top bar to the joined state, and then runs onSuccess, such as the
        // pending seat request from handleTakeMic. Failure code 301206 opens quick recharge and
        // 301034 shows its own toast; these return true, and every other code returns false to the
        // Request default.
        Request<JoinMemberResultModel>(lifecycleScope)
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
        // Jumps without animation, posted to the list's queue. Unlike scrollToNewestMsg, it leaves
        // isScrollingToBottomFlag as it is.
        binding.rvMsg.post {
            binding.rvMsg.scrollToPosition(msgAdapter.itemCount - 1)
            showMsgNew(false)
        }
    }

    /**
     * An @-mention request opens the input dialog with that user preset; a plain show-input
     * request opens it empty.
     */
    private fun observeUINotification() {
        val publisher = NotificationPublisher
        observe(publisher.subscribe<RoomUserTinyModel>(NotificationEvent.ROOM_AT_USER)) { model ->
            showInputDialog(model)
        }
        observe(publisher.subscribe<Unit>(NotificationEvent.ROOM_SHOW_INPUT)) {
            showInputDialog()
        }
    }

    /**
     * Runs once login succeeds or no login was needed. The order matters: initView creates the
     * adapters, seat map and handlers that initEvent, initData (which clicks the gift button) and
     * initObserver rely on, and refreshAllMic then fills the registered seats. initIdleTask comes
     * last so its work waits for an idle looper.
     */
    @MainThread
    private fun onLoginSuccess(intent: Intent, isFirst: Boolean) {
        openSendGiftDialog(intent)
        initView(isFirst)
        initEvent()
        initData()
        initObserver()
        refreshAllMic()
        requestActivities()
        showGuide()
        showWelcomeMyself()
        initIdleTask()
    }

    /**
     * Opens the gift dialog preselected from a SendGiftParamModel parcelable in the intent; with
     * no parcelable nothing opens. Used for the launch intent and from onNewIntent.
     */
    private fun openSendGiftDialog(intent: Intent) {
        val extras: Bundle? = intent.extras
        val parcelable: SendGiftParamModel? = extras?.getParcelable(INTENT_KEY_SEND_GIF_PARAM)
        if (parcelable != null) {
            sendGiftDialogManager.showDialog(
                parcelable.selectedUser,
                parcelable.selectedGiftId,
                parcelable.selectedQuantity
            )
        }
    }

    /**
     * Redraws every seat from the engine's full list; showMic hides and resets the seats beyond
     * its size.
     */
    @MainThread
    private fun refreshAllMic() {
        logD(logTag) { "refreshAllMic" }
        val position = micEngine.getMicList()
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        showMic(position)
    }

    @MainThread
    private fun refreshMic(position: MicBean) {
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        showMic(position)
    }

    /**
     * Updates the bottom bar for the on-mic state. The mic and emoji buttons show only while on a
     * seat, the mic icon follows the current voice state, and the pass-task engine's in-mic task
     * gets the same flag. The default asks the mic engine whether the current user holds a seat;
     * request callbacks pass an explicit true or false instead.
     */
    fun refreshOnMicView(isOnCait: Boolean = micEngine.isOnMic(roomUserEngine.userInfo.id)) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        val binding = this.binding
        val clBottomFunction: IncludeRoomBottomFunctionBinding = binding.clBottomFunction
        // runOnUiThread runs at once on the main thread and posts from any other thread, so
        // callers on any thread get the same result.
        runOnUiThread {
            logD(logTag) { s.d(byteArrayOf(), "").format(isOnCait) }
            clBottomFunction.ivMic.setVisibility(if (isOnCait) View.VISIBLE else View.GONE)
            clBottomFunction.ivEmoji.setVisibility(if (isOnCait) View.VISIBLE else View.GONE)
            if (isOnCait) {
                if (micEngine.isMyVoiceOn) {
                    clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                } else {
                    clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                }
            }
            roomEngine.childPassTaskEngine.startInMicTask(isOnCait)
        }
    }

    /**
     * Shows room-wide audio. When it is on, the bottom icon shows on, the top silence hint hides
     * and both gift players play sound; when it is off, all three are reversed.
     */
    private fun refreshSilenceView() {
        val binding = this.binding
        if (micEngine.isRoomAllVoiceOn) {
            binding.clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_on)
            binding.clTopFunction.groupSilence.visibility = View.GONE
            alphaVideoHandler.openSound()
            evaViewHandler.openSound()
        } else {
            binding.clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_off)
            binding.clTopFunction.groupSilence.visibility = View.VISIBLE
            alphaVideoHandler.closeSound()
            evaViewHandler.closeSound()
        }
    }

    /**
     * Fills the top bar from roomInfo and the role engine: the name, the avatar, the id label
     * followed by showId, the follow button for non-followers, and the joined badge for members.
     */
    private fun refreshTopRoomInfo() {
        val binding = this.binding
        val clTopFunction: IncludeRoomTopFunctionBinding = binding.clTopFunction
        val tvRoomName: TextView = clTopFunction.tvRoomName
        // Selected state lets a marquee room name scroll
        tvRoomName.isSelected = true
        val ivRoomImage: ShapeableImageView = clTopFunction.ivRoomImage
        ivRoomImage.visible()
        ImageUtil.setRoomAvatar(ivRoomImage, roomEngine.roomInfo.imageUrl)
        clTopFunction.tvRoomName.text = roomEngine.roomInfo.name
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.majlis_100031))
        builder.append(" ")
        builder.append(roomEngine.roomInfo.showId)
        clTopFunction.tvRoomId.text = SpannedString(builder)
        clTopFunction.ivFollow.visibility =
            if (!roleEngine.isFollowingRoom) View.VISIBLE else View.GONE
        // The join button only shows to followers who are not members yet
        clTopFunction.ivMemberGroupJoin.visibility =
            if (roleEngine.isFollowingRoom && !roleEngine.isRoomMember) View.VISIBLE else View.GONE
        val ivMemberGroupJoined: ImageView = clTopFunction.ivMemberGroupJoined
        if (roleEngine.isRoomMember) {
            ivMemberGroupJoined.visible()
        } else {
            ivMemberGroupJoined.gone()
        }
    }

    /**
     * Requests audio permission and sends takeMic from the permission callback. Success marks the
     * user on-mic and failure off-mic. isAlreadyHavePermission is captured before the prompt and
     * is only used in the log.
     */
    fun requestOnMic(position: Int) {
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        val processor = PermissionRequestUtil
        val isAlreadyHavePermission = processor.checkMicrophonePermission(this)
        processor.requestAudioPermission(this) {
            val activity: RoomActivity = this@RoomActivity
            request(
                this@RoomActivity,
                send = {
                    activity.micEngine.takeMic(position)
                },
                onSuccess = {
                    logD(activity.logTag) { "requestOnMic success, hadPermission=$isAlreadyHavePermission" }
                    activity.refreshOnMicView(true)
                },
                onFailure = { _, _ ->
                    activity.refreshOnMicView(false)
                }
            )
        }
    }

    /**
     * request unlock and onMic
     * @param position The position of the microphone
     */
    private fun requestUnlockAndOnMic(position: Int) {
        logD(logTag) {
            s.d(byteArrayOf(), "")
                .format(position)
        }
        // Unlocks first and only then calls handleTakeMic, so the usual membership and dues rules
        // still apply to the freed seat.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                handleTakeMic(position)
            }
            .onFailureWithIntercept { errorCode, msg ->
                handleFailRespInInterceptor(this@RoomActivity, errorCode, msg)
            }
            .send {
                micEngine.unlockMic(position)
            }
    }

    /**
     * Replaces this activity with a new instance for the given intent. isFinishByRestart is set
     * before finish() so that clear() keeps the room notification service. The zeroed transitions
     * around finish() override the slide-down that finish() sets, so the swap shows no animation.
     */
    private fun restart(intent: Intent) {
        overridePendingTransition(
            0,
            0
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        isFinishByRestart = true
        finish()
        overridePendingTransition(
            0,
            0
        )
        startActivity(intent)
    }

    /**
     * The flag is set before scrolling, so a message that arrives mid-scroll still counts as "at
     * bottom" in handleReceiveNewMsg; a user drag clears it.
     */
    @MainThread
    private fun scrollToNewestMsg() {
        isScrollingToBottomFlag = true
        binding.rvMsg.layoutManager?.smoothScrollToPosition(binding.rvMsg, null, msgAdapter.itemCount - 1)
        showMsgNew(false)
    }

    /**
     * Null counts as an empty list, which hides the banner row and caption. The indicator appears
     * only with two or more items. Example: a single activity shows the banner and caption but
     * hides the indicator.
     */
    private fun showActivities(activities: List<ActivityModel>?) {
        val data = activities ?: emptyList()
        binding.llActivities.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.indicator.visibility = if (data.size > 1) View.VISIBLE else View.GONE
        binding.tvActivities.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvActivities.text = data.firstOrNull()?.title
        binding.bannerActivities.setDatas(data)
    }

    /**
     * Confirmation before a seat change; only the Yes button sends the request.
     */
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
        // Custom gifts play once per entry of customGiftParams through the EVA player, with count
        // passed along. Other gifts queue count plays on the alpha player, multiplied by the
        // number of targets for all-in-room or all-on-mic sends. Example: count 3 sent to all 5
        // on-mic users gives 15 plays. Each play's exception is logged, so one failed play does
        // not stop the others.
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
        // Returns early when a drawable is already set, so repeated calls, for example after a
        // reconnect, leave an existing animation in place. The IO coroutine only hops back through
        // runOnUiThread to set it.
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
            // For a reopened room there is no guide, and the service starts unless a boolean extra
            // is set. Otherwise, after a post to the main looper, the guide is anchored on the
            // first free seat and its popup callback starts the service; without a guide, the
            // service starts directly under the same extra check.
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
                    activity = this@RoomActivity,
                    titleTextView = res.first!!.findViewById<View>(R.id.iv_mic_bg),
                    textColor = res.second,
                    anchorView = binding.clBottomFunction.viewInputBg,
                    showMenuPopup = { initRoomService() }
                )
            }

            if (!showGuide && intent?.getBooleanExtra(s.d(byteArrayOf(), ""), false) != true) {
                initRoomService()
            }
        }
    }

    private fun showInputDialog(atRoomUser: RoomUserTinyModel? = null) {
        // The second argument is true only when no user is preset. Each send is routed by the
        // holder's concrete type: every listed message model goes to its typed sendTextOrReplyMsg
        // overload, and anything else goes to sendTextMsg.
        InputDialog(
            atRoomUser,
            atRoomUser == null,
            onSendEmoji = { emojiCode ->
                RoomMsgBusinessCommonUtils.sendChatEmojiMsg(this@RoomActivity, emojiCode)
            },
            onSend = { atRoomUser, replyMsg, text, holder ->
                if (holder is SendGiftModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else if (holder is BatchSendGiftModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else if (holder is SendAvatarFrameModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else if (holder is SendTextMsgModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else if (holder is SendEmojiModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else if (holder is SendPictureModel) {
                    RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
                } else {
                    RoomMsgBusinessCommonUtils.sendTextMsg(this@RoomActivity, text, atRoomUser)
                }
            }
        ).apply {
            show(supportFragmentManager)
        }
    }
    
    
    @MainThread
    private fun showMic(micBeanList: List<MicBean>) {
        // Shows the seats from 0 up to the list size, hides and resets the rest, then binds each
        // MicBean to the seat keyed by its micNum. Example: 8 registered seats and 5 beans leave
        // seats 0 to 4 visible and seats 5 to 7 hidden and reset.
        micBeanList.indices.forEach {
            micViewArray[it].isVisible = true
        }
        for (index in micBeanList.size until micViewArray.size()) {
            micViewArray[index].isVisible = false
            micViewArray[index].reset()
        }
        micBeanList.forEach { micBean ->
            showMic(micBean)
        }
    }
    
    /**
     * Reuses the shared badge group as a back-to-bottom button with its own text and background.
     * Hiding goes through the same visibility switch.
     */
    private fun showMsgBottom(show: Boolean) {
        if (binding.groupMsgNew.isVisible && binding.tvMsgNew.text == getString(R.string.majlis_room_msg_new)) {//新消息的显示的时候，有新消息到，不显示回到底部按钮
            return
        }
        if (show) {
            binding.tvMsgNew.text = getString(R.string.majlis_room_bottom)
            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_bottom_bg)
        }
        binding.groupMsgNew.isVisible = show
    }
    
    /**
     * Both badges share groupMsgNew, so hiding here also hides a visible back-to-bottom badge.
     */
    private fun showMsgNew(show: Boolean) {
        if (show) {//如果是要显示新消息，才执行以下这两种，而如果是要隐藏新消息的按钮，则不必理会
            binding.tvMsgNew.text = getString(R.string.majlis_room_msg_new)
            binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_new_bg)
        }
        binding.groupMsgNew.isVisible = show
    }
    
    /**
     * Acts only when the SVGA view is visible. Playing music shows the animated SVGA, and any
     * other play state shows a static music icon. Called from initView, on reconnect and on every
     * play-state change.
     */
    private fun showMusicSvgaView() {
        if (binding.ivMusicSvga.isVisible) {
            logD(logTag) { "showMusicSvgaView" }
            lifecycleScope.launch(Dispatchers.IO) {
                runOnUiThread {
                    when (roomEngine.childMusicEngine.playState) {
                        MusicPlayStateType.PLAYING -> binding.ivMusicSvga.setAnimation(s.d(byteArrayOf(), ""), 1, 60)
                        else -> ImageUtil.setImage(binding.ivMusicSvga, R.drawable.majlis_ic_room_music)
                    }
                }
            }
        }
    }
    
    /**
     * Passes the gap between the room dues and the diamond balance, or 0 when there are no dues.
     * Example: dues 100 and a balance of 30 give 70.
     */
    private fun showQuickRechargeDialog() {
        var diamond = 0L
        if (roomEngine.roomInfo.dues > 0) {
            diamond = roomEngine.roomInfo.dues - MajlisCoreEngine.userEngine.childWalletEngine.diamondBalance
        }
        QuickRechargeDialog(this, diamond).show(this)
    }
    
    /**
     * Shows the current user's own welcome runway, except on a reopened screen.
     */
    private fun showWelcomeMyself() {
        if (isReopenActivity) {
            return
        }
        welcomeRunwayHandler.showWelcome(roomUserEngine.userInfo)
    }
    
    /**
     * When the target room is the room the caller was already in, the views are built directly.
     * Otherwise LoginRoomUtil moves from currentRoomId to roomId: failure finishes the activity,
     * while success or already being in the room builds the views. Any other result code leaves
     * the loading screen in place.
     */
    private fun startLogin(intent: Intent, shouldRepeat: Boolean, currentRoomId: Long) {
        if (!shouldRepeat) {
            onLoginSuccess(intent, false)
        } else {
            LoginRoomUtil.startLogin(this, roomId, "", currentRoomId) { resultCode ->
                when (resultCode) {
                    JumpUtil.LOGIN_ROOM_STATUS_FAILURE -> finish()
                    JumpUtil.LOGIN_ROOM_STATUS_SUCCESS, JumpUtil.LOGIN_ROOM_STATUS_IN_ROOM -> onLoginSuccess(intent, true)
                }
            }
        }
    }
    
    private fun startUpdateRoomAnnouncement(engine: RoomEngine) {
        // The editor allows up to 200 characters, keeps line breaks and accepts empty text; saving
        // sends updateNotice. Dismissing clears the field so that a later SHOW event can open a
        // new editor.
        updateAnnouncementDialog = CenterEditDialog(maxLength = 200, titleRes = R.string.majlis_room_settings_announcement,
            originalText = engine.roomInfo.announcement,
            hintRes = R.string.majlis_room_settings_announcement_hint,
            isFilterBreakLine = false,
            allowEmpty = true,
            onSave = { announcement -> sendUpdateNoticeRequest(engine, announcement) }
        ).apply {
            setDismissListener { updateAnnouncementDialog = null }
            show(this@RoomActivity)
        }
    }
    
    /**
     * Every finish slides the room screen down; restart() replaces this with no animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.majlis_activity_room_down)
    }

    /**
     * The layout is inflated and set before anything else, because clear() and the lazy handlers
     * read binding. A missing intent or room id 0 finishes at once. Otherwise the loading view
     * shows and login starts after the network check, with isInternalRoomChanged deciding whether
     * a room login is needed. keepWakeUp is called right away rather than after login.
     */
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

    /**
     * Destroys the background handler only if it was created. stopWakeUp pairs with keepWakeUp
     * from onCreateSafely, and clear() releases the rest unless it already ran.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        if (roomBackgroundHandlerDelegate.isInitialized()) {
            roomBackgroundHandler.destroy()
        }
        stopWakeUp()
        clear()
    }

    /**
     * A boolean extra sends the intent to restart() before super runs, replacing the activity.
     * INTENT_KEY_FINISH_SELF closes the activity. Any other intent can carry gift parameters,
     * which open the gift dialog.
     */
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

    /**
     * Binds one bean to the seat keyed by its micNum; refreshMic uses this for single-seat
     * updates.
     */
    @MainThread
    private fun showMic(data: MicBean) {
        micViewArray[data.micNum].setData(data)
    }

    /**
     * At the bottom the badge hides. Otherwise the back-to-bottom badge shows when the last fully
     * visible item is more than one row above the last item. Example: with 30 items, position 27
     * is below 28, so the badge shows; position 28 hides it. Exceptions are caught by
     * catchException.
     */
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
        request(this, {
            roleEngine.followRoom(listOf(roomEngine.roomInfo.roomId))
        }, onSuccess = {
            toastRes(R.string.majlis_room_follow_success)
            runOnUiThread {
                binding.clTopFunction.apply {
                    ivFollow.visibility = View.GONE
                    ivMemberGroupJoin.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Entry point for newDataFlow. It posts to the UI thread, where the two-argument overload does
     * the list work.
     */
    private fun handleReceiveNewMsg(model: RoomMsgModel) {
        runOnUiThread { handleReceiveNewMsg(this, model) }
    }

    /**
     * Defers InitIdleTask until the main looper is idle, which is after the rest of onLoginSuccess
     * has run.
     */
    private fun initIdleTask() {
        LooperUtils.addIdleHandler(InitIdleTask)
    }

    /**
     * Asks for notification permission, then starts RoomNotificationManager's service, telling it
     * whether microphone permission is granted. Exceptions are swallowed.
     */
    internal fun initRoomService() {
        try {
            PermissionRequestUtil.requestNotificationPermission(this) {
                val checkMicrophonePermission = PermissionRequestUtil.checkMicrophonePermission(this)
                RoomNotificationManager.startService(this, checkMicrophonePermission)
            }
        } catch (e: Exception) {
        }
    }

    private fun openChatDialog() {
        val f: BaseDialogFragment = RoomChatListDialog()
        f.show(supportFragmentManager)
    }

    private fun refreshMemberGroupView() {
        refreshTopRoomInfo()
    }

    private fun refreshMicView() {
        refreshAllMic()
    }

    /**
     * Only success is handled here, so on failure the banner keeps its current state.
     */
    private fun requestActivities() {
        request(this, { roomEngine.requestActivities() }, {
            showActivities(it)
        })
    }

    /**
     * Moves the user to seat index. Success marks the bar on-mic, and failures go to
     * handleFailResp.
     */
    private fun sendChangeMicRequest(index: Int) {
        request(this, { micEngine.changeMic(index) }, {
            refreshOnMicView(true)
        }, { code, errMsg ->
            handleFailResp(this, code, errMsg)
        })
    }

    /**
     * Failure codes 310013 and 411100 get their own UI: a fixed toast, or the server message in a
     * tips dialog. Every other code uses commonOnFailAction.
     */
    private fun sendUpdateNoticeRequest(
        roomEngine: RoomEngine, animNotice: String?
    ) {
        request(this, { roomEngine.updateNotice(animNotice) }, {
            toast(getString(R.string.majlis_common_operate_success))
        }, { code, errMsg ->
            when (code) {
                310013 -> {
                    toast(getString(R.string.majlis_room_announcement_upload_illegal))
                }

                411100 -> {
                    TipsDialog.Builder().setContent(errMsg).setOkBtn { }
                        .buildAndShow(this@RoomActivity)
                }

                else -> commonOnFailAction(code, errMsg)
            }
        })
    }

    /**
     * Refreshes the online users first, then redraws the seats on the main dispatcher.
     */
    private suspend fun reloadRoomData(activity: RoomActivity) {
        activity.onlineEngine.refreshOnlineUsers()
        reloadMicList(activity)
    }

    private suspend fun reloadMicList(activity: RoomActivity) = withContext(Dispatchers.Main) {
        activity.refreshAllMic()
    }

    /**
     * Because super is not called, the system back action neither finishes nor minimizes the room;
     * leaving goes through the exit button's dialog.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
