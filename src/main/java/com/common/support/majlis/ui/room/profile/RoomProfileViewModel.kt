/*
 * Holds the room profile for the room profile page. fetchRoomInfo asks a profile engine, made
 * lazily from the core room engine, for the room info and publishes a successful result through
 * the read-only roomInfo StateFlow.
 */
package com.common.support.majlis.ui.room.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 房间资料页ViewModel
 */
class RoomProfileViewModel(lifecycle: Lifecycle) : BaseViewModel() {

    companion object {
        /**
         * Takes the saved-state registry owner from the creation extras and passes its lifecycle
         * to the constructor; requireNotNull throws IllegalArgumentException when the extras lack
         * that owner.
         */
        val factory =
            viewModelFactory {
                initializer {
                    val lifecycle =
                        requireNotNull(this[SAVED_STATE_REGISTRY_OWNER_KEY]) {
                            s.d(byteArrayOf(), "")
                        }.lifecycle
                    RoomProfileViewModel(lifecycle)
                }
            }
    }

    private val roomEngine by lazy { MajlisCoreEngine.roomEngine }
    /**
     * Null when roomEngine is null, and then fetchRoomInfo does nothing; once built, it is reused.
     */
    private val profileEngine by lazy { roomEngine?.createChildProfileEngine() }

    /**
     * Null until the first successful request; a failed request leaves the last value in place.
     */
    private val _roomInfo = MutableStateFlow<RoomProfileModel?>(null)
    val roomInfo = _roomInfo.asStateFlow()

    /**
     * 请求房间信息
     */
    fun fetchRoomInfo() {
        profileEngine?.also { engine ->
            Request<RoomProfileModel>(viewModelScope)
                .onSuccess { _roomInfo.value = it }
                .send { engine.requestRoomInfo() }
        }
    }
}
