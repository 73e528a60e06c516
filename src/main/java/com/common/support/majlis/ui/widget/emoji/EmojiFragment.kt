/*
 * Shows one emoji category as a four-column grid, locks entries by VIP or member level, sends a
 * tapped emoji through the onSend callback and previews an emoji in a popup on long press or drag.
 * The secondary constructor stores the type, source and levels before the view exists, and the
 * lazy list and adapter read them on first use. The view setup attaches the adapter, applies the
 * lock overlay and wires the grid's drag and dismiss listeners to the popup. While a preview popup
 * is showing, taps do not send. Hosts call tryRefreshView when levels change; it rebinds every
 * item and recomputes the lock.
 */
package com.common.support.majlis.ui.widget.emoji

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentEmojiBinding
import com.common.support.majlis.ui.databinding.MajlisPopupEmojiPreviewBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemEmojiBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.StringUtil
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.DP
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

class EmojiFragment : BaseFragment {
    companion object {
        /**
         * Minimum vipLevel that unlocks VIP emojis; for example, level 2 stays locked and level 3
         * unlocks.
         */
        const val VIP_LEVEL_LIMIT = 3
    }

    /**
     * An instance made this way keeps the field defaults below: DEFAULT type, ROOM_MSG source,
     * level 0 and not a member.
     */
    constructor()

    constructor(
        emojiType: EmojiType,
        emojiSource: EmojiSource,
        vipLevel: Long,
        memberLevel: Int,
        isMember: Boolean,
        onSend: ((model: EmojiModel) -> Unit)? = null
    ) : this() {
        // These must be set before the view is created, because the lazy list and adapter read
        // them once on first access and never re-read them.
        this.emojiType = emojiType
        this.emojiSource = emojiSource
        this.vipLevel = vipLevel
        this.memberLevel = memberLevel
        this.isMember = isMember
        this.onSend = onSend
    }

