/*
 * Supplies the pages of a gift picker, where each page is a nested RecyclerView grid of gifts with
 * SPAN_COUNT columns that is set up the first time its holder is bound. setDataAndNotify fills the
 * page list and finds the selected gift through the isSelectedGift callback, and binding then
 * scrolls the matching page to that item. Clicks inside a page come back through clickItem, which
 * unhighlights the previous gift view and passes the new one to onItemClick.
 * updateSelectedGiftAndNotify clears the highlight and rebinds the page holding a given gift with
 * a payload, so only the selected item is refreshed.
 */
package com.common.support.majlis.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftGiftBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import ijiami_SDK_Auth.s.s.s

class SendGiftViewPagerAdapter(
    private val context: Context,
    private val scene: TrackCommonScene,
    private val onItemClick: (BaseGiftViewGroup) -> Unit,
    private val isSelectedGift: (Long) -> Boolean,
    private val setDismissListener: (() -> Unit) -> Unit,
    private var onFirstGiftVisible: ((ViewGroup) -> Unit)? = null
) :
    RecyclerView.Adapter<SendGiftViewPagerAdapter.ViewHolder>() {

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
        const val SPAN_COUNT = 4
    }

    /**
     * The gift view highlighted last through clickItem; destroy and updateSelectedGiftAndNotify
     * set it back to null.
     */
    private var selectedGift: BaseGiftViewGroup? = null

    private fun clickItem(selectedGift: BaseGiftViewGroup) {
        this.selectedGift?.setUnselected()
        this.selectedGift = selectedGift
        selectedGift.setSelected()
        onItemClick(selectedGift)
    }

    private val logTag = SendGiftViewPagerAdapter::class.java.simpleName

    private val pageDataList = arrayListOf<List<GiftModel>>()
    /**
     * Page and in-page index of the selected gift; an index of -1 means none is known, and both
     * bind paths then skip scrolling.
     */
    private var selectedPageIndex = DEFAULT_PAGE_INDEX
    private var selectedItemPosition = -1

    /**
     * Returns the first page whose list holds the id, or null for a null or 0 id or no match;
     * since the recent page is index 0, a gift also in the full list resolves to 0.
     */
    private fun getPageIndex(giftId: Long?): Int? {
        if (giftId == null || giftId == 0L) return null
        pageDataList.forEachIndexed { index, list ->
            if (list.any { it.id == giftId }) {
                return index
            }
        }
        return null
    }

    fun destroy() {
        selectedGift = null
        destroyOnDismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    @MainThread
    fun setDataAndNotify(
        listRecent: List<GiftModel>,
        listRoom: List<GiftModel>,
        list: List<GiftModel>
    ) {
        // Pages are ordered recent, room (ROOM scene only), then the full list, so a ROOM scene
        // yields 3 pages and any other scene 2; indexes from getPageIndex follow this order.
        pageDataList.clear()
        pageDataList.add(listRecent)
        if (scene == TrackCommonScene.ROOM) {
            pageDataList.add(listRoom)
        }
        pageDataList.add(list)
        // The position is found before notifying so the rebind that follows can scroll to it.
        updateSelectedGiftPosition()
        notifyDataSetChanged()
    }

    fun updateSelectedGiftAndNotify(giftId: Long): Int? {
        val pageIndex = getPageIndex(giftId)
        selectedGift?.setUnselected()
        selectedGift = null
        // The range check skips notifying when the found index is outside itemCount.
        if (pageIndex != null && (0 until itemCount).contains(pageIndex)) {
            // A non-empty payload sends the bind to the partial path, which scrolls and redraws
            // one item instead of resetting the page data.
            notifyItemChanged(pageIndex, true)
        }
        return pageIndex
    }

    fun updateSelectedGiftPosition() {
        // Scans pages in order and keeps the first gift isSelectedGift accepts; if none matches,
        // the earlier values stay as they are.
        pageDataList.forEachIndexed { pageIndex, list ->
            list.forEachIndexed { index, it ->
                if (isSelectedGift(it.id)) {
                    selectedPageIndex = pageIndex
                    selectedItemPosition = index
                    return
                }
            }
        }
    }

    class ViewHolder(val itemBinding: MajlisRecyclerItemSendGiftGiftBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MajlisRecyclerItemSendGiftGiftBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the page holding the selected gift reacts to a payload; other pages are left
            // untouched.
            if (position == selectedPageIndex && selectedItemPosition >= 0) {
                logD(logTag) { s.d(byteArrayOf(), "") + selectedItemPosition }
                val rv = holder.itemBinding.root
                val adapter = rv.adapter
                if (adapter != null) {
                    if (adapter is SendGiftRvAdapter) {
                        // The flag is set before notifying so the inner adapter sees it when it
                        // rebinds the selected item.
                        adapter.needScrollToGift = true
                    }
                    smoothScrollTo(rv, selectedItemPosition)
                    adapter.notifyItemChanged(selectedItemPosition)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val rv = holder.itemBinding.root
        val list = pageDataList[position]

        // A recycled holder keeps its inner adapter and layout manager, so they are built only on
        // its first bind and later binds only replace the data.
        val adapter: SendGiftRvAdapter? = (rv.adapter ?: kotlin.run {
            val manager = CenterScrollLayoutManager(rv.context, SPAN_COUNT)
            if (isRtlLayout()) {
                rv.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            rv.layoutManager = manager
            val newAdapter = SendGiftRvAdapter(rv.context, position, scene = scene, isSelectedGift, { index, currentSelectedItem ->
                selectedPageIndex = position
                selectedItemPosition = index
                clickItem(currentSelectedItem)
            }, onFirstGiftVisible) { smoothScrollTo(rv, it) }
            rv.adapter = newAdapter
            newAdapter
        }) as? SendGiftRvAdapter
        adapter?.setDataAndNotify(list)

        if (position == selectedPageIndex && selectedItemPosition >= 0) {
            logD(logTag) { s.d(byteArrayOf(), "") + selectedItemPosition }
            smoothScrollTo(rv, selectedItemPosition)
        }
    }

    // Waits for running item animations to finish before scrolling
    private fun smoothScrollTo(
        rv: RecyclerView,
        index: Int
    ) {
        // isRunning with a listener calls it once running animations end, or right away if none
        // run; posting defers the scroll past the current layout pass.
        rv.itemAnimator?.let {
            it.isRunning {
                rv.post { rv.smoothScrollToPosition(index) }
            }
        } ?: kotlin.run {
            rv.post { rv.smoothScrollToPosition(index) }
        }
    }

    override fun getItemCount() = pageDataList.size

    /**
     * Passes the call to the highlighted gift view and does nothing when none is selected.
     */
    fun destroyOnDismiss() {
        selectedGift?.destroyOnDismiss()
    }
}
