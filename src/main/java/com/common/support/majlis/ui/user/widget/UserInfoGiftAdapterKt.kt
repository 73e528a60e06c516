/*
 * Computes a DiffUtil result between the adapter's current list and a new one, and sends the
 * resulting insert, remove, move and change notifications to the adapter.
 */
@file:JvmName("UserInfoGiftAdapterKt")

package com.common.support.majlis.ui.user.widget

import androidx.recyclerview.widget.DiffUtil
import com.common.support.majlis.core.data.request.GiftWallModel

internal fun UserInfoGiftAdapter.dispatch(dataList: List<GiftWallModel>, newList: List<GiftWallModel>) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return dataList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is full equality of the two models, while contents compare only giftId and
            // select.
            return dataList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return dataList[oldItemPosition].giftId == newList[newItemPosition].giftId
                    && dataList[oldItemPosition].select == newList[newItemPosition].select
        }
    }, true).dispatchUpdatesTo(this)
}
