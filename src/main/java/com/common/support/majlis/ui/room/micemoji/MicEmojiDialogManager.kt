/*
 * Builds a dialog of mic emojis split into three pager tabs (default, member, VIP) and sends the
 * chosen emoji through the room's mic emoji engine. The binding is inflated and wired on the first
 * showDialog call, and every later dialog reuses it. Each show passes the current VIP level,
 * member level and room-member flag to the pager's emoji fragments. Page changes and tab taps keep
 * the tab backgrounds in step. The dialog reference is cleared on dismiss, so the next show builds
 * a new dialog.
 */
package com.common.support.majlis.ui.room.micemoji

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.databinding.MajlisDialogMicEmojiBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.emoji.EmojiFragment
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class MicEmojiDialogManager(private val activity: FragmentActivity) {

    private lateinit var binding: MajlisDialogMicEmojiBinding
    /**
     * Page positions follow the order in which the three fragment factories are passed to
     * bindAdapter. The tab clicks and the page callback depend on that order.
     */
    private var indexDefault = 0
    private val indexMember = 1
    private val indexVip = 2

    /**
     * Holds the dialog currently shown. It becomes null on dismiss or destroy, so the next
     * showDialog creates a fresh one.
     */
    internal var dialog: MicEmojiDialog? = null

    private fun initView() {
        val majlisCoreEngine = MajlisCoreEngine
        val vipLevel = majlisCoreEngine.userEngine.childVipEngine.vipLevel
        // Member level falls back to 0 and membership to false when there is no room engine or
        // user info.
        val memberLevel = majlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.getMemberLevel() ?: 0
        val isRoomMember = majlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember ?: false
        binding = MajlisDialogMicEmojiBinding.inflate(activity.layoutInflater)
        // With a limit of two, every one of the three pages is within reach of the current page
        // and can stay created. This lets isPreviewing and the refresh in showDialog reach all of
        // them.
        binding.vpEmoji.offscreenPageLimit = 2
        // These are factories rather than instances, so the adapter builds each fragment itself.
        // All three capture the levels read above and share onSendEmoji.
        val defaultEmojiFragment = {
            EmojiFragment(
                EmojiType.DEFAULT,
                EmojiSource.ROOM_MIC,
                vipLevel,
                memberLevel,
                isRoomMember,
                onSendEmoji
            )
        }
        val memberEmojiFragment = {
            EmojiFragment(
                EmojiType.MEMBER,
                EmojiSource.ROOM_MIC,
                vipLevel,
                memberLevel,
                isRoomMember,
                onSendEmoji
            )
        }
        val vipEmojiFragment = {
            EmojiFragment(
                EmojiType.VIP,
                EmojiSource.ROOM_MIC,
                vipLevel,
                memberLevel,
                isRoomMember,
                onSendEmoji
            )
        }
        binding.vpEmoji.bindAdapter(
            activity,
            defaultEmojiFragment,
            memberEmojiFragment,
            vipEmojiFragment
        )
    }

    private fun initEvent() {
        binding.vpEmoji.registerOnPageChangeCallback(object: ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                // Mirrors the selected page onto the tab backgrounds. Any position other than 0, 1
                // or 2 changes nothing.
                if (position == indexDefault) {
                    onSelectDefaultTab()
                } else if (position == indexMember) {
                    onSelectMemberTab()
                } else if (position == indexVip) {
                    onSelectVipTab()
                }
            }
        })
        binding.viewTabDefaultBg.unifiedClick {
            // Switching tabs is blocked while any emoji fragment is previewing.
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexDefault
        }
        binding.viewTabMemberBg.unifiedClick {
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexMember
        }
        binding.viewTabRoyalBg.unifiedClick {
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexVip
        }
        // Tapping the background outside the panel closes the dialog
        binding.root.unifiedClick(onlySelf = true) {
            dialog?.dismiss()
        }
    }

    private fun isPreviewing(): Boolean {
        // Checks every pager fragment the fragment manager holds, not only the visible one.
        val list = activity.supportFragmentManager.getVp2AllFragment<EmojiFragment>(binding.vpEmoji)
        for (fragment in list) {
            if (fragment.isPreviewing()) {
                return true
            }
        }
        return false
    }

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

    private fun onSelectVipTab() {
        binding.viewTabDefaultBg.isSelected = false
        binding.viewTabMemberBg.isSelected = false
        binding.viewTabRoyalBg.isSelected = true
    }

    fun destroy() {
        // Dismisses without a state-loss error and drops the reference. The binding is kept, so a
        // later showDialog reuses it.
        dialog?.dismissAllowingStateLossSafely()
        dialog = null
    }

    @MainThread
    fun showDialog(): MicEmojiDialog {
        // Returns the dialog already showing, so repeated calls do not stack dialogs.
        if (dialog?.isShowing() == true) {
            return dialog!!
        }
        // Inflation and listener setup run only once per manager.
        if (!this::binding.isInitialized) {
            initView()
            initEvent()
        }
        val newDialog = MicEmojiDialog(binding)
        newDialog.show(activity.supportFragmentManager)
        newDialog.setDismissListener(this::onDialogDismiss)
        val majlisCoreEngine = MajlisCoreEngine
        // The fragments were built with the values read in the first initView. Reading them again
        // on every show lets tryRefreshView bring each fragment up to date.
        val vipLevel = majlisCoreEngine.userEngine.childVipEngine.vipLevel
        val memberLevel = majlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.getMemberLevel() ?: 0
        val isRoomMember = majlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember ?: false
        val list = activity.supportFragmentManager.getVp2AllFragment<EmojiFragment>(binding.vpEmoji)
        for (fragment in list) {
            fragment.tryRefreshView(vipLevel, memberLevel, isRoomMember)
        }
        dialog = newDialog
        return newDialog
    }

    /**
     * Registered as the dialog's dismiss listener in showDialog.
     */
    internal fun onDialogDismiss() {
        dialog = null
    }

    internal val onSendEmoji: (emoji: EmojiModel) -> Unit =
        { emoji ->
            val engine = MajlisCoreEngine.roomEngine?.childMicEmojiEngine
            if (engine != null) {
                MajlisCoreEngine.trackEventEngine.trackMicEmojiClickEvent(emoji.id)
                request(activity, {
                    engine.sendMicEmoji(emoji.id)
                }, {
                    dialog?.dismissAllowingStateLossSafely()
                })
            }
        }
}
