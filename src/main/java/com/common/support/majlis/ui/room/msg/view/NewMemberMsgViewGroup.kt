package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.notification.NewMemberMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.string
import java.util.regex.Matcher

class NewMemberMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    fun showData(model: NewMemberMsgModel) {
        val binding = binding
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
        val content = string(R.string.majlis_room_msg_new_member).fromHtmlSafelyCommon()
        val key = string(R.string.majlis_common_placeholder_xxxx1)

        // Position of the placeholder, where the highlighted nickname starts
        val fromIndex = content.indexOf(key)
        val finalText =
            content.replace(Regex(key), Matcher.quoteReplacement(model.user.nickname))
        highlightRoomMsgUserName(
            binding.tvContent,
            context, finalText, model.user.nickname,
            model.user.id, start = fromIndex
        )
    }

}
