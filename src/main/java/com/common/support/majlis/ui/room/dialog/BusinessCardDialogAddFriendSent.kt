/*
 * Callback that shows the apply-sent toast string resource, ignoring the nullable Unit result it
 * is given.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

object BusinessCardDialogAddFriendSent : (Unit?) -> Unit {
    override fun invoke(result: Unit?) {
        toastRes(R.string.majlis_chat_apply_send)
    }
}
