package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.crash.CrashHallUtils

// Records the hall state for crash reports before and after applying the refreshed rooms.
internal fun HallListFragment.writeRefreshedRooms(
    dataList: List<HallDataEntity>,
    roomList: List<HallRoomModel>?,
): Boolean {
    CrashHallUtils.writeHallContent(RefreshRoomsLogOne(fragment = this, roomList = roomList))

    onRequestRoomsSuccess(dataList)

    return CrashHallUtils.writeHallContent(RefreshRoomsLogTwo(fragment = this, roomList = roomList))
}
