/*
 * Shows a bottom-sheet card for one room user: avatar and frame, name and ID, role badge, honor
 * and info marks, plus action buttons chosen by who is looking and at whom. The companion's
 * buildAndShow fetches the user from the room engine and only then builds the dialog, with a
 * shared flag blocking a second fetch while one is pending. On view creation the dialog reads mute
 * state from the mic list, fills the views, wires click handlers and subscribes to room flows.
 * Those flows update the local mic, forbid and mic-number fields for this user only and refresh
 * the matching icons on the UI thread.
 */
package com.common.support.majlis.ui.room.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.avatarframe.AvatarFrameDialogManager
import com.common.support.majlis.ui.room.member.InviteMemberDialog
import com.common.support.majlis.ui.room.member.SetRoleDialog
import com.common.support.majlis.ui.room.membergroup.widget.MemberLevelMarkView
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Usable only when built through the secondary constructor. The no-arg constructor leaves
 * hostActivity, userInfo and avatarFrameDialogManager unset, and isInitialized reports that state
 * to the base class.
 */
class BusinessCardDialog() : BaseBottomAnimDialogFragment<DialogRoomBusinessCardBinding>() {

    private val trackEventEngine: TrackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }
    /**
     * Used to start activities, show tip dialogs, read resources and run requests, in place of the
     * fragment's own activity.
     */
    lateinit var hostActivity: FragmentActivity

    lateinit var userInfo: RoomUserBean
    var isSilenceByMe = false                     // 是否被我静音（仅本地）
    var isOnMic = false                           // 是否在麦上
    var isForbidden = false                       // 是否被禁言
    /**
     * Seeded from the user and replaced when toggleMicNumFlow reports this user changing seats; -1
     * until set.
     */
    var micNum = -1
    /**
     * Run after the card hands off to the avatar frame dialog or the gift dialog, so the caller
     * can react to the new dialog.
     */
    private var onShowOtherDialog: (() -> Unit)? = null
    private lateinit var avatarFrameDialogManager: AvatarFrameDialogManager

    constructor(
        hostActivity: FragmentActivity,
        userInfo: RoomUserBean,
        onShowOtherDialog: (() -> Unit)? = null,
    ) : this() {
        this.hostActivity = hostActivity
        this.userInfo = userInfo
        this.isOnMic = userInfo.isOnMic
        this.micNum = userInfo.micNum
        this.isForbidden = userInfo.isForbidden
        this.onShowOtherDialog = onShowOtherDialog
        avatarFrameDialogManager = AvatarFrameDialogManager(hostActivity)
    }

    /**
     * True only when hostActivity was assigned, which happens only in the secondary constructor.
     */
    override fun isInitialized() = this::hostActivity.isInitialized

    override fun openBlurEffect() = null

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogRoomBusinessCardBinding = DialogRoomBusinessCardBinding.inflate(inflater, container, false)

    /**
     * Runs on every start, after onViewCreated the first time, so the speaker icon follows the mic
     * list's current isSilenceByMe value each time the card becomes visible; it silently does
     * nothing when no room engine exists.
     */
    override fun onStart() {
        super.onStart()
        val engine = MajlisCoreEngine.roomEngine ?: return
        initData(engine)
        refreshSilenceImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every init step needs the room engine, so without one the card closes instead of showing
        // empty views.
        val engine = MajlisCoreEngine.roomEngine ?: run {
            dismissAllowingStateLossSafely()
            return
        }
        // initData runs before initView so the silence icon drawn in initView uses the mic list's
        // value; observers are attached last, once the views they refresh are filled.
        initData(engine)
        initView(engine)
        initEvent(engine)
        initObserve(engine)
    }

    private fun initView(engine: RoomEngine) {
        showDecoration()
        binding.ivSilence.rotationYRtlIf180Else0()

        // 显示头像框（或默认背景）
        if (userInfo.getAvatarFrameInfo()?.isEffective() == true) {
            binding.ivAvatarFrameDefault.gone()
            binding.ivAvatarFrame.visible()
            binding.ivAvatarFrame.setFrame(userInfo.getAvatarFrameInfo())
        } else {
            binding.ivAvatarFrameDefault.visible()
            binding.ivAvatarFrame.gone()
        }
        ImageUtil.setUserAvatar(binding.ivAvatar, userInfo.avatarUrl)
        binding.tvUserName.text = userInfo.nickname
        initHonorMarkLayout()
        // A premium ID is shown as-is next to its badge; any other ID goes through UserInfoUtils
        // for its display text.
        if (userInfo.isPremiumId()) {
            binding.ivPremiumId.visible()
            binding.tvUserId.text = userInfo.getShowId()
        } else {
            binding.ivPremiumId.gone()
            binding.tvUserId.text = UserInfoUtils.getShowIdText(resources, userInfo.getShowId())
        }
        binding.ivOfficial.isVisible = userInfo.isOfficial()
        // 房间角色标签
        val existUserRoleRes = ImageUtil.getUserRoleTypeRes2(userInfo.roomRole)
        // A positive drawable res means the role has a badge; otherwise the role views keep their
        // layout defaults and no text is looked up.
        if (existUserRoleRes > 0) {
            binding.ivUserRole.visible()
            binding.tvUserRole.visible()
            getRoomRoleStringRes(userInfo.roomRole).let {
                binding.tvUserRole.text = string(it.first)
                binding.tvUserRole.setTextColor(color(it.second))
            }
            binding.ivUserRole.setBackgroundResource(existUserRoleRes)
            binding.ivUserRole.rotationYRtlIf180Else0()
        }
        initInfoMarkLayout(engine)
        refreshSilenceImage()
        // Viewing yourself hides friend, gift, @ and report. For others, the owner gets set-role,
        // mic, forbid and kick; a manager gets mic, forbid and kick only for targets that are
        // neither owner nor manager; anyone else sees just gift and, once loaded, the friend
        // button.
        if (userInfo.id != MajlisConfig.userId) {
            binding.groupGift.visible()
            if (engine.childRoleEngine.isRoomOwner()) {
                binding.groupSetRole.visible()          // 房主才能设置角色，且不能设置自己
                binding.groupMic.visible()              // 房主能踢人，管理员不能操作其他管理员
                binding.groupForbid.visible()
                binding.groupKickRoom.visible()
                binding.ivKickRoom.rotationYRtlIf180Else0()
                binding.viewDotLine.visible()
            } else if (engine.childRoleEngine.isRoomManager()) {
                if (userInfo.roomRole == RoomRoleType.OWNER || userInfo.roomRole == RoomRoleType.MANAGER) {
                    //房主，管理员不显示任何菜单
                } else {
                    binding.groupMic.visible()
                    binding.groupForbid.visible()
                    binding.groupKickRoom.visible()
                    binding.ivKickRoom.rotationYRtlIf180Else0()
                    binding.viewDotLine.visible()
                    refreshForbiddenView()
                }
            }
            // Asynchronous; the friend button and both friend and gift click handlers appear only
            // when the relation arrives.
            requestUserRelation()
            // Both refresh calls only change icons whose group was made visible above, so for
            // viewers without admin menus they do nothing.
            refreshMicView()
            refreshForbiddenView()
        } else {
            binding.groupFriend.gone()
            binding.groupGift.gone()
            binding.ivAt.gone()
            binding.ivReport.gone()
        }
    }

    /**
     * 初始化荣誉标志view
     */
    private fun initHonorMarkLayout() {
        // The honor row starts hidden and is shown only if at least one of ranking, VIP or medal
        // added a child view.
        binding.layoutHonor.apply {
            val rowItemHorizontalMargin = getDP(4)
            init(rowItemHorizontalMargin)
            addContributeRankingView(userInfo.dailyContributeRanking, userInfo.weeklyContributeRanking) //贡献榜
            addVipIconLevelView(userInfo.getVipLevel(), getDP(26f))              // VIP视图
            addMedalView(userInfo.getUserMedal(), dividerWidth = getDP(2))  // 勋章视图
            // 如果有Children，就显示layout
            if (childCount > 0) visible()
        }
    }

    /**
     * 初始化信息标志view
     */
    private fun initInfoMarkLayout(engine: RoomEngine) {
        // The member level view added here is looked up later by
        // R.id.majlis_room_member_level_view so the group-name flow can update it.
        binding.layoutInfo.apply {
            val rowItemHorizontalMargin = getDP(4)
            init(rowItemHorizontalMargin)
            // 房间会员等级
            addMemberLevelView(userInfo, engine.roomInfo.memberGroupName)
            // 等级
            addLevelView(userInfo.level)
            // 性别
            addSexView(userInfo.getSex())
        }
    }

    private fun initData(engine: RoomEngine) {
        // Finds the seat holding this user; if the user is on no seat, isSilenceByMe keeps its
        // current value.
        val targetMic = engine.childMicEngine.getMicList().find { it.userInfo?.id == userInfo.id }
        targetMic?.userInfo?.let {
            isSilenceByMe = it.isSilenceByMe
        }
    }

    private fun initEvent(engine: RoomEngine) {
        // The empty area around the card acts as the outside touch that closes it.
        binding.viewEmpty.unifiedClick {
            dismiss()
        }
        // 点击头像
        binding.ivAvatar.unifiedClick {
            // Most actions dismiss the card before opening the next screen so the card does not
            // stay on top of it.
            dismiss()
            UserInfoActivity.start(hostActivity, userInfo.id)
        }
        // 点击举报
        binding.ivReport.unifiedClick {
            dismiss()
            ReportDialog.show(
                hostActivity, ReportType.USER, ReportModel(userInfo.id, userInfo.avatarUrl, userInfo.nickname)
            )
        }
        // 本地开关麦上该用户的声音
        binding.ivSilence.unifiedClick {
            // Flips the local mute; for example isSilenceByMe false calls
            // changeSilenceState(engine, true), which mutes the user and shows the no-sound icon.
            changeSilenceState(engine, !isSilenceByMe)
        }
        // @对方
        binding.ivAt.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_AT)
            // The @ itself is left to whatever subscribes to ROOM_AT_USER; the card only publishes
            // the user's tiny entity.
            NotificationPublisher.publishNotification(NotificationEvent.ROOM_AT_USER, userInfo.convertToTinyEntity())
        }
        // 点击头像框
        binding.viewAvatarFrameBg.unifiedClick {
            dismiss()
            avatarFrameDialogManager.showDialog(BottomUserModel(userInfo))
            onShowOtherDialog?.invoke()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_BACKPACK_AVATAR_FRAME_SEND_CLICK)
        }
        // 设置角色
        binding.viewSetRole.unifiedClick {
            dismiss()
            // MEMBER or MANAGER opens role editing with the current role; any other role value
            // opens the member invitation instead.
            val dialog = if (userInfo.roomRole == RoomRoleType.MEMBER || userInfo.roomRole == RoomRoleType.MANAGER) {
                SetRoleDialog(userInfo.id, userInfo.nickname, userInfo.roomRole)
            } else {
                InviteMemberDialog(userInfo.id, userInfo.nickname)
            }
            dialog.show(parentFragmentManager)
        }
        // 上麦/下麦
        binding.viewMic.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_INVITE_MIC)
            // The local isOnMic, kept current by the mic flows, picks kick-down versus invite; the
            // engine call runs only if the tip dialog is confirmed.
            if (isOnMic) {
                TipsDialog.Builder().setContentRes(R.string.majlis_business_card_down_mic_tip)
                    .setOkCancelBtn({ engine.childMicEngine.kickUserDownMic(userInfo.id) })
                    .buildAndShow(hostActivity)
            } else {
                TipsDialog.Builder().setContentRes(R.string.majlis_business_card_invite_mic_tip)
                    .setOkCancelBtn({ engine.childMicEngine.inviteUserOnMic(userInfo.id) })
                    .buildAndShow(hostActivity)
            }
        }
        // 禁言
        binding.viewForbid.unifiedClick {
            dismiss()
            // Forbid or lift the forbid based on isForbidden, which roomForbidFlow keeps current;
            // again only after confirmation.
            if (isForbidden) {
                TipsDialog.Builder().setContentRes(R.string.majlis_business_card_cancel_forbid_tip)
                    .setOkCancelBtn({ engine.childUserEngine.cancelForbidUser(userInfo.id) })
                    .buildAndShow(hostActivity)
            } else if (!isForbidden) {
                TipsDialog.Builder().setContentRes(R.string.majlis_business_card_forbid_tip)
                    .setOkCancelBtn({ engine.childUserEngine.forbidUser(userInfo.id) })
                    .buildAndShow(hostActivity)
            }
        }
        // 踢出房间
        binding.viewKickRoom.unifiedClick {
            // Kicking out always asks for confirmation first; the card closes before the tip
            // dialog opens.
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_USER_INFO_CARD_CLICK_KICK)
            TipsDialog.Builder().setContentRes(R.string.majlis_business_card_kick_tip)
                .setOkCancelBtn({ engine.childUserEngine.kickUserOutRoom(userInfo.id) })
                .buildAndShow(hostActivity)
        }
        // 复制用户ID
        binding.tvUserId.unifiedClick {
            // If the system service is not a ClipboardManager the click is ignored and no toast is
            // shown.
            val clipboard = hostActivity.getSystemService(s.d(byteArrayOf(), "")) as? ClipboardManager
                ?: return@unifiedClick
            // The clip label is the app package name and the text is the display ID, not the
            // internal user ID.
            val clip = ClipData.newPlainText(hostActivity.packageName, userInfo.getShowId().toString())
            clipboard.setPrimaryClip(clip)
            toastRes(R.string.majlis_business_card_copied)
        }
    }

    /**
     * 本地关闭/打开麦上该用户的声音
     */
    fun changeSilenceState(engine: RoomEngine, opening: Boolean) {
        // opening true means mute: it turns the user's voice off locally; false turns it back on.
        // The field and icon are updated after the engine call.
        if (opening) {
            // 静音该用户
            engine.childMicEngine.turnOffUserVoice(userInfo.id)
        } else {
            engine.childMicEngine.turnOnUserVoice(userInfo.id)
        }
        isSilenceByMe = opening
        refreshSilenceImage()
    }

    /**
     * Every room flow below is filtered to this card's user, and its view updates are posted to
     * the UI thread.
     */
    private fun initObserve(engine: RoomEngine) {
        // 订阅房间会员组名称改变流
        observe(engine.childMemberGroupEngine.memberGroupNameChangeFlow()) { roomMemberGroupName ->
            binding.layoutInfo.findViewById<MemberLevelMarkView>(R.id.majlis_room_member_level_view)
                ?.updateGroupName(roomMemberGroupName)
        }
        // 订阅麦位用户改变流
        observe(engine.childMicEngine.userOnMicFlow()) { targetModel ->
            if (targetModel.mic.userInfo?.id == userInfo.id) runOnUiThread {
                // Joining a seat makes the speaker icon eligible to show and switches the mic
                // button to its kick-down image.
                isOnMic = true
                refreshSilenceImage()
                refreshMicView()
            }
        }
        observe(engine.childMicEngine.userDownMicFlow()) { targetModel ->
            if (targetModel.user.id == userInfo.id) runOnUiThread {
                isOnMic = false
                refreshSilenceImage()
                refreshMicView()
            }
        }
        // 订阅本地取消所有对话框事件流
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DISMISS_ALL_DIALOG)) {
            // Only dismisses while the dialog exists, so the event is ignored when the card has no
            // dialog yet.
            if (dialog != null) dismissAllowingStateLossSafely()
        }
        // 订阅用户被房间禁言事件流
        observe(engine.childUserEngine.roomForbidFlow()) { targetModel ->
            if (targetModel.targetUser.id == userInfo.id) runOnUiThread {
                // Takes the forbid value from the event, so both forbidding and lifting it refresh
                // the icon.
                isForbidden = targetModel.isForbid
                refreshForbiddenView()
            }
        }
        // 该用户退出房间
        observe(engine.userLogoutRoomFlow()) { model ->
            if (model.user.id == userInfo.id) runOnUiThread {
                // Once the user has left the room, actions on the card no longer apply, so it
                // closes.
                dismissAllowingStateLossSafely()
            }
        }
        // 麦位号切换回调
        observe(engine.childMicEngine.toggleMicNumFlow()) { model ->
            if (model.user.id == userInfo.id) runOnUiThread {
                // Keeps micNum in step with seat changes, then redraws the mic icon.
                micNum = model.newMicNum
                refreshMicView()
            }
        }
    }

    fun refreshSilenceImage() {
        // The speaker icon shows only for another user who is on a seat; e.g. yourself on a seat,
        // or anyone off a seat, hides it and the image is left unchanged.
        binding.ivSilence.isVisible = isOnMic && userInfo.id != MajlisConfig.userId
        if (binding.ivSilence.isVisible) if (isSilenceByMe) {
            binding.ivSilence.setImageResource(R.drawable.majlis_ic_room_business_card_no_sound)
        } else {
            binding.ivSilence.setImageResource(R.drawable.majlis_ic_room_business_card_have_sound)
        }
    }

    /**
     * 刷新麦位
     */
    fun refreshMicView() {
        // Only changes the icon when the mic group is shown, which is for the owner and for
        // managers viewing ordinary members.
        if (binding.groupMic.isVisible) binding.ivMic.setImageResource(
            if (isOnMic) R.drawable.majlis_ic_room_business_card_kick_mic
            else R.drawable.majlis_ic_room_business_card_invite_mic
        )
    }

    /**
     * 刷新用户禁言状态
     */
    fun refreshForbiddenView() {
        // Uses the forbid icon's own visibility as the guard, so it is a no-op when the forbid
        // menu is hidden.
        if (!binding.ivForbid.isVisible) return
        if (isForbidden) binding.ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_forbidden)
        else binding.ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_not_forbidden)
    }

    private fun requestAddFriend() {
        val currentActivity = activity ?: return
        // A frozen wallet shows the frozen-balance tip instead of sending the friend request.
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
            FrozenBalanceDialogUtil.showTipDialog(currentActivity)
            return
        }
        // Success only toasts that the request was sent; failures are passed to an empty handler
        // and show nothing here.
        request(hostActivity, {
            MajlisCoreEngine.userEngine.childFriendEngine.addFriend(userInfo.id)
        }, {
            toastRes(R.string.majlis_business_card_sent)
        }, { _, _ ->
        })
    }

    /**
     * 此关系是当前用户对于目标用户的关系
     */
    private fun requestUserRelation() {
        // Only a relation equal to FRIEND counts as friends; any other value shows the add-friend
        // option.
        request(hostActivity, {
            MajlisCoreEngine.userEngine.childFriendEngine.queryRelation(userInfo.id)
        }, { relation ->
            showFriendView(relation == UserRelationType.FRIEND)
        })
    }

    /**
     * 显示好友及送礼入口
     */
    private fun showFriendView(isFriend: Boolean) {
        // Click handlers for friend and gift are attached here, so they stay inactive until the
        // relation query succeeds.
        binding.groupFriend.visible()
        binding.ivFriendIcon.setImageResource(
            if (isFriend) R.drawable.majlis_ic_businesscard_send_message else R.drawable.majlis_ic_businesscard_add_friend
        )
        binding.tvFriend.text = hostActivity.resources.getString(
            if (isFriend) R.string.majlis_business_card_send_message else R.string.majlis_business_card_add_friend
        )
        binding.viewFriendBg.unifiedClick {
            dismiss()
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.BUSINESS_CARD_CLICK_ADD_FRIEND)
            // Friends go to a private chat; everyone else gets a friend request.
            if (isFriend) gotoChatPage()
            else requestAddFriend()
        }
        binding.viewGiftBg.unifiedClick {
            dismiss()
            // The gift dialog is opened by whoever subscribes to SHOW_SEND_GIFT_DIALOG, with this
            // user as the recipient.
            NotificationPublisher.publishNotification(
                NotificationEvent.SHOW_SEND_GIFT_DIALOG,
                SendGiftParamModel(BottomUserModel(userInfo))
            )
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(
                TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.USER_CARD
            )
            onShowOtherDialog?.invoke()
        }
    }

    private fun showDecoration() {
        // Scales a 288-by-176 design on a 750-wide screen; for a 1080-pixel screen width is
        // 1080*288/750 = 414 and height 414*176/288 = 253, all integer division.
        val decorateViewWidth = ScreenUtils.getAppScreenWidth() * 288 / 750
        val decorateViewHeight = decorateViewWidth * 176 / 288
        binding.ivDecoration.apply {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = -decorateViewHeight
            // Assigning the params back makes the view apply the changed margin.
            layoutParams = layoutParams
            setHeight(decorateViewWidth)
            ImageUtil.showUserDecorateIfHad(userInfo.getDecorateInfo(), this, loop = true)
        }
    }

    /**
     * 返回房间内角色类型对应的字符及颜色
     */
    private fun getRoomRoleStringRes(roomRole: RoomRoleType): Pair<Int, Int> = when (roomRole) {
        // Each role maps to a string res and a color res, used together for the role label.
        RoomRoleType.MEMBER -> R.string.majlis_member_member to R.color.majlis_FF093A57
        RoomRoleType.MANAGER -> R.string.majlis_member_admin to R.color.majlis_FF2E073C
        RoomRoleType.OWNER -> R.string.majlis_member_host to R.color.majlis_FF4D3006
        else -> 0 to 0
    }

    /**
     * 私信页面
     */
    private fun gotoChatPage() {
        // Opens a single-conversation chat with this user.
        ChatDetailActivity.start(
            hostActivity, ChatConvType.SINGLE.value, FriendModel(userInfo)
        )
    }

    companion object {
        /**
         * 防重复打开
         */
        val isOpening = AtomicBoolean(false)

        fun buildAndShow(
            activity: FragmentActivity, userId: Long, onShown: (() -> Unit)? = null
        ) {
            val engine = MajlisCoreEngine
            // Returns without doing anything when no room exists or another card is already
            // loading.
            if (!engine.isRoomExists() || isOpening.get()) return
            // Resets the flag if the activity is destroyed before the request answers, so later
            // cards can still open.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    isOpening.set(false)
                }
            })
            isOpening.set(true)
            // Called only after isRoomExists returned true.
            val roomEngine = engine.requireRoomEngine()
            // Both success and failure clear the flag; a null user shows nothing, and onShown
            // becomes the card's onShowOtherDialog callback.
            request<RoomUserBean>(activity, {
                roomEngine.roomUserInfo(userId)
            }, { user ->
                isOpening.set(false)
                user ?: return@request
                BusinessCardDialog(activity, user, onShown).show(activity.supportFragmentManager)
            }, { _, _ ->
                isOpening.set(false)
            })
        }
    }
}