    private val logTag = EmojiFragment::class.java.simpleName
    private lateinit var binding: MajlisFragmentEmojiBinding
    private lateinit var popupBinding: MajlisPopupEmojiPreviewBinding
    private var popupWindow: PopupWindow? = null
    private var emojiType = EmojiType.DEFAULT
    private var emojiSource = EmojiSource.ROOM_MSG
    /**
     * Resolved once from emojiType, so changing emojiType afterwards would not swap the list.
     */
    private val emojiDataList by lazy {
        when (emojiType) {
            EmojiType.DEFAULT -> EmojiUtils.defaultEmojiList
            EmojiType.MEMBER -> EmojiUtils.memberEmojiList
            EmojiType.VIP -> EmojiUtils.vipEmojiList
        }
    }
    private val emojiAdapter by lazy {
        CommonAdapter<EmojiModel, MajlisRecyclerItemEmojiBinding>(
            onCreateViewBinding = { parent, _ ->
                MajlisRecyclerItemEmojiBinding.inflate(LayoutInflater.from(activity), parent, false)
            },
            onBindViewHolder = { holder, data, _ ->
                holder.itemBinding.apply {
                    // The tag carries the model so the grid's drag listener in initEvent can
                    // recover the emoji from whichever item view it reports.
                    root.tag = data
                    ivImage.setImageResource(ImageUtil.getMicEmojiRes(data.id))
                    tvName.setTextColor(
                        color(
                            if (
                                emojiSource == EmojiSource.ROOM_MIC
                            ) {
                                R.color.majlis_99FFFFFF
                            } else {
                                R.color.majlis_FF999999
                            }
                        )
                    )
                    tvName.text = StringUtil.getMicEmojiStr(data.id)
                    // Alpha and lock are reset on every bind because item views are recycled, so a
                    // locked state from an earlier item must not carry over.
                    ivImage.alpha = 1.0f
                    tvName.alpha = 1.0f
                    ivLock.gone()

                    // Locked picture transparency:
                    // Mic: half transparency
                    // Message bar: 0.3
                    val alpha = if (emojiSource == EmojiSource.ROOM_MIC) 0.5f else 0.3f
                    if (emojiType == EmojiType.MEMBER) {
                        // Member emoji
                        if (data.memberLevelLimit > 0) {
                            tvMemberLevel.isVisible = true
                            // Badge background by required member level
                            tvMemberLevel.setBackgroundResource(
                                when (data.memberLevelLimit) {
                                    in 0..11 -> R.drawable.majlis_ic_emoji_member_level_4
                                    in 12..22 -> R.drawable.majlis_ic_emoji_member_level_12
                                    else -> R.drawable.majlis_ic_emoji_member_level_23
                                }
                            )
                            tvMemberLevel.text = data.memberLevelLimit.toString()
                            if (!isReachMemberLevelLimit(data)) {
                                ivImage.alpha = alpha
                                tvName.alpha = alpha
                                ivLock.visible()
                            }
                        } else {
                            tvMemberLevel.isVisible = false
                        }
                    }
                    // VIP items are dimmed without a lock icon, because the shared groupLock
                    // overlay in refreshLockView marks the whole grid as locked.
                    if (emojiType == EmojiType.VIP && !isReachVipLevelLimit()) {
                        ivImage.alpha = alpha
                        tvName.alpha = alpha
                    }
                    // Message bar emoticon synchronized state when permission is detected
                    if (emojiSource == EmojiSource.ROOM_MSG) {
                        // Applied last, so the disabled state from EmojiUtils can act on the image
                        // after the lock alpha has been set.
                        EmojiUtils.toggleEmojiStatus(ivImage, data.disable)
                    }
                }
            },
            onItemClick = { _, data, _ ->
                if (isPreviewing()) {
                    // Prevent clicks to send when a long press pops up
                } else {
                    // This branch is reached only when no preview popup is showing, so releasing
                    // after a long press does not also send the emoji.
                    when (emojiType) {
                        EmojiType.DEFAULT -> {
                            // Default emoji
                            sendEmoji(data)
                        }
                        EmojiType.MEMBER -> {
                            // Member emoji
                            if (isReachMemberLevelLimit(data)) {
                                // Reach the specified level,send emoji
                                sendEmoji(data)
                            } else {
                                // Not reach the specified level
                                ToastUtils.safeShowToast(
                                    getString(
                                        R.string.majlis_mic_emoji_member_limit,
                                        data.memberLevelLimit.toString()
                                    )
                                )
                            }
                        }
                        // Uses the overlay visibility as the lock test. refreshLockView keeps that
                        // visibility equal to !isReachVipLevelLimit() for VIP.
                        EmojiType.VIP -> {
                            // VIP emoji
                            if (binding.groupLock.visibility == View.VISIBLE) {
                                // Not reach the specified level
                            } else {
                                sendEmoji(data)
                            }
                        }
                    }
                }
            },
            onItemLongClick = { view, data, _ ->
                if (data.disable && emojiSource == EmojiSource.ROOM_MSG) {
                    // Message bar, if the permission is closed, clicks are temporarily not handled
                    true
                } else {
                    // Every branch returns true, so a long press is always consumed and never also
                    // delivered as a normal click.
                    if (emojiType == EmojiType.VIP) {
                        // Vip class
                        if (binding.groupLock.visibility == View.VISIBLE) {
                            // Not reach the specified level,Click long press without processing
                            true
                        } else {
                            // Reach the specified level,Click long press for processing
                            showPopupWindow(view, data)
                            true
                        }
                    } else {
                        // Default class member class
                        showPopupWindow(view, data)
                        true
                    }
                }
            },
            onItemClickDelayTime = if (emojiSource == EmojiSource.CHAT_MSG) 0L else 500L
        )
    }
    private var vipLevel = 0L
    private var memberLevel = 0

    private var isMember = false
    private var onSend: ((model: EmojiModel) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentEmojiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initEvent() {
        // Drag-to-preview is wired only for message sources. In the mic panel, previews come only
        // from long press.
        if (emojiSource != EmojiSource.ROOM_MIC) {
            binding.rvEmoji.moveListener = { view ->
                try {
                    val data = view.tag as? EmojiModel
                    if (data != null) {
                        // The current popup is dismissed first because showPopupWindow returns
                        // early while a popup is showing, which would otherwise freeze the preview
                        // on the first emoji.
                        if (popupWindow?.isShowing == true) {
                            popupWindow?.dismiss()
                        }
                        logD(logTag) { s.d(byteArrayOf(), "") }
                        showPopupWindow(view, data)
                    }
                } catch (e: Exception) {
                    logE(logTag, e)
                }
            }
        }
        // Called by the grid when the touch sequence ends, closing any preview regardless of
        // source.
        binding.rvEmoji.dismissPopListener = {
            try {
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                }
            } catch (e: Exception) {
                logE(logTag, e)
            }
        }
    }

