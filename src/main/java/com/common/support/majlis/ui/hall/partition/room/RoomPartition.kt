/*
 * Partition for room cards. It registers a repeating view type, creates holders that wrap a new
 * RoomView, and on bind forwards the partition data, callback and position to that view.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.logD
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

import ijiami_SDK_Auth.s.s.s

class RoomPartition(context: Context, private val callback: HallPartitionCallback) : BasePartition<HallDataEntity>(context) {

    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        val itemViewTypeBean = ItemViewTypeBean()
        itemViewTypeBean.setItemViewType(positionType)
        // Marked repeating, unlike NoFollowedPartition, which marks its type as non-repeating.
        itemViewTypeBean.setRepeat(true)
        return itemViewTypeBean
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Writes a debug log on every bind, with the holder appended to the message text.
        logD(s.d(byteArrayOf(), "")) { s.d(byteArrayOf(), "") + holder }
        if (holder is RoomViewHolder) {
            // Uses the same position-based binding as NoFollowedPartition; holders that are not
            // RoomViewHolder are left unbound.
            holder.view.bindData(data, callback, position)
        }
    }

    override fun getItemSize() {
        mItemList.add(position)
    }

    // Half of the row width, two rooms per row
    override fun getSpanSize(position: Int): Int = 5 * 252

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomViewHolder(
            RoomView(
                context
            )
        )
    }
}
