/*
 * Adapts a no-argument callback so that invoking it calls addFriend on the given ChatDetailSingle.
 */
package com.common.support.majlis.ui.chat.detail

class ChatDetailSingleAddFriendClick(private val target: ChatDetailSingle) : () -> Unit {
    override fun invoke() {
        target.addFriend()
    }
}
