/*
 * Holds one-shot and permanent room-operation lambdas and invokes both kinds on each operation.
 * Temporary lambdas run on an IO coroutine, which reads the live set when it starts. Permanent
 * ones run at once on the caller's thread. Temporary lambdas stay registered after firing until
 * removeOperateRoomListeners clears them.
 */
package com.common.support.majlis.ui.listener

import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OperateRoomListenerImpl : OperateRoomListener {

    /**
     * Lambdas compare by identity, so re-adding the same instance has no effect, while a new but
     * identical lambda is added.
     */
    private val temporaryListeners: CopyOnWriteArraySet<(SdkRoomOperationType) -> Unit> = CopyOnWriteArraySet()
    private val permanentListeners: CopyOnWriteArraySet<(SdkRoomOperationType) -> Unit> = CopyOnWriteArraySet()

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
    )

    override fun addOperateRoomListener(listener: (SdkRoomOperationType) -> Unit, permanent: Boolean) {
        if (permanent) {
            permanentListeners.add(listener)
        } else {
            temporaryListeners.add(listener)
        }
    }

    override fun onOperateRoom(type: SdkRoomOperationType) {
        engineScope.launch {
            temporaryListeners.forEach {
                it.invoke(type)
            }
        }
        permanentListeners.forEach {
            it.invoke(type)
        }
    }

    /**
     * Only the temporary set is cleared here; permanent lambdas remain.
     */
    override fun removeOperateRoomListeners() {
        temporaryListeners.clear()
    }
}
