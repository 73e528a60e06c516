/*
 * Supplies a recharge-first-reward helper on demand: every invoke constructs a separate
 * adapter-bound helper from the stored view and the holder's flMessageContent container.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

import kotlin.jvm.functions.Function0

class RechargeFirstRewardViewHolderHelperFactory(
    val adapter: ActivitiesSystemMessageAdapter, val view: View, val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : Function0<ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper> {
    override fun invoke(): ActivitiesSystemMessageAdapter.RechargeFirstRewardViewHolderHelper {
        return adapter.RechargeFirstRewardViewHolderHelper(view, holder.flMessageContent)
    }
}
