/*
 * Finds tv_message_content inside a message content frame on each call and returns it as a
 * TextView.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.common.support.majlis.ui.R

internal class TvMessageContentLookup(
    private val flMessageContent: FrameLayout
) : Function0<TextView> {

    /**
     * Lets a SingleMessageAdapter row helper be passed in directly, keeping only its
     * flMessageContent frame.
     */
    constructor(helper: SingleMessageAdapter.SimpleViewHolderHelper) : this(helper.flMessageContent)

    override fun invoke(): TextView {
        return flMessageContent.findViewById(R.id.tv_message_content)
    }
}
