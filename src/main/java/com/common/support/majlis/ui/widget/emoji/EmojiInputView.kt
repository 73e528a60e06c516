/*
 * Shows a tabbed emoji picker: a ViewPager2 of EmojiFragment pages plus tab backgrounds for the
 * default, member and royal groups. Room-message sources get three pages (default, member, VIP);
 * any other source gets two (default, VIP), hides the member group and builds its pages with
 * CHAT_MSG. Each page gets the viewer's VIP level, room member level and membership from the core
 * engine when built, and again through tryRefreshFragment. Sends pass through onSendEmojiInternal
 * before reaching the setOnSendEmoji callback, and the pager is registered with EmojiUtils only
 * while the view is attached.
 */
package com.common.support.majlis.ui.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewEmojiInputBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.getDP
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class EmojiInputView
@JvmOverloads
constructor(
    private val activity: FragmentActivity,
    private val context: Context,
    private val source: EmojiSource,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A 260 dp height computed once and shared by all instances.
         */
        val defaultHeight = getDP(260)
    }

    private val logTag = EmojiInputView::class.java.simpleName
    // Tab indexes must match the order of the page factories passed to bindAdapter in initView.
    private var indexDefault = 0
    private val indexMember = 1
    // The VIP page is third (2) behind the member page for room messages, but second (1)
    // otherwise, so outside rooms it shares index 1 with indexMember.
    private val indexRoyal = if (source == EmojiSource.ROOM_MSG) {
        2
    } else {
        1
    }

    private val binding: MajlisViewEmojiInputBinding

    private var onSendEmoji: ((EmojiModel) -> Unit)? = null
    // Handed to every page as onSend: it records a tracking event with the emoji id, pulses the
    // room emoji notice for room messages, then forwards to the outer callback if one is set.
    internal var onSendEmojiInternal: (emojiModel: EmojiModel) -> Unit = {
        MajlisCoreEngine.trackEventEngine.trackChatEmojiSendEvent(
            trackCommonScene = source.toTrackCommonScene(),
            emojiId = it.id
        )
        if (source == EmojiSource.ROOM_MSG) {
            // Turns the notice on now, and a delayed main-thread post turns it off 3000 ms later.
            EmojiUtils.notifyEmoji(activity, true)
            mainHandler.postDelayed({
                EmojiUtils.notifyEmoji(activity, false)
            }, 3000L)
        }
        onSendEmoji?.invoke(it)
    }

    // Inflation must come before bind, and binding must be set before initView and initEvent use
    // it.
    init {
        inflate(context, R.layout.majlis_view_emoji_input, this)
        // Fills the parent in both directions, replacing any layout params applied earlier.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding = MajlisViewEmojiInputBinding.bind(this)

        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.run {
            // While any page is previewing, all three tab clicks return without moving the pager.
            viewTabDefaultBg.unifiedClick {
                // 预览时所有tab不可点击
                if (isPreviewing()) {
                    return@unifiedClick
                }
                vpEmoji.currentItem = indexDefault
            }
            viewTabMemberBg.unifiedClick {
                if (isPreviewing()) {
                    return@unifiedClick
                }
                vpEmoji.currentItem = indexMember
            }
            viewTabRoyalBg.unifiedClick {
                if (isPreviewing()) {
                    return@unifiedClick
                }
                vpEmoji.currentItem = indexRoyal
            }
            // Keeps tab highlighting in step with the pager, whether the page changed by tab click
            // or by swipe.
            vpEmoji.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    when {
                        position == indexDefault -> onSelectDefaultTab()
                        // The source check lets position 1 in a two-page pager reach the royal
                        // branch: for a chat source, position 1 skips this line and matches
                        // indexRoyal (1).
                        source == EmojiSource.ROOM_MSG && position == indexMember -> onSelectMemberTab()
                        position == indexRoyal -> onSelectRoyalTab()
                    }
                }
            })
        }
    }

    // Reads the viewer's levels once and builds the page factories, which capture these values.
    private fun initView() {
        binding.run {
            val ownerVipLevel = MajlisCoreEngine
                .userEngine
                .childVipEngine
                .vipLevel
            // With no room engine or user info, the member level falls back to 0 and membership to
            // false.
            val ownerMemberLevel = MajlisCoreEngine
                .roomEngine
                ?.childUserEngine
                ?.userInfo
                ?.getMemberLevel()
                ?: 0
            val ownerIsMember = MajlisCoreEngine
                .roomEngine
                ?.childRoleEngine
                ?.isRoomMember
                ?: false

            if (source == EmojiSource.ROOM_MSG) {
                groupMember.visible()
                // A limit of 2 lets ViewPager2 keep every page of the three-page set, and the
                // limit of 1 below does the same for the two-page set.
                vpEmoji.offscreenPageLimit = 2
                vpEmoji.bindAdapter(
                    activity,
                    {
                        EmojiFragment(
                            emojiType = EmojiType.DEFAULT,
                            emojiSource = EmojiSource.ROOM_MSG,
                            vipLevel = ownerVipLevel,
                            memberLevel = ownerMemberLevel,
                            isMember = ownerIsMember,
                            onSend = onSendEmojiInternal,
                        )
                    },
                    {
                        EmojiFragment(
                            emojiType = EmojiType.MEMBER,
                            emojiSource = EmojiSource.ROOM_MSG,
                            vipLevel = ownerVipLevel,
                            memberLevel = ownerMemberLevel,
                            isMember = ownerIsMember,
                            onSend = onSendEmojiInternal,
                        )
                    },
                    {
                        EmojiFragment(
                            emojiType = EmojiType.VIP,
                            emojiSource = EmojiSource.ROOM_MSG,
                            vipLevel = ownerVipLevel,
                            memberLevel = ownerMemberLevel,
                            isMember = ownerIsMember,
                            onSend = onSendEmojiInternal,
                        )
                    },
                )
            } else {
                groupMember.gone()
                vpEmoji.offscreenPageLimit = 1
                vpEmoji.bindAdapter(
                    activity,
                    {
                        EmojiFragment(
                            emojiType = EmojiType.DEFAULT,
                            emojiSource = EmojiSource.CHAT_MSG,
                            vipLevel = ownerVipLevel,
                            memberLevel = ownerMemberLevel,
                            isMember = ownerIsMember,
                            onSend = onSendEmojiInternal,
                        )
                    },
                    {
                        EmojiFragment(
                            emojiType = EmojiType.VIP,
                            emojiSource = EmojiSource.CHAT_MSG,
                            vipLevel = ownerVipLevel,
                            memberLevel = ownerMemberLevel,
                            isMember = ownerIsMember,
                            onSend = onSendEmojiInternal,
                        )
                    },
                )
            }
        }
    }

    // Scans the EmojiFragment instances the fragment manager holds for this pager and returns true
    // at the first one that reports it is previewing.
    private fun isPreviewing(): Boolean {
        activity.supportFragmentManager
            .getVp2AllFragment<EmojiFragment>(binding.vpEmoji).forEach {
                if (it.isPreviewing()) {
                    return true
                }
            }
        return false
    }

    // Exactly one tab background is selected at a time; the two other tab helpers differ only in
    // which one is set.
    private fun onSelectDefaultTab() {
        binding.viewTabDefaultBg.isSelected = true
        binding.viewTabMemberBg.isSelected = false
        binding.viewTabRoyalBg.isSelected = false
    }

    private fun onSelectMemberTab() {
        binding.viewTabDefaultBg.isSelected = false
        binding.viewTabMemberBg.isSelected = true
        binding.viewTabRoyalBg.isSelected = false
    }

    private fun onSelectRoyalTab() {
        binding.viewTabDefaultBg.isSelected = false
        binding.viewTabMemberBg.isSelected = false
        binding.viewTabRoyalBg.isSelected = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EmojiUtils gets the pager only while the view is in a window; it is dropped again on
        // detach.
        EmojiUtils.setAdapter(binding.vpEmoji)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EmojiUtils.removeAdapter()
    }

    /**
     * 刷新自己的会员等级/VIP等级相关表情
     */
    fun tryRefreshFragment() {
        val ownerVipLevel = MajlisCoreEngine
            .userEngine
            .childVipEngine
            .vipLevel
        val ownerMemberLevel = MajlisCoreEngine
            .roomEngine
            ?.childUserEngine
            ?.userInfo
            ?.getMemberLevel()
            ?: 0
        val ownerIsMember = MajlisCoreEngine
            .roomEngine
            ?.childRoleEngine
            ?.isRoomMember
            ?: false
        activity.supportFragmentManager
            .getVp2AllFragment<EmojiFragment>(binding.vpEmoji).forEach { fragment ->
                fragment.tryRefreshView(ownerVipLevel, ownerMemberLevel, ownerIsMember)
            }
    }

    // Replaces any earlier callback; until this is called, sends are tracked but not forwarded.
    fun setOnSendEmoji(onSendEmoji: (EmojiModel) -> Unit) {
        this.onSendEmoji = onSendEmoji
    }

}
