/*
 * Failure handler for following a friend into a room that picks between a dedicated toast and the
 * shared failure handling, based on the error code.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.ToastUtils
import com.common.support.utils.string

object ChatDetailSingleFollowRoomFail : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // Network errors show the follow-room-failed message; every other code goes to
        // commonOnFailAction.
        if (RespCode.isNetworkError(code)) {
            ToastUtils.safeShowToast(string(R.string.majlis_chat_detail_follow_room_fail))
        } else {
            commonOnFailAction(code, message)
        }
    }
}
