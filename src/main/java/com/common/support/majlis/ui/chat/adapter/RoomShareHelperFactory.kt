/*
 * Creates a new room-share helper for one holder, bound to that holder's root view and its
 * message-content container.
 */
package com.common.support.majlis.ui.chat.adapter

private class RoomShareHelperFactory(
    private val adapter: SingleMessageAdapter,
    private val holder: SingleMessageAdapter.ViewHolder
) : () -> SingleMessageAdapter.RoomShareViewHolderHelper {
    override fun invoke(): SingleMessageAdapter.RoomShareViewHolderHelper {
        // The helper is an inner class of the adapter, so it must be built through an adapter
        // instance.
        return adapter.RoomShareViewHolderHelper(holder.view, holder.flMessageContent)
    }
}
