/*
 * Feeds a RecyclerView page of gift cells and keeps each cell's selected state in step with a
 * selection predicate owned by the caller. setDataAndNotify replaces the whole list and redraws
 * every row. Each bind fills a GiftViewGroup from its GiftModel, wires its click and then
 * reapplies selection. Clicks and binds share the needScrollToGift flag, so the list scrolls to
 * the selected gift automatically at most once until a caller sets the flag again.
 */
package com.common.support.majlis.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemGiftBinding
import com.common.support.majlis.ui.widget.unifiedClick

internal open class SendGiftRvAdapter(
    private val context: Context,
    private val index: Int,
    private val scene: TrackCommonScene,
    private val isSelectedGift: (Long) -> Boolean,
    private val onClickItem: (Int, BaseGiftViewGroup) -> Unit,
    private var onFirstGiftVisible: ((ViewGroup) -> Unit)? = null,
    private var onScrollTo: (position: Int) -> Unit
) : RecyclerView.Adapter<SendGiftRvAdapter.ViewHolder>() {

    internal class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    private val dataList: MutableList<GiftModel> = mutableListOf()
    /**
     * Cleared by the first automatic scroll to a selected gift, and by any click. Later rebinds of
     * a selected item then leave the scroll position alone. It is public, so a caller can set it
     * back to true to allow another automatic scroll.
     */
    var needScrollToGift = true

    @SuppressLint("NotifyDataSetChanged")
    fun setDataAndNotify(list: List<GiftModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList.getOrNull(position) ?: return
        // The cast throws if the inflated root is not a GiftViewGroup.
        val root = holder.rootView as GiftViewGroup
        root.init(item)
        root.unifiedClick(requireConnected = false) {
            // Cleared before the callbacks run, so a rebind caused by this click does not trigger
            // another automatic scroll.
            needScrollToGift = false
            onClickItem(position, it)
            onScrollTo(position)
        }
        // Selection is worked out again on every bind because recycled views keep the state of
        // their previous item. A selected item calls onClickItem as a tap would, and every other
        // item is reset.
        if (isSelectedGift(item.id)) {
            onClickItem(position, root)
            if (needScrollToGift) {
                onScrollTo(position)
                needScrollToGift = false
            }
        } else {
            root.setUnselected()
        }
        // Only reported once, for the first gift of the first page
        if (position == 0 && index == 0) {
            onFirstGiftVisible?.invoke(root)
            // Set to null after the call, so the callback runs at most once for each adapter.
            onFirstGiftVisible = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            MajlisRecyclerItemGiftBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding.root)
    }

    override fun getItemCount() = dataList.size

    /**
     * Uses the gift type's value as the view type and falls back to CLASSIC when the position is
     * out of range. onCreateViewHolder ignores viewType, so every type inflates the same layout.
     */
    override fun getItemViewType(position: Int) = dataList.getOrNull(position)?.giftType?.value
        ?: GiftType.CLASSIC.value

}
