/*
 * Hides ivDynamicPlaceholder and sets ivDynamic's background to transparent, reversing the colored
 * backdrop that RewardShowDynamicPlaceholder puts in place.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.widget.gone

internal class RewardHideDynamicPlaceholder(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.ivDynamic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivDynamicPlaceholder.gone()
    }
}
