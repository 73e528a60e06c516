package com.common.support.majlis.ui.initializer

import android.app.Activity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.room.share.RoomShareNotificationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Prepares the banner that shows a friend's room share on top of the SDK's pages: one view, moved
 * to the page in front, counting down from [RoomShareNotificationView.COUNTDOWN_TIME_MAX] seconds,
 * for each room share the chat engine receives.
 */
class RoomShareNotificationInitializer {

    private companion object {
        var shares: Job? = null
    }

    fun init(activity: Activity) {
        RoomShareNotificationManager.stackTopActivity = WeakReference(activity)
        RoomShareNotificationManager.init(
            RoomShareNotificationView(activity.application),
            RoomShareNotificationView.COUNTDOWN_TIME_MAX
        )
        shares?.cancel()
        shares = MainScope().launch {
            MajlisCoreEngine.userEngine.childChatEngine.roomShares.collect { RoomShareNotificationManager.show(it) }
        }
    }
}
