package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.room.broadcast.OfficialNotificationViewHolder
import com.common.support.majlis.ui.room.broadcast.RoomBroadcastHandler
import com.common.support.majlis.ui.utils.ext.observe

/**
 * 房间内的官方广播：系统通知显示在广播区
 */
internal class RoomSimpleNotificationHandler(
    private val activity: RoomActivity,
    private val binding: MajlisActivityRoomBinding,
    private val roomBroadcastHandler: RoomBroadcastHandler,
) {

    fun start() {
        activity.observe(MajlisCoreEngine.createSystemEngine(activity.lifecycle).systemNotificationFlow()) {
            activity.runOnUiThread {
                roomBroadcastHandler.show(OfficialNotificationViewHolder(activity, it, activity.roomEngine.roomInfo.roomId))
            }
        }
    }
}
