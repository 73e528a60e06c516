/*
 * Creates a first-recharge reward row binding, getting the LayoutInflater from the helper's view
 * context instead of from the parent group. The group is passed so the row root gets layout params
 * from it, while attachToRoot false leaves adding the view to the caller.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRechargeFirstRewardBinding

internal class RechargeFirstRewardInflater(
    private val helper: ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper,
) : (ViewGroup, Int) -> MajlisRecyclerItemChatMessageRechargeFirstRewardBinding {
    override fun invoke(
        group: ViewGroup,
        i: Int,
    ): MajlisRecyclerItemChatMessageRechargeFirstRewardBinding {
        return MajlisRecyclerItemChatMessageRechargeFirstRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            group,
            false,
        )
    }
}
