/*
 * Turns a user privacy result into a yes/no answer by forwarding canFollowIntoRoom to the wrapped
 * Boolean callback.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.data.request.UserPrivacyModel

class ChatDetailSingleFollowRoomCheck(private val callback: (Boolean) -> Unit) : (UserPrivacyModel) -> Unit {
    override fun invoke(model: UserPrivacyModel) {
        callback.invoke(model.canFollowIntoRoom)
    }
}
