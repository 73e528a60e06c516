/*
 * Calls fragment.autoRefresh only when an emitted room type equals the fragment's hallRoomType, so
 * emissions of any other type do nothing.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.type.HallRoomType

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshRoomTypeCollector(private val fragment: HallListFragment) : FlowCollector<HallRoomType> {

    override suspend fun emit(value: HallRoomType) {
        if (fragment.hallRoomType == value) {
            fragment.autoRefresh()
        }
    }
}
