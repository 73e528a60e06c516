/*
 * Inflates the first-recharge system message layout from the helper's view context with no parent.
 * As a result, the root's XML layout params are not applied, and whoever adds this view must
 * supply params.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater

import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRechargeFirstRewardBinding

internal class RechargeFirstRewardViewBindingFactory(
    private val helper: ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper,
) : () -> MajlisChatMessageReceiveSystemRechargeFirstRewardBinding {
    override fun invoke(): MajlisChatMessageReceiveSystemRechargeFirstRewardBinding {
        return MajlisChatMessageReceiveSystemRechargeFirstRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            null,
            false,
        )
    }
}
