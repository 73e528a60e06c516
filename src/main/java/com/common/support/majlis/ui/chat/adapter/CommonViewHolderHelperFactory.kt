/*
 * Each invoke builds a new common helper through the adapter, from the stored view and the
 * holder's message content container; nothing is cached.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View

import kotlin.jvm.functions.Function0

class CommonViewHolderHelperFactory(
    val adapter: ActivitiesSystemMessageAdapter, val view: View, val holder: ActivitiesSystemMessageAdapter.ViewHolder
) : Function0<ActivitiesSystemMessageAdapter.CommonViewHolderHelper> {
    override fun invoke(): ActivitiesSystemMessageAdapter.CommonViewHolderHelper {
        return adapter.CommonViewHolderHelper(view, holder.flMessageContent)
    }
}
