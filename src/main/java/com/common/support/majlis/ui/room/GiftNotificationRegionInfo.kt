/*
 * Builds a label that places the sent gift's room region beside the current room engine's region,
 * each after a string from s.d; both regions are read when invoked.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import ijiami_SDK_Auth.s.s.s

private class GiftNotificationRegionInfo(
    private val model: SendGiftUIModel,
    private val activity: RoomActivity
) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") +
            model.room.region + s.d(byteArrayOf(), "") + activity.roomEngine.roomInfo.region
    }
}
