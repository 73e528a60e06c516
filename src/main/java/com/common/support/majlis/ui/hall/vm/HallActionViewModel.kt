/*
 * Turns hall page and room requests into refresh events on three shared flows that screens
 * collect. Each emit runs in viewModelScope, so callers never wait. The flows have no replay or
 * buffer, so an event sent while nothing collects is lost.
 */
package com.common.support.majlis.ui.hall.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.hall.config.HallPageType

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HallActionViewModel : ViewModel() {

    companion object {
        const val INITIAL = 0
        const val ENABLE = 1
        const val DISABLE = 2
    }

    /**
     * Holds one of the three companion constants and starts at INITIAL; this class never changes
     * it.
     */
    var disabledTouchUntilGuideShown = MutableStateFlow(INITIAL)

    private val _refreshRoomType = MutableSharedFlow<HallRoomType>()
    val refreshRoomType: SharedFlow<HallRoomType> = _refreshRoomType.asSharedFlow()

    private val _refreshMineMyRoom = MutableSharedFlow<Unit>()
    val refreshMineMyRoom: SharedFlow<Unit> = _refreshMineMyRoom.asSharedFlow()

    private val _refreshMine = MutableSharedFlow<Unit>()
    val refreshMine: SharedFlow<Unit> = _refreshMine.asSharedFlow()

    fun refreshPageType(type: HallPageType) {
        viewModelScope.launch {
            // MINE goes to its own flow rather than to a room list: refreshPageType(MINE) emits
            // Unit on refreshMine and nothing on refreshRoomType.
            if (type == HallPageType.MINE) {
                _refreshMine.emit(Unit)
            } else {
                // Map the page to the room list it shows; other pages have nothing to refresh
                val roomType = when(type) {
                    HallPageType.EXPLORE -> HallRoomType.RECOMMEND
                    HallPageType.CHAT -> HallRoomType.POPULAR
                    else -> null
                }
                roomType?.let { _refreshRoomType.emit(it) }
            }
        }
    }

    fun refreshRoomType(type: HallRoomType) {
        viewModelScope.launch { _refreshRoomType.emit(type) }
    }

    /**
     * Signals only refreshMineMyRoom, so collectors of refreshMine get nothing from this call.
     */
    fun sendRefreshMineMyRoom() {
        viewModelScope.launch { _refreshMineMyRoom.emit(Unit) }
    }
}
