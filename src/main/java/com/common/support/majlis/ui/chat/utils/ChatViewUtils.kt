package com.common.support.majlis.ui.chat.utils

import android.widget.ImageView
import android.widget.TextView

import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/** Shows the send state of one of my messages: a mark while it is sent and when it failed, nothing once sent. */
fun ImageView.showSendState(state: ChatMsgStateType) {
    when (state) {
        ChatMsgStateType.SENDING -> {
            setImageResource(android.R.drawable.ic_popup_sync)
            visible()
        }

        ChatMsgStateType.FAILURE -> {
            setImageResource(android.R.drawable.ic_dialog_alert)
            visible()
        }

        else -> gone()
    }
}

/** Shows an unread count (99+ above 99); hidden when there is none. */
fun TextView.showUnread(count: Int) {
    if (count <= 0) {
        gone()
        return
    }
    text = if (count > MAX_SHOWN_UNREAD) "$MAX_SHOWN_UNREAD+" else count.toString()
    visible()
}

@JvmName("showUnreadOn")
fun showUnread(tv: TextView, count: Int) = tv.showUnread(count)

private const val MAX_SHOWN_UNREAD = 99
