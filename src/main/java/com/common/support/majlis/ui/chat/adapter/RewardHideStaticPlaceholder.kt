/*
 * Listener for a reward row's static icon. It ignores the drawable passed in, sets ivStatic's
 * background to transparent and hides its placeholder, just as the first-recharge variant does.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding
import com.common.support.utils.widget.gone

internal class RewardHideStaticPlaceholder(
    private val binding: MajlisRecyclerItemChatMessageRewardBinding,
) : (Drawable?) -> Unit {
    override fun invoke(gradientDrawable: Drawable?) {
        binding.ivStatic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivStaticPlaceholder.gone()
    }
}
