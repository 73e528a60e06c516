/*
 * Base carousel adapter for the banner library's BannerAdapter. It starts with an empty list and
 * creates each slide holder from a freshly inflated item binding. Subclasses supply only
 * onBindView.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.ui.databinding.MajlisHallListItemBannerItemBinding
import com.youth.banner.adapter.BannerAdapter

abstract class BannerPartitionAdapter :
    BannerAdapter<BannerModel, BannerPartitionHolder>(emptyList()) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerPartitionHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses attachToParent false because the carousel's RecyclerView adds the item view itself.
        val binding = MajlisHallListItemBannerItemBinding.inflate(inflater, parent, false)
        return BannerPartitionHolder(binding)
    }
}
