/*
 * Shows a room notice, in a fixed color, when a user climbs within or enters the daily or weekly
 * contribution top 5. The strings come from resources and are parsed from HTML. The username
 * replaces one placeholder, and in the climb case the new rank replaces a second placeholder. The
 * start index of the name and the index of the text after it are passed to
 * highlightRoomMsgUserName. If the ranking is neither daily nor weekly, or an index check fails,
 * the method returns early and sets no text.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context

import com.common.support.majlis.core.data.notification.ContributeTop5ChangeMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.msg.highlightRoomMsgUserName
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color

import ijiami_SDK_Auth.s.s.s

import java.util.regex.Matcher

class ContributeTop5ChangeMsgViewGroup(context: Context) : CommonMsgViewGroup(context) {

    private val logTag = ContributeTop5ChangeMsgViewGroup::class.java.simpleName

    fun showData(model: ContributeTop5ChangeMsgModel) {

        logD(logTag) { s.d(byteArrayOf(), "") + model }

        binding.tvContent.setTextColor(color(R.color.majlis_FF4EBCA1))

        // The user was previously ranked 1 to 5, so this is a climb notice, shown only when nowTop
        // is below 5. For example, lastTop 3 and nowTop 2 takes this path.
        if (model.lastTop in 1..5) {

            if (model.nowTop < 5) {
                // If neither ranking flag is set, the return leaves the text unchanged, although
                // the color is already applied.
                val lastString = context.getString(
                        if (model.isDailyRanking) R.string.majlis_room_contribute_top5_change_msg_upgrade_daily
                        else if (model.isWeeklyRanking) R.string.majlis_room_contribute_top5_change_msg_upgrade_weekly
                        else return
                    ).fromHtmlSafelyCommon()

                // Text before the placeholder stays the same after replacement, so this index is
                // also where the username starts.
                val startFrom = lastString.indexOf(context.getString(R.string.majlis_common_placeholder_xxxx1))
                // quoteReplacement keeps any $ or backslash in the username literal. The
                // placeholder itself is compiled as a regex pattern.
                val name = lastString.replace(
                    context.getString(R.string.majlis_common_placeholder_xxxx1).toRegex(),
                    Matcher.quoteReplacement(model.username)
                )

                // The name must fit after startFrom. For example, startFrom 4 with a 6-character
                // name needs a length of at least 10.
                if (name.length < startFrom + model.username.length) {
                    return
                }

                // The search begins after the inserted name, so a match inside the name is
                // skipped.
                val startFrom2 = name.indexOf(context.getString(R.string.majlis_common_placeholder_xxxx2), startFrom + model.username.length)

                val top5String = name.replace(
                    context.getString(R.string.majlis_common_placeholder_xxxx2).toRegex(),
                    model.nowTop.toString()
                )

                highlightRoomMsgUserName(
                    binding.tvContent,
                    context,
                    top5String,
                    model.username,
                    model.userId,
                    model.nowTop.toString(),
                    start = startFrom,
                    endIndex = startFrom2
                )
            }
        }
        else if (model.nowTop <= 5) {

            // The user was not ranked 1 to 5 before (for example lastTop 0 or 8) and is now rank 5
            // or better, so the new-entry strings are used.
            val lastString = context.getString(
                    if (model.isDailyRanking) R.string.majlis_room_contribute_top5_change_msg_new_daily
                    else if (model.isWeeklyRanking) R.string.majlis_room_contribute_top5_change_msg_new_weekly
                    else return
                ).fromHtmlSafelyCommon()

            val startFrom = lastString.indexOf(context.getString(R.string.majlis_common_placeholder_xxxx1))
            val name = lastString.replace(
                context.getString(R.string.majlis_common_placeholder_xxxx1).toRegex(),
                Matcher.quoteReplacement(model.username)
            )

            // This branch searches for a fixed top-5 label instead of substituting a rank number.
            val top5Unique = context.getString(R.string.majlis_room_contribute_top5)

            if (name.length < startFrom + model.username.length) {
                return
            }

            val startFrom2 = name.indexOf(top5Unique, startFrom + model.username.length)

            // The span runs from the name's start to the label's start, and the label is passed as
            // the second value.
            highlightRoomMsgUserName(
                binding.tvContent,
                context,
                name,
                model.username,
                model.userId,
                top5Unique,
                start = startFrom,
                endIndex = startFrom2
            )
        }
    }
}
