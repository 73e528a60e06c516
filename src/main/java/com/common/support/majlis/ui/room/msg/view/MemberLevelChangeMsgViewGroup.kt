/*
 * Shows a line announcing a member's new level. The nickname fills the first placeholder and the
 * level fills the second. The offsets of both are found, and the text, the user id and the level
 * string are handed to highlightRoomMsgUserName.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.notification.MemberLevelChangeMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.string
import java.util.regex.Matcher

class MemberLevelChangeMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    fun showData(model: MemberLevelChangeMsgModel) {
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
        val template = string(R.string.majlis_room_msg_member_level_change).fromHtmlSafelyCommon()
        // Measured before substitution. The text before the placeholder does not change, so the
        // offset stays valid afterwards. It is -1 if the placeholder is absent.
        val userNameStart = template.indexOf(string(R.string.majlis_common_placeholder_xxxx1))
        // quoteReplacement keeps $ or \ in a nickname literal.
        val contentStr = template.replace(string(R.string.majlis_common_placeholder_xxxx1).toRegex(), Matcher.quoteReplacement(model.user.nickname))
        // Returns without setting any text if the substituted string ends before the expected
        // nickname end.
        if (contentStr.length < userNameStart + model.user.nickname.length) return
        // The search starts after the nickname, so the placeholder text appearing inside a
        // nickname is not matched.
        val levelNumStart = contentStr.indexOf(string(R.string.majlis_common_placeholder_xxxx2), userNameStart + model.user.nickname.length)
        val finalText = contentStr.replace(string(R.string.majlis_common_placeholder_xxxx2).toRegex(), model.level.toString())

        highlightRoomMsgUserName(
            binding.tvContent,
            context,
            finalText,
            model.user.nickname,
            model.user.id,
            model.level.toString(),
            start = userNameStart,
            endIndex = levelNumStart
        )
    }

}
