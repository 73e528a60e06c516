/*
 * Listener for the first-recharge reward icon. It ignores the drawable passed in, sets the icon
 * background to transparent and hides the placeholder, so only the loaded image stays visible.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.utils.widget.gone

internal class RechargeFirstRewardHideStaticPlaceholder(
    private val binding: MajlisRecyclerItemChatMessageRechargeFirstRewardBinding,
) : (Drawable?) -> Unit {
    override fun invoke(gradientDrawable: Drawable?) {
        binding.ivStatic.setBackgroundColor(Color.TRANSPARENT)
        binding.ivStaticPlaceholder.gone()
    }
}
