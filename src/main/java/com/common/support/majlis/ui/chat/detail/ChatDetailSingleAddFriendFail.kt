/*
 * Failure callback for an add-friend request that passes the error code and message straight to
 * applyFriendFailAction.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.utils.ext.applyFriendFailAction

object ChatDetailSingleAddFriendFail : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        applyFriendFailAction(code, message)
    }
}
