/*
 * Drives a tabbed gift pager in which tapping a tab label switches the ViewPager2 page and each
 * page selection repaints the tabs, so the highlight follows the pager whichever side starts the
 * change. The room scene gets three tabs (classic, member, royal) and other scenes get two
 * (classic, royal), so tabBgs, tabTvs and tabCount must stay aligned by index with the adapter's
 * pages. The adapter is built lazily on first use during construction and is given the callbacks
 * passed in. initPages supplies the gift lists, update jumps to the page index the adapter reports
 * for a receiver, and destroy and destroyOnDismiss forward teardown to the adapter.
 */
package com.common.support.majlis.ui.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewSendGiftBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class SendGiftPageController(
    private val activity: Activity,
    private val binding: MajlisViewSendGiftBinding,
    private val scene: TrackCommonScene,
    private val onItemClick: (item: BaseGiftViewGroup) -> Unit,
    private val isSelectedGift: (giftId: Long) -> Boolean,
    private val setDismissListener: (listener: () -> Unit) -> Unit,
    private var onFirstGiftVisible: ((contestLayout: ViewGroup) -> Unit)? = null,
) {

    private val adapter: SendGiftViewPagerAdapter by lazy {
        SendGiftViewPagerAdapter(
            activity,
            scene,
            onItemClick,
            isSelectedGift,
            setDismissListener,
            onFirstGiftVisible
        )
    }
    /**
     * List order is page order: in a non-room scene index 1 is the royal tab.
     */
    private val tabBgs: List<View> = if (scene == TrackCommonScene.ROOM) {
        listOf(binding.viewClassicTabBg, binding.viewMemberTabBg, binding.viewRoyalTabBg)
    } else listOf(binding.viewClassicTabBg, binding.viewRoyalTabBg)
    private val tabTvs: List<TextView> = if (scene == TrackCommonScene.ROOM) {
        listOf(binding.tvClassicTab, binding.tvMemberTab, binding.tvRoyalTab)
    } else listOf(binding.tvClassicTab, binding.tvRoyalTab)
    /**
     * Bounds the page indexes that changePage accepts.
     */
    private val tabCount = if (scene == TrackCommonScene.ROOM) 3 else 2

    init {
        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.apply {
            tabTvs.forEachIndexed { index, textView ->
                textView.unifiedClick(requireConnected = false) {
                    // The index comes from the list position, so in a two-tab scene the royal
                    // label opens page 1.
                    changePage(index)
                }
            }
            // Repaints the tabs when the pager selects a page on its own, such as on a swipe.
            viewPager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                override fun onPageSelectedTrigger(position: Int) {
                    notifyTabChange(position)
                }
            })
        }
    }

    private fun initView() {
        binding.apply {
            if (isRtlLayout()) {
                viewPager.layoutDirection = ViewGroup.LAYOUT_DIRECTION_RTL
            }
            viewPager.adapter = adapter
            // Keeps every page alive: three tabs gives a limit of 2, so switching tabs does not
            // rebuild pages.
            viewPager.offscreenPageLimit = tabCount - 1
            tabTvs.forEach {
                it.visible()
            }
        }
    }

    @MainThread
    private fun notifyTabChange(position: Int) {
        // Only the matching background is shown; an out-of-range position hides all of them.
        tabBgs.forEachIndexed { index, view ->
            if (position == index) {
                view.visible()
            } else {
                view.gone()
            }
        }
        tabTvs.forEachIndexed { index, textView ->
            if (position == index) {
                textView.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                textView.setTextColor(color(R.color.majlis_FF317DBB))
            }
        }
    }

    @MainThread
    fun changePage(position: Int) {
        // Rejects indexes past the scene's tabs, such as 2 when there are only two tabs.
        if (position < 0 || position >= tabCount) return
        if (binding.viewPager.currentItem == position) return
        // Repaints directly so the tabs change even if the selection callback does not fire.
        notifyTabChange(position)
        // false switches pages without the smooth-scroll animation.
        binding.viewPager.setCurrentItem(position, false)
    }

    fun destroy() {
        binding.viewPager.removeAllViews()
        adapter.destroy()
    }

    @MainThread
    fun update(receiverId: Long) {
        // A receiver id of 0 is ignored.
        if (receiverId == 0L) return
        val index = adapter.updateSelectedGiftAndNotify(receiverId)
        // A null index leaves the current page and the adapter untouched.
        if (index != null) {
            changePage(index)
            adapter.updateSelectedGiftPosition()
            adapter.notifyItemChanged(index, true)
        }
    }

    fun destroyOnDismiss() {
        adapter.destroyOnDismiss()
    }

    @MainThread
    fun initPages(
        classic: List<GiftModel>,
        member: List<GiftModel>,
        royal: List<GiftModel>
    ) {
        adapter.setDataAndNotify(classic, member, royal)
    }

    fun notifyDataChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

}
