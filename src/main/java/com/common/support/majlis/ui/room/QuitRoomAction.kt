/*
 * Leaves the room by recording the quit click, finishing the room screen and reporting an EXIT
 * operation. It logs out through the core engine only when a room still exists.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType

internal class QuitRoomAction(private val activity: RoomActivity) : () -> Unit {
    override fun invoke() {
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_QUIT)
        activity.finish()
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        if (MajlisCoreEngine.isRoomExists()) {
            MajlisCoreEngine.manageRoomEngine.logout()
        }
    }
}
