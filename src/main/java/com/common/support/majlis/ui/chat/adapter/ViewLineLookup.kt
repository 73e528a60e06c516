/*
 * Returns the view_line view from the message content frame as a plain View, found again on each
 * call.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.View
import android.widget.FrameLayout
import com.common.support.majlis.ui.R

internal class ViewLineLookup(
    private val flMessageContent: FrameLayout
) : Function0<View> {
    override fun invoke(): View {
        return flMessageContent.findViewById(R.id.view_line)
    }
}
