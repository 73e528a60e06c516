/*
 * Runs the one-to-one chat screen for a host BaseActivity: it reads the friend from the launch
 * intent, binds the header, message list and input bar, and forwards sends, resends, friend
 * requests and room jumps to the view model and core engines. onCreate must run initData first,
 * because every later step reads the lateinit friendModel, and initView uses giftData that
 * initData reads. onResume re-reads the intent and refreshes online status and profile, and
 * onPause marks the conversation read. Flows for friend relation, profile changes, paged messages
 * and my own avatar frame and bubble all end in view updates. Changes to my frame or bubble end in
 * a forced list refresh through notifyMyDataChange.
 */
package com.common.support.majlis.ui.chat.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.adapter.SingleMessageAdapter
import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailSingleViewModel
import com.common.support.majlis.ui.chat.widget.ChatDetailBottomView
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.FitsKeyboard
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.getDP
import com.common.support.utils.mainHandler
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

/**
 * 单聊
 */
@SuppressLint("NotifyDataSetChanged")
class ChatDetailSingle(val activity: BaseActivity) : IChatRoom {

    /**
     * The friend being chatted with. initData sets it and initRequestOnResume replaces it with
     * fresh server data. A negative id finishes the activity, and an id of 0 makes most actions
     * silently do nothing.
     */
    lateinit var friendModel: FriendModel

    private lateinit var ivAvatar: ShapeableImageView
    private lateinit var ivAvatarFrame: UserAvatarFrameView
    private lateinit var tvName: EffectTextView
    private lateinit var llMarkTop: RoomUserMarkLayout
    private lateinit var includeUserOnline: EffectTextView
    private lateinit var rvList: RecyclerView
    private lateinit var llBottom: LinearLayout
    private lateinit var viewChatBottom: ChatDetailBottomView
    private lateinit var ivAudio: MajlisSVGAImageView
    lateinit var clFollow: ConstraintLayout

    /**
     * Created lazily so its three callbacks can reach this instance: resend a failed message, jump
     * to a friend's room, and add the friend.
     */
    private val messageAdapter by lazy {
        SingleMessageAdapter(
            activity,
            { reSendMessage(it) },
            { followToRoomPage(it) },
            { addFriend() }
        )
    }

    private val backpackEngine: BackpackEngine by lazy { MajlisCoreEngine.backpackEngine }

    /**
     * Scoped to the host activity, so the view model outlives this helper's lifecycle callbacks
     * and is shared with anything else using the same activity.
     */
    private val viewModel by activity.viewModels<ChatDetailSingleViewModel>()

    private var fitsKeyboard: FitsKeyboard? = null
    /**
     * Optional gift passed in the launch intent. It is null unless the extra is a GiftWallModel,
     * and only non-null values are handed to the input bar in initView.
     */
    private var giftData: GiftWallModel? = null

    /**
     * Returns false after calling finish when the intent has no friend extra or the friend id is
     * negative, so callers must stop. An id of 0 still returns true and is handled later by
     * isExceptionAccount. Called from both onCreate and onResume, so the conversation id is set
     * again on every resume.
     */
    private fun initData(): Boolean {
        // The elvis branch finishes the activity and returns from initData before friendModel is
        // assigned.
        friendModel = activity.intent.getParcelableExtra(s.d(byteArrayOf(), ""))
            ?: let { activity.finish();return false }
        if (friendModel.id < 0) {
            activity.finish()
            return false
        }
        chatEngine.setConvId(activity, ChatConvType.SINGLE, friendModel)
        // 用于礼物墙点击发送礼物
        giftData = activity.intent.getParcelableExtra<Parcelable>(s.d(byteArrayOf(), "")) as? GiftWallModel
        // 加载我的头像框和消息框
        chatEngine.saveMyAvatarFrameInfo(userEngine.myBasicInfo?.getAvatarFrameInfo())
        // Seeds my stored frame and bubble from the cached basic info. Either may be null when
        // that info is not loaded.
        chatEngine.saveMyBubbleInfo(userEngine.myBasicInfo?.bubbleInfo)
        return true
    }

