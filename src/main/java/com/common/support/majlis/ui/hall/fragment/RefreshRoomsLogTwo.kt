/*
 * Builds the same crash-report text as RefreshRoomsLogOne: tag, room count and adapter item count.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomModel
import ijiami_SDK_Auth.s.s.s

internal class RefreshRoomsLogTwo(
    private val fragment: HallListFragment,
    private val roomList: List<HallRoomModel>?,
) : Function0<String> {
    override fun invoke(): String {
        // The adapter count is read when invoke runs, not when the object is constructed.
        return fragment.crashReportTag + s.d(byteArrayOf(), "") + roomList?.size +
            s.d(byteArrayOf(), "") + fragment.partitionAdapter.itemCount
    }
}
