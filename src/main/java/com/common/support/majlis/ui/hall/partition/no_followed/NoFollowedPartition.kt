/*
 * Partition for the hall's empty-state row. It registers a single view type, creates a holder
 * wrapping a new NoFollowedView, and on bind passes the partition data, callback and position to
 * that view, which picks its image and text from the callback's room type.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

class NoFollowedPartition(context: Context, private val callback: HallPartitionCallback) : BasePartition<HallDataEntity>(context) {

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        val itemViewTypeBean = ItemViewTypeBean()
        itemViewTypeBean.setItemViewType(positionType)
        // Marked non-repeating, unlike RoomPartition, which marks its type as repeating.
        itemViewTypeBean.setRepeat(false)
        return itemViewTypeBean
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is skipped, so a mismatched holder at this position stays unbound
        // rather than crashing.
        if (holder is NoFollowedViewHolder) {
            holder.view.bindData(data, callback, position)
        }
    }

    override fun getItemSize() {
        mItemList.add(position)
    }

    // Spans the full row width
    override fun getSpanSize(position: Int): Int = 10 * 252

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoFollowedViewHolder(
            NoFollowedView(
                context
            )
        )
    }
}
