/*
 * Shows a line announcing a new room admin. The user's name fills the template placeholder. The
 * text, the name, the id and the placeholder offset go to highlightRoomMsgUserName.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import com.common.support.majlis.core.data.notification.NewManagerMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.string
import java.util.regex.Matcher

class NewManagerMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    fun showData(model: NewManagerMsgModel) {
        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))
        val template = string(R.string.majlis_room_msg_new_admin).fromHtmlSafelyCommon()
        // The offset is taken from the unreplaced template. It still marks where the name begins
        // because nothing before it changes; it is -1 if the placeholder is absent.
        val index = template.indexOf(string(R.string.majlis_common_placeholder_xxxx1))
        val finalText = template.replace(
            string(R.string.majlis_common_placeholder_xxxx1).toRegex(),
            Matcher.quoteReplacement(model.userName)
        )
        highlightRoomMsgUserName(
            binding.tvContent,
            context,
            finalText,
            model.userName,
            model.userId,
            start = index
        )
    }

}
