/*
 * For each emitted room id, sets the fragment's needRemovedRoomId first and then calls
 * dealWithRoomRemove, once per emission.
 */
package com.common.support.majlis.ui.hall.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class RemovedRoomIdCollector(private val fragment: HallListFragment) : FlowCollector<Long> {

    override suspend fun emit(removedRoomId: Long) {
        fragment.needRemovedRoomId.set(removedRoomId)
        fragment.dealWithRoomRemove()
    }
}
