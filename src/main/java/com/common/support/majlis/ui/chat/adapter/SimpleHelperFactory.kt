/*
 * Creates a new simple-message helper for one holder, bound to the holder's root view and
 * message-content container.
 */
package com.common.support.majlis.ui.chat.adapter

private class SimpleHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder
) : () -> SingleMessageAdapter.SimpleViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.SimpleViewHolderHelper {
        // Each call builds a separate helper through the adapter, which owns this inner class.
        return adapter.SimpleViewHolderHelper(holder.view, holder.flMessageContent)
    }
}
