/*
 * Routes a click on a message row to the page given by that message's msgInfo.hrefUrl, using the
 * adapter's activity. The clicked layout is not used.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.ui.utils.PageRouteUtil

internal class MessageJumpClick(
    private val adapter: ActivitiesSystemMessageAdapter,
    private val message: ChatMessageModel
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(layout: ConstraintLayout) {
        PageRouteUtil.jumpToPage(adapter.activity, message.msgInfo.hrefUrl)
    }
}