    /**
     * Binds every lateinit view, so it must run after setContentView and before initObserve and
     * initEvent touch these fields.
     */
    private fun initView() {
        // 头像，名称，用户在线标记，点击跳转的直播间
        ivAvatar = activity.findViewById(R.id.iv_avatar)
        ivAvatarFrame = activity.findViewById(R.id.iv_avatar_frame)
        tvName = activity.findViewById(R.id.tv_name)
        llMarkTop = activity.findViewById(R.id.ll_mark_top)
        includeUserOnline = activity.findViewById(R.id.include_user_online)

        // 消息列表
        rvList = activity.findViewById(R.id.rv_list)
        llBottom = activity.findViewById(R.id.ll_bottom)
        // 消息输入框布局
        viewChatBottom = activity.findViewById(R.id.view_chat_bottom)
        // The input bar is initialized before setGiftData is called at the end of this method.
        viewChatBottom.initData()

        // 关注后进入直播间
        ivAudio = activity.findViewById(R.id.iv_audio)

        clFollow = activity.findViewById(R.id.cl_follow)

        showBasicView()
        // Pre-fills the input bar's gift only when the screen was opened with a gift extra.
        giftData?.let { viewChatBottom.setGiftData(it) }
    }

    /**
     * Each handler checks the id-0 case first, so an exception account can neither open the
     * profile nor send anything.
     */
    private fun initEvent() {
        ivAvatar.unifiedClick {
            if (checkIsExceptionAccount()) {
                return@unifiedClick
            }
            KeyBoardUtil.hideKeyBoardOutActivity(activity)
            UserInfoActivity.start(activity, friendModel.id)
        }

        // 输入框布局
        viewChatBottom.onClickListener = object : ChatDetailBottomView.OnClickListener {
            // Empty text is rejected before the account check. The input is cleared and the send
            // is tracked right after the send request is issued; the code does not wait for its
            // result. showFooterView receives the send's result code.
            override fun onClickSend(msgContent: String) {
                // 聊天内容不能是空的
                if (msgContent.isEmpty()) {
                    toastRes(R.string.majlis_chat_cannot_empty)
                    return
                }
                if (checkIsExceptionAccount()) {
                    return
                }
                viewModel.sendTextMsg(
                    activity,
                    msgContent,
                    friendModel
                ) {
                    showFooterView(it)
                }
                viewChatBottom.clear()
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.PRIVATE_CHAT_SEND_TEXT)
            }

            override fun onClickSendEmoji(emojiId: Long) {
                if (checkIsExceptionAccount()) {
                    return
                }
                viewModel.sendEmojiMsg(
                    activity,
                    emojiId,
                    friendModel
                )
            }

            // Returns true only when the friend id is 0, and false otherwise.
            override fun onClickSendGiftEntry(): Boolean {
                if (checkIsExceptionAccount()) {
                    return true
                }
                return false
            }

            // On success the gift dialog is only dismissed. On failure it is also dismissed, and
            // the error code goes to showFooterView, which refreshes the list for one specific
            // code.
            override fun onClickSend(
                dialog: DialogFragment?,
                giftData: SendGiftMessageBean,
                model: FriendModel
            ) {
                if (checkIsExceptionAccount()) {
                    return
                }
                viewModel.sendGiftMsg(
                    activity,
                    model,
                    giftData,
                    { dialog?.dismissAllowingStateLoss() },
                    { code, _ ->
                        dialog?.dismissAllowingStateLoss()
                        showFooterView(code)
                    }
                )
            }

            // A frozen wallet shows the tip dialog instead of sending a friend request.
            override fun onClickAddFriend() {
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                } else {
                    addFriend()
                }
            }

        }
    }

    //添加好友
    fun addFriend() {
        // Also reached from the adapter callback, so it repeats the id-0 and frozen-wallet checks
        // itself. The request's success and failure handlers are both empty.
        if (checkIsExceptionAccount()) {
            return
        }
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        request(activity, { friendEngine.addFriend(friendModel.id) }
            , { }, { _, _ -> })
    }

    /**
     * A null or 0 room id hides the follow banner and stops its animation. Any other id shows
     * both. The click does not reuse roomId: it asks for the friend's current room again and jumps
     * only if that answer is non-null.
     */
    @MainThread
    fun handleFriendOnlineRoom(roomId: Long?) {
        if (roomId == null || roomId == 0L) {
            hideFollowRoomAudio()
            clFollow.visibility = View.GONE
        } else {
            showFollowRoomAudio()
            clFollow.visibility = View.VISIBLE
            clFollow.unifiedClick {
                KeyBoardUtil.hideKeyBoardOutActivity(activity)
                requestFriendOnlineRoom({ id ->
                    id?.let { followToRoomPage(it) }
                }, { _, _ -> })
            }
        }
    }

    /**
     * Stops the follow banner's animation by clearing the SVGA view.
     */
    fun hideFollowRoomAudio() {
        ivAudio.clear()
    }

    private fun showFollowRoomAudio() {
        ivAudio.setAnimation(s.d(byteArrayOf(), ""))
    }

    /**
     * Hides the keyboard before navigating. Used by the banner click and by the adapter's room
     * callback.
     */
    fun followToRoomPage(roomId: Long) {
        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        JumpUtil.followToRoomPage(activity, roomId)
    }

    /**
     * The failure callback is optional. The result may be null, and callers treat null as not in a
     * room.
     */
    private fun requestFriendOnlineRoom(
        success: (Long?) -> Unit, failure: ((Int, String) -> Unit)? = null
    ) {
        request(activity, { userEngine.requestUserOnlineRoom(friendModel.id) },
            { success.invoke(it) }, { code, message -> failure?.invoke(code, message) })
    }

    /**
     * Must run after initData, because the profile-change flow is chosen by friendModel.id at
     * registration time.
     */
    private fun initObserve() {
        activity.observe(friendEngine.friendRelationFlow) {
            if (friendModel.id != it.first) {
                return@observe
            }
            refreshViewByRelation(it.second)
        }
        // 好友信息变化时
        activity.observe(friendEngine.getUserInfoChanged(friendModel.id)) { model ->
            model ?: return@observe
            // 该账号已注销
            if (showDeleteUserInfo()) {
                return@observe
            }
            ImageUtil.setUserAvatar(ivAvatar, model.headerUrl)
            tvName.text = model.name
        }
        // Registered with an empty body, so page updates trigger no action here.
        adapter.addOnPagesUpdatedListener { }
        // 查询消息，数据显示在列表
        val result = viewModel.queryAllMessages()
        // Each new PagingData is dropped while disconnected. Otherwise the suspending submitData
        // runs in the activity's lifecycle scope.
        result.observe(activity) { pagingData ->
            if (!MajlisUIInternal.isConnected()) {
                return@observe
            }
            activity.lifecycleScope.launch {
                adapter.submitData(pagingData)
            }
        }
        activity.observeWhenResumed(userEngine.wearAvatarFrameFlow()) {
            updateMyAvatarFrame(it)
            notifyMyDataChange()
        }
        activity.observeWhenResumed(userEngine.unwearAvatarFrameFlow()) {
            updateMyAvatarFrame(null)
            notifyMyDataChange()
        }
        activity.observeWhenResumed(userEngine.wearBubbleFlow()) {
            updateMyBubble(it)
            notifyMyDataChange()
        }
        activity.observeWhenResumed(userEngine.unwearBubbleFlow()) {
            updateMyBubble(null)
            notifyMyDataChange()
        }
    }

    /**
    页面恢复时的状态请求
     */
    private fun initRequestOnResume() {
        if (!MajlisUIInternal.isConnected()) {
            return
        }
        if (isExceptionAccount()) {
            return
        }
        // 判断对方是否在线
        requestFriendOnlineApp()

        // 请求对方资料，更新头像框和气泡
        request(activity, { userEngine.queryUserInfo(friendModel.id, true) },
            { model ->
                model ?: return@request
                // A response without userInfo leaves friendModel unchanged.
                val userInfoTotal = model.userInfo ?: return@request
                friendModel = userInfoTotal.createFriendEntity()
                // 更新数据
                chatEngine.setFriendModel(friendModel)
                // The id is checked again because the fresh friend entity may carry id 0. In that
                // case the header, frame and bubble are not refreshed.
                if (isExceptionAccount()) {
                    return@request
                }
                showBasicView()
                updateFriendAvatarFrame(friendModel.id, userInfoTotal.getAvatarFrameInfo())
                updateFriendBubble(friendModel.id, userInfoTotal.bubbleInfo)
                notifyMyDataChange()
            })
    }

    /**
     * Picks the resend path from the message's type flags in this order: room share, emoji, gift,
     * then text. A room-share, emoji or gift message with missing content returns without
     * resending, while text falls back to an empty string. Each path passes its result code to
     * showFooterView.
     */
    internal fun reSendMessage(item: ChatMessageModel) {
        if (checkIsExceptionAccount()) {
            return
        }
        if (item.isRoomShare) {
            val roomShareContent = item.msgInfo.roomShareContent
            roomShareContent ?: return
            viewModel.reSendRoomShareMsg(
                activity,
                item.mid,
                roomShareContent,
                friendModel
            ) {
                showFooterView(it)
            }
        } else if (item.isSendEmoji) {
            val emojiContent = item.msgInfo.sendEmojiContent
            emojiContent ?: return
            viewModel.reSendEmojiMsg(
                activity,
                item.mid,
                emojiContent,
                friendModel,
            ) {
                showFooterView(it)
            }

        } else if (item.isSendGift) {
            val giftInfo = item.msgInfo.sendGiftContent
            giftInfo ?: return
            viewModel.reSendGiftMsg(
                activity,
                item.mid,
                giftInfo,
                friendModel
            ) {
                showFooterView(it)
            }
        } else {
            val sendContent = item.msgInfo.textContent.orEmpty()
            viewModel.reSendTextMsg(
                activity,
                item.mid,
                sendContent,
                friendModel
            ) {
                showFooterView(it)
            }
        }
    }

    /**
     * NONE shows the not-friend tip, scrolls to the bottom 100 ms later when the host implements
     * IChatDetail, and hides the follow banner. FRIEND hides the tip and shows the banner only
     * when my setting allows following into rooms and the friend's privacy also allows it. Other
     * relation types change nothing.
     */
    private fun refreshViewByRelation(userType: UserRelationType) {
        when (userType) {
            UserRelationType.NONE -> {
                chatEngine.showNotFriendTipMsg(true, friendModel) {
                    if (activity is IChatDetail) {
                        mainHandler.postDelayed({
                            activity.scrollToBottom(true)
                        }, 100)
                    }
                }
                // 非好友隐藏状态
                hideFollowRoomAudio()
                clFollow.visibility = View.GONE
            }
            UserRelationType.FRIEND -> {
                chatEngine.showNotFriendTipMsg(false, friendModel) {}
                // 跟随直播间
                if (userEngine.myBasicInfo?.getCanFollowIntoRoom() == true) {
                    // A privacy query that fails counts as not allowed, so the banner stays as it
                    // was.
                    requestFriendFollowIntoRoomStatus {
                        if (!it) {
                            return@requestFriendFollowIntoRoomStatus
                        }
                        // 更新状态
                        requestFriendOnlineRoom({ roomId -> handleFriendOnlineRoom(roomId) })
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Stops right after initData fails, so no layout is inflated for a missing or negative-id
     * friend. The back action hides the keyboard and finishes 200 ms later rather than at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!initData()) {
            return
        }
        activity.setContentView(R.layout.majlis_chat_activity_single)
        fitsKeyboard = FitsKeyboard(activity)
        activity.initDefaultTitle(0) {
            KeyBoardUtil.hideKeyBoardOutActivity(activity)
            mainHandler.postDelayed({
                activity.finish()
            }, 200)
        }
        initView()
        initObserve()
        initEvent()
        requestAvatarFrameInfo()
    }

    override fun onStart() {
    }

    /**
     * The keyboard fit is enabled before initData, so it is switched on even when initData fails.
     */
    override fun onResume() {
        // SOFT_INPUT_ADJUST_RESIZE
        fitsKeyboard?.enable(16)
        if (!initData()) {
            return
        }
        initRequestOnResume()
    }

    /**
     * The read state is not updated for an id-0 friend.
     */
    override fun onPause() {
        // 关闭适配虚拟按键
        fitsKeyboard?.disable()
        if (isExceptionAccount()) {
            return
        }
        // 设置为已读
        viewModel.updateSingleConversationIsRead(friendModel.id)
    }

    override fun onStop() {
    }

    /**
     * Clears the diff callback's force-refresh flag that notifyMyDataChange sets, and drops the
     * keyboard helper.
     */
    override fun onDestroy() {
        ChatMessageModelDiffCallback.clearForceRefreshMyData()
        fitsKeyboard = null
    }

    //region check exception
    private fun checkIsExceptionAccount(): Boolean {
        if (isExceptionAccount()) {
            return true
        }
        return false
    }

    /**
     * An id of 0 is the only case treated as an exception account here. Negative ids never reach
     * this check because initData finishes the activity for them.
     */
    private fun isExceptionAccount(): Boolean {
        return friendModel.id == 0L
    }
    //endregion

    override val adapter: SingleMessageAdapter
        get() = messageAdapter

    // 请求好友是否在线
    private fun requestFriendOnlineApp() {
        // Shows the online label only for an explicit true. False, null or a failed request hides
        // it.
        request(activity, { userEngine.requestUserOnlineStatus(friendModel.id) },
            {
                if (it == true) {
                    includeUserOnline.visible()
                    includeUserOnline.text = string(R.string.majlis_share_online)
                } else {
                    includeUserOnline.gone()
                }
            },
            { _, _ ->
                includeUserOnline.gone()
            })
    }

    // 头像框
    private fun requestAvatarFrameInfo() {
        // Index 0 is my id and index 1 is the friend's id. If both ids are equal, when matches the
        // first branch only, so the prop is saved as my frame. The list is refreshed once after
        // all props are handled, even when props is null.
        val ids = listOf(MajlisConfig.userId, friendModel.id)
        request(activity, {
            backpackEngine.requestWearingProp(ids)
        }, { props ->
            props?.forEach { prop ->
                when (prop.userId) {
                    ids[0] -> updateMyAvatarFrame(prop.avatarFrame)
                    ids[1] -> setFriendAvatarFrameInfo(prop.avatarFrame)
                }
            }
            notifyMyDataChange()
        })
    }

    /**
     * Called from initView and after each successful profile reload on resume. For a deleted
     * account it stops after the avatar and deleted nickname, so the name and VIP tag are not
     * shown.
     */
    private fun showBasicView() {
        // 该账号已注销
        if (showDeleteUserInfo()) {
            return
        }
        ImageUtil.setUserAvatar(ivAvatar, friendModel.headerUrl)
        tvName.text = friendModel.name

        // 顶部标签显示
        llMarkTop.init()
        llMarkTop.addVipIconLevelView(friendModel.vipLevel, getDP(20f))
    }

    /**
     * Checks the stored friendModel, not the incoming profile, so a deleted account keeps the
     * deleted nickname even when a profile update arrives.
     */
    private fun showDeleteUserInfo(): Boolean {
        if (friendModel.deletedType != UserDeletedType.DELETED) {
            return false
        }
        ImageUtil.setUserAvatar(ivAvatar, friendModel.headerUrl)
        tvName.text = string(R.string.majlis_account_deleted_nickname)
        return true
    }

    /**
     * Reports true only when the friend's privacy info is non-null and allows following into
     * rooms. A null result or a failure reports false.
     */
    private fun requestFriendFollowIntoRoomStatus(callback: (Boolean) -> Unit) {
        Request<UserPrivacyModel>(activity)
            .onSuccess { callback(it?.canFollowIntoRoom == true) }
            .onFailure { _, _ -> callback(false) }
            .send { userEngine.queryUserPrivacyInfo(friendModel.id) }
    }

    // 头像框到期后清除
    private fun startAvatarFrameTimer(
        userId: Long,
        avatarFrameModel: AvatarFrameModel?,
        isMine: Boolean
    ) {
        // The timer runs for the time left until expiry. For example, a frame expiring 60 000 ms
        // from now gives a 60 s timer, after which the frame is cleared and the list is refreshed.
        // My frame and the friend's frame use different timer keys.
        if (avatarFrameModel?.canStartTimer() == true) {
            val timerKey = if (isMine) {
                s.d(byteArrayOf(), "")
            } else {
                s.d(byteArrayOf(), "")
            }
            val helper = UserAvatarFrameView.TimerHelper(activity, timerKey)
            helper.setDuration(avatarFrameModel.expireInMillis - System.currentTimeMillis())
            helper.startTimer(timerKey) {
                if (isMine) {
                    updateMyAvatarFrame(null)
                } else {
                    updateFriendAvatarFrame(userId, null)
                }
                notifyMyDataChange()
            }
        }
    }

    /**
     * Order matters: the frame is stored in the friend engine, then drawn on the header avatar,
     * then given an expiry timer. Passing null clears the stored frame and the drawn frame.
     */
    fun updateFriendAvatarFrame(
        userId: Long,
        avatarFrameModel: AvatarFrameModel?
    ) {
        // 存储到friendModel中
        friendEngine.updateFriendAvatarFrameInfo(userId, avatarFrameModel)
        // 刷新friendModel对应的头像信息
        setFriendAvatarFrameInfo(avatarFrameModel)
        // 定时更新
        startAvatarFrameTimer(userId, avatarFrameModel, false)
    }

    // 保存自己的头像框
    internal fun updateMyAvatarFrame(avatarFrameModel: AvatarFrameModel?) {
        // Saves the frame to the chat engine and starts its expiry timer. It does not refresh the
        // list; callers follow up with notifyMyDataChange.
        chatEngine.saveMyAvatarFrameInfo(avatarFrameModel)
        // 定时更新
        startAvatarFrameTimer(MajlisConfig.userId, avatarFrameModel, true)
    }

    // 设置头像框
    internal fun setFriendAvatarFrameInfo(model: AvatarFrameModel?) {
        ImageUtil.showUserAvatarFrameIfHad(ivAvatar, ivAvatarFrame, model)
    }

    // 特定错误码时刷新列表
    internal fun showFooterView(errorCode: Int) {
        // Only this exact error code reloads the message list. Every other code is ignored.
        if (errorCode == 310020) {
            adapter.refresh()
        }
    }

    // 更新气泡
    internal fun updateFriendBubble(userId: Long, bubbleModel: BubbleModel?) {
        friendEngine.updateFriendBubbleInfo(userId, bubbleModel)
    }

    // 保存气泡
    internal fun updateMyBubble(bubbleModel: BubbleModel?) {
        chatEngine.saveMyBubbleInfo(bubbleModel)
    }

    /**
     * Force-hides the soft keyboard using the message list's window and also closes the emoji
     * panel.
     */
    override fun hideKeyboard() {
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, rvList)
        // 隐藏表情
        viewChatBottom.hideEmoji()
    }

    // 自己的头像框或气泡变化时刷新列表
    internal fun notifyMyDataChange() {
        //此方式强制刷新
        ChatMessageModelDiffCallback.setForceRefreshMyData()
        // The force flag must be set before refresh so the diff callback redraws my own messages
        // even when their content compares as unchanged.
        adapter.refresh()
    }
}
