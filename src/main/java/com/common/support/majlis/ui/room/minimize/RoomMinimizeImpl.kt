/*
 * Keeps at most one RoomMinimizeManager alive: creating a new one destroys the previous one first,
 * and destroying it stops the room notification service once no room exists.
 */
package com.common.support.majlis.ui.room.minimize

import android.app.Application

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.room.service.RoomNotificationManager

// RoomMinimize 的实现，负责创建、持有和销毁 RoomMinimizeManager
internal class RoomMinimizeImpl : RoomMinimize {

    @Volatile
    private var roomMinimizeManager: RoomMinimizeManager? = null

    override fun createMinimizeAndShow(application: Application) {
        // The old manager must be destroyed before it is replaced, because its coroutine scope is
        // cancelled only there.
        roomMinimizeManager?.destroy()
        roomMinimizeManager = RoomMinimizeManager()
        roomMinimizeManager?.show(application)
    }

    override fun destroyMinimizeManager() {
        // While a room still exists, the notification service is left running.
        if (!MajlisCoreEngine.isRoomExists()) {
            RoomNotificationManager.stopService()
        }
        roomMinimizeManager?.destroy()
        roomMinimizeManager = null
    }

    override fun getMinimizeManager(): RoomMinimizeManager? = roomMinimizeManager

    override fun isMinimizeShowing(): Boolean = roomMinimizeManager?.isShowing() == true

}
