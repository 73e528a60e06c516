/*
 * Suspends collecting vm.refreshRoomType and hands each emitted room type to a
 * RefreshRoomTypeCollector.
 */
package com.common.support.majlis.ui.hall.fragment

internal suspend fun HallListFragment.collectRefreshRoomType() {
    this.vm.refreshRoomType.collect(RefreshRoomTypeCollector(this))
}
