package com.common.support.majlis.ui.chat.detail

import android.view.View
import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

class ChatDetailSingleFollowRoomResult(private val view: ChatDetailSingle) : (Long?) -> Unit {
    override fun invoke(roomId: Long?) {
        // A missing or zero room id means the friend is no longer in a room
        if (roomId == null || roomId == 0L) {
            view.hideFollowRoomAudio()
            view.clFollow.visibility = View.GONE
            toastRes(R.string.majlis_chat_detail_has_left_room)
        } else {
            view.followToRoomPage(roomId)
        }
    }
}
