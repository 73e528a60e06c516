/*
 * Fills one reward row of a first-recharge system message from its model. It picks the quantity
 * label by reward type and period, mirrors or pads the icon by type, and loads the image at 64dp
 * with RechargeFirstRewardHideStaticPlaceholder as the listener.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.ChatSystemRechargeFirstRewardModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

internal class RechargeFirstRewardBinder(private val view: MajlisMaxHeightRecyclerView) : (
    CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRechargeFirstRewardBinding>,
    ChatSystemRechargeFirstRewardModel,
    Int,
) -> Unit {
    override fun invoke(
        holder: CommonAdapter.ViewHolder<MajlisRecyclerItemChatMessageRechargeFirstRewardBinding>,
        data: ChatSystemRechargeFirstRewardModel,
        i: Int,
    ) {
        // Reward types outside 1-7 set no quantity text, so a reused holder keeps the label from
        // the item it last showed.
        val binding = holder.itemBinding
        // Types 1-3 show a count; types 4-7 show a count or a duration in days.
        when (data.rewardType) {
            1, 2, 3 -> {
                binding.tvQuantity.text = "" + data.number
            }

            4, 5, 6, 7 -> {
                // A period of -1 shows the count instead of a duration; for example, number 3
                // shows "3".
                if (data.period == -1L) {
                    binding.tvQuantity.text = "" + data.number
                } else {
                    // Only a period of exactly 1 uses the singular day string. Any other period,
                    // including 0 or negatives other than -1, is formatted into the plural string;
                    // for example, 7 gives "7".
                    if (data.period == 1L) {
                        binding.tvQuantity.text = string(R.string.majlis_chat_sys_msg_day)
                    } else {
                        binding.tvQuantity.text =
                            view.context.getString(
                                R.string.majlis_chat_sys_msg_days,
                                data.period.toString(),
                            )
                    }
                }
            }

            else -> {}
        }
        // Only type 5 calls the rotation helper, and the other types do not reset rotation, so
        // ivStatic keeps whatever rotation a reused row last had.
        if (data.rewardType == 5) {
            binding.ivStatic.rotationYRtlIf180Else0()
        }
        // Padding is set in both branches so a reused row never keeps another type's inset: type 7
        // gets 2dp and every other type gets 5dp.
        if (data.rewardType == 7) {
            binding.ivStatic.setPadding(getDP(2), getDP(2), getDP(2), getDP(2))
        } else {
            binding.ivStatic.setPadding(getDP(5), getDP(5), getDP(5), getDP(5))
        }
        // Both views are made visible before loading because an earlier bind may have hidden them;
        // an empty image hides the icon and its placeholder together.
        if (data.image.isNotEmpty()) {
            binding.ivStatic.visible()
            binding.ivStaticPlaceholder.visible()
            ImageUtil.setImageWithListener(
                binding.ivStatic,
                data.image,
                getDP(64),
                getDP(64),
            ) { drawable -> RechargeFirstRewardHideStaticPlaceholder(binding).invoke(drawable) }
        } else {
            binding.ivStatic.gone()
            binding.ivStaticPlaceholder.gone()
        }
    }
}
