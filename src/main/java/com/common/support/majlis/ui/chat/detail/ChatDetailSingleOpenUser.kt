/*
 * Opens the profile page of a clicked user id, starting from the chat screen's activity.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil

class ChatDetailSingleOpenUser(private val view: ChatDetailSingle) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // Hides the soft keyboard before starting UserInfoActivity, and both calls use the same
        // activity.
        KeyBoardUtil.hideKeyBoardOutActivity(view.activity)
        UserInfoActivity.start(view.activity, id)
    }
}
