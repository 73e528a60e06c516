/*
 * Keeps the member-gift item binding for banner bind code, and its root serves as the RecyclerView
 * item view.
 */
package com.common.support.majlis.ui.hall.partition.member_gift.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisHallListItemMemberGiftCommonBinding

class HallGiftBannerHolder(val binding: MajlisHallListItemMemberGiftCommonBinding) :
    RecyclerView.ViewHolder(
        binding.root
    )
