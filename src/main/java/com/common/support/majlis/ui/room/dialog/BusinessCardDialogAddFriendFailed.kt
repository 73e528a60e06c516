/*
 * Forwards a failed add-friend result, its code and message unchanged, to the shared
 * applyFriendFailAction handler.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.utils.ext.applyFriendFailAction

object BusinessCardDialogAddFriendFailed : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        applyFriendFailAction.invoke(code, message)
    }
}
