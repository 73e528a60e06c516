/*
 * Inflates a fresh send-text message item layout on every call, using the context of the view it
 * was given.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.ui.R

private class SendViewLayoutProvider(
    private val view: View
) : () -> View {
    override fun invoke(): View {
        // A null parent with attachToRoot false returns the view detached, so the caller must add
        // it itself.
        return LayoutInflater.from(view.context)
            .inflate(R.layout.majlis_chat_message_send_text_item, null, false)
    }
}
