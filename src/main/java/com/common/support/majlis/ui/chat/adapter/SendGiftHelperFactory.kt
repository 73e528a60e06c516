/*
 * Creates a new send-gift helper for one holder, wiring it to the holder's root view and
 * message-content container.
 */
package com.common.support.majlis.ui.chat.adapter

private class SendGiftHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder
) : () -> SingleMessageAdapter.SendGiftViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SendGiftViewHolderHelper {
        // Built through the adapter because the helper is an inner class that needs its enclosing
        // instance.
        return adapter.SendGiftViewHolderHelper(holder.view, holder.flMessageContent)
    }
}
