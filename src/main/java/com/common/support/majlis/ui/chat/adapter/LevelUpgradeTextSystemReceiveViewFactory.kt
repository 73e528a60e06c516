/*
 * Inflates a new level-upgrade system message view from the given view's context. No parent is
 * attached, so the caller must add the result to a container itself.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.ui.R

internal class LevelUpgradeTextSystemReceiveViewFactory(
    private val view: View
) : Function0<View> {
    override fun invoke(): View {
        return LayoutInflater.from(view.context)
            .inflate(R.layout.majlis_chat_message_receive_system_level_upgrade_item, null, false)
    }
}
