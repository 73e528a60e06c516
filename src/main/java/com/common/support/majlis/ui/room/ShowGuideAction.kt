/*
 * Starts the room service on invoke unless the activity's intent carries that boolean extra set
 * true.
 */
package com.common.support.majlis.ui.room

import ijiami_SDK_Auth.s.s.s

class ShowGuideAction(private val activity: RoomActivity) : () -> Unit {
    override fun invoke() {
        if (activity.intent?.getBooleanExtra(s.d(byteArrayOf(),""), false) != true) {
            // 初始化房间服务
            activity.initRoomService()
        }
    }
}
