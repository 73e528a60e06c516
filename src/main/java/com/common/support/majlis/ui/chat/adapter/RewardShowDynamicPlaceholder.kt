/*
 * Shows ivDynamicPlaceholder over a majlis_C40 background on ivDynamic.
 * RewardHideDynamicPlaceholder later reverses this state by making the background transparent and
 * hiding the placeholder.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.color
import com.common.support.utils.widget.visible

internal class RewardShowDynamicPlaceholder(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.ivDynamic.setBackgroundColor(color(R.color.majlis_C40))
        binding.ivDynamicPlaceholder.visible()
    }
}