    private fun initView() {
        binding.rvEmoji.disableAllAnimation()
        // Four columns. Vertical scrolling is blocked while VIP emojis are locked, so the overlay
        // cannot be scrolled past.
        binding.rvEmoji.layoutManager = object : GridLayoutManager(activity, 4) {

            override fun canScrollVertically(): Boolean {
                return emojiType != EmojiType.VIP || isReachVipLevelLimit()
            }
        }
        binding.rvEmoji.adapter = emojiAdapter

        // The adapter gets its data here, after the layout manager is set.
        emojiAdapter.setDataAndNotify(emojiDataList)
        binding.tvLock.setTextColor(
            color(
                if (
                    emojiSource == EmojiSource.ROOM_MIC
                ) {
                    R.color.majlis_FFFCE368
                } else {
                    R.color.majlis_FFE49E0C
                }
            )
        )
        binding.tvLock.text = getString(R.string.majlis_mic_emoji_vip_limit, s.d(byteArrayOf(), ""))
        // Run once at creation. Later level changes reach the overlay only through refreshView.
        refreshLockView()
    }

    private fun isReachMemberLevelLimit(data: EmojiModel): Boolean {
        // Room owner always reaches the limit;
        // otherwise a member whose level is at least the emoji's member level limit
        MajlisCoreEngine.roomEngine?.also {
            // The room owner passes regardless of membership. Otherwise, for example, memberLevel
            // 12 against a limit of 12 passes, but any level fails when isMember is false.
            return if (it.childRoleEngine.isRoomOwner) {
                true
            } else {
                isMember && memberLevel >= data.memberLevelLimit
            }
        }
        // Reached when there is no room engine, so every member emoji counts as locked outside a
        // room.
        return false
    }

    private fun playPreviewEmoji(data: EmojiModel, ivEmoji: MajlisSVGAImageView) {
        // hasResult selects the static drawable. Otherwise the animated resource is loaded by key,
        // and the loading spinner started in showPopupWindow is stopped and hidden on completion.
        if (data.hasResult()) {
            // If there is a static map, set a static picture
            ivEmoji.setImageResource(ImageUtil.getMicEmojiRes(data.id))
        } else {
            // No static map, set dynamic picture
            MajlisCoreEngine.configEngine.also {
                ivEmoji.setAnimation(
                    source = it.getSpecialResourceUrlDirectly(
                        it.getEmojiSpecialResourceKey(data.id),
                        false
                    ),
                    onCompleteAction = {
                        popupBinding.ivLoading.clearAnimation()
                        // Loading hidden
                        popupBinding.ivLoading.gone()
                    }
                )
            }
        }
    }

    /**
     * Only VIP emojis use the overlay. DEFAULT and MEMBER always hide it and rely on per-item
     * dimming instead.
     */
    private fun refreshLockView() {
        if (emojiType == EmojiType.VIP && !isReachVipLevelLimit()) {
            binding.groupLock.visible()
        } else {
            binding.groupLock.gone()
        }
    }

    /**
     * Send expression
     */
    private fun sendEmoji(data: EmojiModel) {
        // If the permission is closed and it is emoticons in the message bar, sending is not handled
        if (data.disable && emojiSource == EmojiSource.ROOM_MSG) {
            return
        }
        // Does nothing if no callback was given, for example when the no-argument constructor was
        // used.
        onSend?.invoke(data)
    }

