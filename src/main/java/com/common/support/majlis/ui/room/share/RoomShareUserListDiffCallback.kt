/*
 * Gives the paging adapter its diff rules. Two items count as the same user when their ids match,
 * and as unchanged when they are equal under ==.
 */
package com.common.support.majlis.ui.room.share

import androidx.recyclerview.widget.DiffUtil
import com.common.support.majlis.core.data.bean.RoomShareUserBean

class RoomShareUserListDiffCallback : DiffUtil.ItemCallback<RoomShareUserBean>() {
    override fun areItemsTheSame(oldItem: RoomShareUserBean, newItem: RoomShareUserBean): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RoomShareUserBean, newItem: RoomShareUserBean): Boolean =
        oldItem == newItem
}
