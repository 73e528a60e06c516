/*
 * Renders the achievement block of a user profile: a VIP entry, a medal panel with gold, silver
 * and copper counts plus three worn-medal slots, and a four-column gift wall. Call initData first,
 * because it stores the user model that the medal and gift click handlers read; until then those
 * clicks do nothing. initObserver then keeps the VIP icon in step with the view model. On the
 * viewer's own profile, initObserver and initRequest both drive the medal red dot. Tapping a gift
 * opens a dialog whose send action either jumps into a shared room or opens a private chat.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisUserinfoAchieveBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemBadgeBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemBadgeItemBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemGiftBinding
import com.common.support.majlis.ui.databinding.MajlisUserinfoItemVipBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.gift.widget.GiftWallUserDialog
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.resize
import com.common.support.utils.widget.visible
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Inflates its layout in init, so the binding exists before any init method runs; the JvmOverloads
 * constructors let the view be declared in XML.
 */
class UserInfoAchieveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val userEngine by lazy { MajlisCoreEngine.getUserEngine() }
    internal val configEngine by lazy { MajlisCoreEngine.getConfigEngine() }
    internal val trackEventEngine by lazy { MajlisCoreEngine.getTrackEventEngine() }
    /**
     * Null until initData runs, or when the view model has no user info; while it is null, the
     * gift and medal clicks and prepareGotoSendGift return without acting.
     */
    private var userInfoBasicModel: UserInfoBasicModel? = null
    private val binding: MajlisUserinfoAchieveBinding
    /**
     * Gift taps open the gift-wall dialog, marked as the viewer's own profile when the shown id
     * equals the signed-in id; a gift flagged takeOff only shows a toast, while any other goes
     * through prepareGotoSendGift and is tracked.
     */
    private val giftWallAdapter = UserInfoGiftAdapter(context) { view, giftWallModel ->
        (context as FragmentActivity?)?.let {
            userInfoBasicModel?.apply {
                view.isEnabled = true
                GiftWallUserDialog.buildAndShow(it, giftWallModel, id == userEngine.getMyUserId()) { dialog, gift ->
                    if (gift.takeOff) {
                        ToastUtils.safeShowToast(string(R.string.majlis_userinfo_gift_takeoff_tip))
                    } else {
                        prepareGotoSendGift(dialog, gift)
                        trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SEND_GIFT)
                    }
                }
            }
        }
    }

    init {
        binding = MajlisUserinfoAchieveBinding.bind(inflate(context, R.layout.majlis_userinfo_achieve, this))
    }

    private fun initBadgesData(
        binding: MajlisUserinfoItemBadgeBinding, lifecycleOwner: LifecycleOwner, data: UserInfoViewModel, isMe: Boolean
    ) {
        // On the viewer's own profile, a click with the dot showing first reports the medal red
        // dot as clicked; every click then opens the medal web page.
        binding.root.unifiedClick {
            if (isMe && binding.ivPoint.isVisible()) {
                UserInfoUtils.requestClickRedDotInfo(lifecycleOwner.lifecycleScope, UserRedDotType.MEDAL)
            }
            MainScope().launch {
                userInfoBasicModel?.run {
                    // The URL builder receives 0 instead of the id for one's own profile, so one
                    // builder covers both cases.
                    val url = MajlisUIGlobalWebData.medalUrl(
                        configEngine.getH5UrlConfig().medalUrl, if (id == userEngine.getMyUserId()) 0 else id
                    )
                    MajlisWebActivity.Builder(context, url).start()
                }
            }
            if (isMe) {
                trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_MY_MEDAL)
            } else {
                trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_ME_MEDAL)
            }
        }

        // A missing medal record makes all three counts 0, which fails each of the > 0 tests
        // below.
        val medal = data.totalModel?.userInfo?.userMedal
        val gold = medal?.goldNum ?: 0
        binding.tvGold.invokeAfterVisible(gold > 0) {
            it.text = gold.toString()
        }

        val silver = medal?.silverNum ?: 0
        binding.tvSilver.invokeAfterVisible(silver > 0) {
            it.text = silver.toString()
        }

        val copper = medal?.copperNum ?: 0
        binding.tvCopper.invokeAfterVisible(copper > 0) {
            it.text = copper.toString()
        }

        //默认先清空列表，后按固定位置显示数据
        if (binding.llBadgeItem.childCount != 0) {
            binding.llBadgeItem.removeAllViews()
        }
        val list = medal?.wearModelList
        // Three fixed slots are filled by seat, mapping seat 1 to index 0 through seat 3 to index
        // 2; for example, seats [3, 1] give [seat1, null, seat3]. On a duplicate seat the first
        // entry in the list wins, and seats outside 1..3 are dropped.
        val medals = arrayListOf<UserInfoMedalWearModel?>(null, null, null)
        for (i in medals.indices) {
            medals[i] = list?.firstOrNull { it.seat == (i + 1) }
        }
        // Every slot, filled or empty, gets its own item view, so the row always holds three; an
        // empty slot has rank 0, which hides the title, and an empty URL, which leaves the
        // placeholder image.
        medals.forEach { medalItem ->
            val itemBinding = MajlisUserinfoItemBadgeItemBinding.bind(
                inflate(
                    context, R.layout.majlis_userinfo_item_badge_item, null
                )
            )
            val decorator = itemBinding.root
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = getDP(7.5f).toInt()
            binding.llBadgeItem.addView(decorator, layoutParams)
            val rank = medalItem?.rank ?: 0
            if (rank > 0)
                itemBinding.tvBadgeTitle.visible()
            else
                itemBinding.tvBadgeTitle.gone()
            itemBinding.tvBadgeTitle.text = context.getString(R.string.majlis_common_no_point, rank.toString())
            val picUrl = medalItem?.icon ?: ""
            ImageUtil.setImage(itemBinding.ivBadge, picUrl, R.drawable.majlis_ic_userinfo_badge_placeholder)
        }
    }

    private fun initGiftData(binding: MajlisUserinfoItemGiftBinding, data: UserInfoViewModel) {
        binding.root.interceptClick()
        binding.rvGift.isFocusable = false
        binding.rvGift.disableAllAnimation()
        // Four columns with vertical scrolling turned off, so the grid takes its full height
        // inside the enclosing page; eight gifts make two rows.
        binding.rvGift.layoutManager = object : GridLayoutManager(binding.rvGift.context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvGift.adapter = giftWallAdapter
        // A null gift list becomes empty, which clears the adapter rather than keeping old items.
        val list = data.totalModel?.giftWallList ?: emptyList()
        giftWallAdapter.setData(list)
    }

    private fun initVipData(binding: MajlisUserinfoItemVipBinding, vipLevel: Long) {
        // A positive level shows its level icon at 24dp; zero or less shows a 26dp unlock icon,
        // resized explicitly because the same view also serves the level icon when the observer
        // redraws it.
        if (vipLevel > 0) {
            VipUtils.showVipIconLevelWithSize(binding.ivVip, vipLevel, getDP(24f))
        } else {
            binding.ivVip.resize(getDP(26), getDP(26))
            binding.ivVip.setImageResource(R.drawable.majlis_ic_vip_unlock)
        }
    }

    /**
     * Routes the viewer toward gifting the profile user by asking the server which room that user
     * is online in. Only a positive room id equal to the viewer's current room dismisses the
     * dialog, opens that room with the send-gift parameters in a bundle and publishes the event
     * that dismisses all dialogs. Any other result, including null treated as 0, opens a single
     * chat that carries the gift instead.
     */
    internal fun prepareGotoSendGift(dialog: GiftWallUserDialog, gift: GiftWallModel) {
        (context as FragmentActivity?)?.let { activity ->
            val user = userInfoBasicModel ?: return
            request(activity, {
                userEngine.requestUserOnlineRoom(user.id)
            }, {
                val onlineRoomId = it ?: 0L
                if (onlineRoomId > 0 && onlineRoomId == currentRoomId) {
                    dialog.dismissAllowingStateLossSafely()
                    val param = SendGiftParamModel(BottomUserModel(user.createFriendEntity()), gift.giftId)
                    val intent = Bundle().apply {
                        putBoolean(s.d(byteArrayOf(), ""), true)
                        putParcelable(s.d(byteArrayOf(), ""), param)
                    }
                    JumpUtil.openRoomPage(activity, onlineRoomId, bundle = intent)
                    NotificationPublisher.publishNotification(NotificationEvent.DISMISS_ALL_DIALOG, Unit)
                } else {
                    ChatDetailActivity.startAndClearTop(
                        activity, ChatConvType.SINGLE.value, user.createFriendEntity(), gift
                    )
                }
            })
        }
    }

    /**
     * Uses invisible rather than gone, so hiding the dot keeps its space in the layout.
     */
    private fun showMedalNewDot(isShow: Boolean) {
        binding.includeBadge.ivPoint.run {
            if (isShow) {
                visible()
            } else {
                invisible()
            }
        }
    }

    /**
     * Stores the user model before anything else, since the click handlers read it; the VIP group
     * and its click, which opens the VIP page, are set up only on the viewer's own profile.
     */
    fun initData(lifecycleOwner: LifecycleOwner, data: UserInfoViewModel, isMe: Boolean) {
        userInfoBasicModel = data.totalModel?.userInfo
        binding.apply {
            groupVip.invokeAfterVisible(isMe) { vipGroup ->
                val vipLevel = userInfoBasicModel?.getVipLevel() ?: 0
                // This handler is attached to the root of the whole view, not to the VIP group
                // alone.
                binding.root.unifiedClick {
                    vipGroup.context.startActivity(Intent(vipGroup.context, VipMainActivity::class.java))
                    if (isMe) {
                        trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_VIP)
                    }
                }
                initVipData(includeVip, vipLevel)
            }
            initBadgesData(includeBadge, lifecycleOwner, data, isMe)
            initGiftData(includeGift, data)
        }
    }

    /**
     * Redraws the VIP icon for each new level from the view model, and on one's own profile
     * mirrors the medal new-dot flow onto the dot.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner, data: UserInfoViewModel, isMe: Boolean) {
        lifecycleOwner.observe(data.vipLevelData) {
            initVipData(binding.includeVip, it)
        }
        if (isMe)
            lifecycleOwner.observe(userEngine.medalNewDotFlow()) {
                showMedalNewDot(it)
            }
    }

    /**
     * Evaluates to 0 when there is no room engine or room info; since prepareGotoSendGift also
     * requires a positive online room id, 0 never counts as the same room.
     */
    private val currentRoomId get() = MajlisCoreEngine.getRoomEngine()?.roomInfo?.roomId ?: 0

    /**
     * Only one's own profile fetches the red-dot info, and its medal flag sets the dot as soon as
     * the result arrives.
     */
    fun initRequest(lifecycleOwner: LifecycleOwner, isMe: Boolean) {
        if (isMe) {
            UserInfoUtils.requestMyDotInfo(lifecycleOwner.lifecycleScope, true) {
                showMedalNewDot(it.showMedalNewDot)
            }
        }
    }
}