    /**
     * Emoticon long press preview
     */
    private fun showPopupWindow(view: View, data: EmojiModel) {
        // Prevent clicking on sending expressions
        if (popupWindow?.isShowing == true) {
            return
        }
        // Prevent click interactive events
        binding.rvEmoji.isLongClickPreview = true

        // A fresh popup layout is inflated for each preview, so the lambda in playPreviewEmoji
        // acts on the spinner of the current popup.
        popupBinding = MajlisPopupEmojiPreviewBinding.inflate(LayoutInflater.from(context))
        popupBinding.ivBorder.setBackgroundResource(
            if (emojiSource == EmojiSource.ROOM_MIC) R.drawable.majlis_ic_emoji_preview_bg_mic else R.drawable.majlis_ic_emoji_preview_bg_chat
        )
        // The spinner is shown only for emojis that load an animation; static previews appear at
        // once.
        if (!data.hasResult()) {
            popupBinding.ivLoading.setImageResource(
                if (emojiSource == EmojiSource.ROOM_MIC) R.drawable.majlis_ic_emoji_preview_loading_mic else R.drawable.majlis_ic_emoji_preview_loading_chat
            )
            // Loading rotate
            try {
                val clearAnimation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.majlis_anim_emoji_preview_loading
                )
                popupBinding.ivLoading.startAnimation(clearAnimation)
            } catch (e: Exception) {
                logE(logTag, e)
            }
        }
        // Constructing popup window
        popupWindow = object : PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ) {

            // Dismissal by outside touch, by the drag listener or by the dismiss listener all run
            // this, so the grid's preview flag is cleared and isPreviewing turns false in every
            // case.
            override fun dismiss() {
                super.dismiss()
                binding.rvEmoji.isLongClickPreview = false
                // Invalidate
                popupWindow = null
            }
        }.apply {
            // Not focusable, so touches outside can close the popup while the grid keeps receiving
            // the ongoing gesture.
            isOutsideTouchable = true
            isTouchable = true
            isClippingEnabled = true
        }
        // Measure the width and height of the content view
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Place the popup window in the middle horizontally
        // Calculate popup window offset
        val xOff = (view.width - popupBinding.root.measuredWidth) / 2
        // Calculate popup window offset
        var yOff = -view.height - popupBinding.root.measuredHeight + 10.DP
        // Get the position of the view in the screen
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Get the fragment root position in the screen
        val parentLocation = IntArray(2)
        binding.root.getLocationOnScreen(parentLocation)
        // If the view is above the fragment root,Need to lower the popup window
        if (location[1] < parentLocation[1]) {
            // Find out the height difference between view and fragment root, and do a margin-10
            val offset = parentLocation[1] - location[1] - 10.DP
            yOff += offset
        }

        // The Activity is destroyed from closing,Need to handle
        val activity = activity
        // Showing a popup window on a finishing or destroyed activity is skipped here.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        // Display popup window
        try {
            // The animation starts only after the popup is shown, so the load begins with the
            // preview already on screen.
            popupWindow?.showAsDropDown(view, xOff, yOff, Gravity.NO_GRAVITY)
            playPreviewEmoji(data, popupBinding.ivEmoji)
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }

    /**
     * Refresh button status
     */
    fun refreshView() {
        // Rebinds every item so alpha, lock icons and badges reflect the current levels.
        emojiAdapter.notifyItemRangeChanged(0, emojiDataList.size)
        refreshLockView()
    }

    /**
     * Conditionally refresh view
     * The vip level,member level,and is member have changed
     */
    fun tryRefreshView(vipLevel: Long, memberLevel: Int, isMember: Boolean) {
        // Refresh only when the condition relevant to this emoji type has changed
        when (emojiType) {
            // Only membership fields are compared for MEMBER, but all three values are stored once
            // a change passes.
            EmojiType.MEMBER -> {
                if (this.memberLevel == memberLevel && this.isMember == isMember) {
                    // Member level unchanged,Membership status unchanged,no refresh
                    return
                }
            }
            EmojiType.VIP -> {
                if (this.vipLevel == vipLevel) {
                    // vip level unchanged,no refresh
                    return
                }
            }
            else -> {
                // DEFAULT emojis never lock, so incoming levels are neither stored nor refreshed.
                return
            }
        }
        this.vipLevel = vipLevel
        this.memberLevel = memberLevel
        this.isMember = isMember
        refreshView()
    }

    /**
     * Is it reach the VIP level limit for unlocking expressions?
     */
    private fun isReachVipLevelLimit(): Boolean {
        return vipLevel >= VIP_LEVEL_LIMIT.toLong()
    }

    /**
     * Also used by item clicks to suppress sending while a preview is up.
     */
    fun isPreviewing(): Boolean {
        return popupWindow?.isShowing == true
    }
}
