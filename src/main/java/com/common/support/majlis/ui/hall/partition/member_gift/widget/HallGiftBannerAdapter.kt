/*
 * Abstract banner adapter over member-gift detail models that starts with an empty list and builds
 * each page holder from the common member-gift item layout.
 */
package com.common.support.majlis.ui.hall.partition.member_gift.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.core.data.request.HallMemberGiftDetailModel
import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding
import com.youth.banner.adapter.BannerAdapter

abstract class HallGiftBannerAdapter : BannerAdapter<HallMemberGiftDetailModel, HallGiftBannerHolder>(emptyList()) {

    override fun onCreateHolder(group: ViewGroup, viewType: Int): HallGiftBannerHolder {
        // The parent is passed with attach set to false, so the layout params come from the group
        // while the RecyclerView attaches the view.
        val inflate = MajlisHallListItemMemberGiftCommonBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        return HallGiftBannerHolder(inflate)
    }
}
