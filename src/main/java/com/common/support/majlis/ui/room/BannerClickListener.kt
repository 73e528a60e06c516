/*
 * Handles a tap on a room banner by trimming the banner's URL and adding two query parameters to
 * it. It then opens the resulting URL in the in-app web screen and records an activity-click
 * tracking event for the banner's id, with the room as the entrance type.
 */
package com.common.support.majlis.ui.room

import android.view.View
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.ActivityModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackActivityEntranceType
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.UrlUtils
import ijiami_SDK_Auth.s.s.s

internal class BannerClickListener(
    private val data: ActivityModel,
    private val activity: RoomActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // 原url
        val originUrl = data.url.trim()
        // 填入url的参数
        val targetMap = mapOf(
            s.d(byteArrayOf(), "") to s.d(byteArrayOf(), ""),
            s.d(byteArrayOf(), "") to MajlisConfig.showId
        )
        // 最终url
        val url = UrlUtils.buildUrl(originUrl, targetMap)
        MajlisWebActivity.Builder(activity, url).start()

        // 埋点
        MajlisCoreEngine.trackEventEngine.trackActivityClickEvent(
            data.id,
            TrackActivityEntranceType.ROOM
        )
    }
}
