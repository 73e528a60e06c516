/*
 * Adds one row to the hall list that holds the hot-country header. CountryViewHolder builds the
 * row and gets the shared callback. The row is filled from the country list in the partition's
 * data. The partition reports its positionType as a non-repeating view type and adds its position
 * once to the item list.
 */
package com.common.support.majlis.ui.hall.partition.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.databinding.ListItemExploreCountryHeadBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean

/**
 * desc : 国家房分区
 */
class CountryPartition(context: Context, private val callback: HallPartitionCallback) : BasePartition<HallDataEntity>(context) {


    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean = ItemViewTypeBean().apply {
        itemViewType = positionType
        isRepeat = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CountryViewHolder -> {
                // If the country list is null, nothing is bound and the holder keeps whatever it
                // showed before.
                data.country?.let {
                    holder.setCountryData(it)
                }

            }
        }
    }

    /**
     * Every view type gets a CountryViewHolder, so this partition creates only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(ListItemExploreCountryHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
    }

    override fun getItemSize() {
        // One entry per call, so this partition counts as a single row.
        mItemList.add(position)
    }

    override fun getSpanSize(position: Int) = 2520

}
