/*
 * Success callback for an add-friend request that ignores its nullable Unit argument and shows the
 * apply-sent toast.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

object ChatDetailSingleAddFriendSuccess : (Unit?) -> Unit {
    override fun invoke(it: Unit?) {
        toastRes(R.string.majlis_chat_apply_send)
    }
}
