/*
 * Minimizes the room by recording the minimize click and creating and showing the minimized view.
 * It passes the application rather than the activity, because the activity is finished right
 * afterward.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal

internal class MinimizeRoomAction(private val activity: RoomActivity) : () -> Unit {
    override fun invoke() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_MINIMIZE)
        MajlisUIInternal.createMinimizeAndShow(activity.application)
        activity.finish()
    }
}
