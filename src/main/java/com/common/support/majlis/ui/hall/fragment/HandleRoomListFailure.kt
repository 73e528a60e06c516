/*
 * Forwards a failed room-list response, unchanged, to the fragment's onRequestRoomsFail handler.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.resp.Response

internal fun HallListFragment.handleRoomListFailure(
    roomListResp: Response<HallRoomListModel>,
) {
    onRequestRoomsFail(roomListResp)
}
