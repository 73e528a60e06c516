/*
 * Looks up the v_message_content view inside a simple helper's message-content container,
 * searching only that container rather than the whole item.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import com.common.support.majlis.ui.R

private class VMessageContentLookup(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> View {
    override fun invoke(): View {
        return helper.flMessageContent.findViewById(R.id.v_message_content)
    }
}
