/*
 * Handles a click on a back-stage message's extra view by sending jumpUrl to one of three places:
 * the system browser, the in-app web activity, or the page router. The clicked layout is ignored.
 * The choice depends only on data.jumpType and how jumpUrl begins.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.request.ChatMsgInfoContentModel
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.SystemBrowserUtil
import ijiami_SDK_Auth.s.s.s

internal class BackStageExtraViewClick(
    private val data: ChatMsgInfoContentModel?,
    private val adapter: ActivitiesSystemMessageAdapter,
    private val jumpUrl: String
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(layout: ConstraintLayout) {
        // With no message content nothing opens, even if jumpUrl is non-empty.
        if (data == null) return
        // Jump type 3 opens the URL in the system browser
        if (data.jumpType == 3) {
            SystemBrowserUtil.open(adapter.activity, jumpUrl)
        } else {
            // Any jump type other than 3 reaches this check. A URL starting with either of these
            // two prefixes opens in MajlisWebActivity, and any other URL goes to the page router.
            if (jumpUrl.startsWith(s.d(byteArrayOf(), "")) ||
                jumpUrl.startsWith(s.d(byteArrayOf(), ""))
            ) {
                MajlisWebActivity.start(
                    adapter.activity,
                    jumpUrl,
                    false
                )
            } else {
                PageRouteUtil.jumpToPage(
                    adapter.activity,
                    jumpUrl,
                    true
                )
            }
        }
    }
}
