package com.common.support.majlis.ui.chat.adapter

import android.widget.TextView
import com.common.support.majlis.ui.R

private class TvMessageContentLookup(
    private val helper: SingleMessageAdapter.SimpleViewHolderHelper
) : () -> TextView {
    override fun invoke(): TextView {
        return helper.flMessageContent.findViewById(R.id.tv_message_content)
    }
}
