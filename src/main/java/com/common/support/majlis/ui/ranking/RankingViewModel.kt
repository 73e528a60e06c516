/*
 * Broadcasts room-refresh signals without replay, so late subscribers miss earlier ones; the
 * one-slot buffer drops the oldest signal, so tryEmit never suspends and always succeeds.
 */
package com.common.support.majlis.ui.ranking

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RankingViewModel : ViewModel() {
    private val _refreshRoomFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshRoomFlow: SharedFlow<Unit> = _refreshRoomFlow.asSharedFlow()

    fun sendRefreshRoom() {
        _refreshRoomFlow.tryEmit(Unit)
    }
}
