/*
 * Returns the tv_message_view text view from the message content frame, looked up again on every
 * call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.common.support.majlis.ui.R

internal class TvMessageViewLookup(
    private val flMessageContent: FrameLayout
) : Function0<TextView> {
    override fun invoke(): TextView {
        return flMessageContent.findViewById(R.id.tv_message_view)
    }
}
