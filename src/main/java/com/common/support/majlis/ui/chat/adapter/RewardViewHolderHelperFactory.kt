/*
 * Each invoke returns a newly constructed reward helper, bound to the adapter and built from the
 * stored view and the holder's flMessageContent.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

import kotlin.jvm.functions.Function0

class RewardViewHolderHelperFactory(
    val adapter: ActivitiesSystemMessageAdapter, val view: View, val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : Function0<ActivitiesSystemMessageAdapter.RewardViewHolderHelper> {
    override fun invoke(): ActivitiesSystemMessageAdapter.RewardViewHolderHelper {
        return adapter.RewardViewHolderHelper(view, holder.flMessageContent)
    }
}
