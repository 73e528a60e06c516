/*
 * Creates a new send-emoji helper for one holder, wiring it to the holder's root view and
 * message-content container.
 */
package com.common.support.majlis.ui.chat.adapter

private class SendEmojiHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder
) : () -> SingleMessageAdapter.SendEmojiViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SendEmojiViewHolderHelper {
        // Each invocation returns a fresh helper, since nothing here keeps the first one.
        return adapter.SendEmojiViewHolderHelper(holder.view, holder.flMessageContent)
    }
}
