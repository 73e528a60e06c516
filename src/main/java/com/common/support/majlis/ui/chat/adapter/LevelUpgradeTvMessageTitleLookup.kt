/*
 * Returns the message-title TextView inside the wrapped FrameLayout, looking it up by id on every
 * call instead of keeping it.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.TextView

import com.common.support.majlis.ui.R

internal class LevelUpgradeTvMessageTitleLookup(
    private val flMessageContent: FrameLayout,
) : () -> TextView {
    override fun invoke(): TextView = flMessageContent.findViewById(R.id.tv_message_title)
}
