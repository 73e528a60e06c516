/*
 * Turns hall data entities into list partitions, each built by HallPartitionFactory with the
 * shared callback. Its DiffUtil callback treats items of the same partition type as one item,
 * except room partitions, which must also share a room id. Contents match when the room list,
 * banner, member gift and country data are equal, unless the new item's finger-guide status is
 * REFRESH. The first-item hook asks the callback to scroll to the top.
 */
package com.common.support.majlis.ui.hall.adapter

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.HallPartitionFactory
import com.common.support.partition.BasePartition
import com.common.support.partition.BasePartitionAdapter

/**
 * 大厅通用适配器
 * @param context 上下文
 * @param callback 大厅回调
 */
class HallPartitionAdapter(
    private val context: Context,
    private val callback: HallPartitionCallback
) : BasePartitionAdapter<HallDataEntity>(
    diffCallback = object : DiffUtil.ItemCallback<HallDataEntity>() {

        /**
         * One shared object is returned as every change payload, so the payload is never null but
         * says nothing about which field changed.
         */
        private val payloadResult = Any()

        /**
         * Two nulls are equal; a null and a non-null list, even an empty one, are not; otherwise
         * sizes must match and each pair at the same index must pass areItemsTheSame.
         */
        private fun <T> compareLists(list1: List<T>?, list2: List<T>?, areItemsTheSame: (T, T) -> Boolean): Boolean {
            return when {
                list1 == null && list2 == null -> {
                    true
                }

                list1 != null && list2 != null -> {
                    when {
                        list1.size != list2.size -> {
                            false
                        }

                        else -> list1.zip(list2).all {
                            areItemsTheSame(it.first, it.second)
                        }
                    }
                }

                else -> {
                    false
                }
            }
        }

        override fun areItemsTheSame(oldItem: HallDataEntity, newItem: HallDataEntity): Boolean {
            return if (oldItem.partitionType == newItem.partitionType) {
                // Only room partitions are told apart by room id; any two non-room entries of one
                // type count as the same item.
                if (oldItem.partitionType == HallPartitionType.ROOM.value) {
                    oldItem.roomList?.roomId == newItem.roomList?.roomId
                } else {
                    true
                }
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItem: HallDataEntity, newItem: HallDataEntity): Boolean {
            // A REFRESH status on the new item forces a change, so the row is rebound even when
            // its data is unchanged.
            return if (newItem.fingerGuideStatus == HallFingerGuideStatus.REFRESH) {
                false
            } else {
                oldItem.roomList == newItem.roomList
                        && compareLists(oldItem.banner, newItem.banner) { item1, item2 -> item1 == item2 }
                        && oldItem.memberGift == newItem.memberGift
                        && compareLists(oldItem.country, newItem.country) { item1, item2 -> item1 == item2 }
            }
        }

        override fun getChangePayload(oldItem: HallDataEntity, newItem: HallDataEntity): Any? {
            return payloadResult
        }
    },
    keepFirstItemPosition = { // 滚动到顶部
        callback.scrollToTop()
    }
) {

    override fun createPartition(entity: HallDataEntity): BasePartition<HallDataEntity>? {
        return HallPartitionFactory.createPartition(context, entity, callback)
    }

    override fun defaultSpanSize(position: Int): Int {
        return when (position) {
            // Positions 0 and 5 get 2520, twice the 1260 given to every other position.
            0, 5 -> {
                2520
            }

            else -> {
                1260
            }
        }
    }
}
