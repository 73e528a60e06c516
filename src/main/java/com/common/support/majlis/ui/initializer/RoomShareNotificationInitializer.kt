package com.common.support.majlis.ui.initializer

import android.app.Activity
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.room.share.RoomShareNotificationView
import java.lang.ref.WeakReference

/**
 * Prepares the banner that shows a friend's room share on top of the SDK's pages: one view, moved
 * to the page in front, counting down from [RoomShareNotificationView.COUNTDOWN_TIME_MAX] seconds.
 */
class RoomShareNotificationInitializer {

    fun init(activity: Activity) {
        RoomShareNotificationManager.stackTopActivity = WeakReference(activity)
        RoomShareNotificationManager.init(
            RoomShareNotificationView(activity.application),
            RoomShareNotificationView.COUNTDOWN_TIME_MAX
        )
    }
}
