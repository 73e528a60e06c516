/*
 * Collects room-refresh signals and, for room-type rankings only, marks the fragment to refresh
 * once it becomes visible.
 */
package com.common.support.majlis.ui.ranking

import kotlinx.coroutines.flow.FlowCollector

private class RankingFragmentInitObserverCollector(
    private val fragment: RankingFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        //观察房间刷新，房间类榜单在可见时再刷新
        if (fragment.type.isRoomType) {
            fragment.needRefreshOnVisible = true
        }
    }
}
