/*
 * Each invoke creates a new level-upgrade helper bound to the adapter, from the captured view and
 * the holder's flMessageContent container, so repeated calls never share one.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

import kotlin.jvm.functions.Function0

class LevelUpgradeViewHolderHelperFactory(
    val adapter: ActivitiesSystemMessageAdapter, val view: View, val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : Function0<ActivitiesSystemMessageAdapter.LevelUpgradeViewHolderHelper> {
    override fun invoke(): ActivitiesSystemMessageAdapter.LevelUpgradeViewHolderHelper {
        return adapter.LevelUpgradeViewHolderHelper(view, holder.flMessageContent)
    }
}
