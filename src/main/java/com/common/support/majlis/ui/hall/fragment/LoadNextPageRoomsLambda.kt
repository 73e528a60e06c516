/*
 * Builds a string only when invoked, joining the fragment's crashReportTag, the captured room
 * list's size and partitionAdapter's item count at that moment.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallRoomModel

import ijiami_SDK_Auth.s.s.s

internal class LoadNextPageRoomsLambda(
    private val fragment: HallListFragment,
    private val list: List<HallRoomModel>
) : () -> String {

    override fun invoke(): String {
        return fragment.crashReportTag + s.d(byteArrayOf(), "") + this.list.size + s.d(byteArrayOf(), "") + fragment.partitionAdapter.itemCount
    }
}
