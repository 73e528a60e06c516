package com.common.support.majlis.core.engine.passtask

import com.common.support.majlis.core.data.request.LoginRoomResultModel.TimerTaskInfoModel
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The timed pass tasks of the room: each is done once the user has been on a mic for its duration
 * (seconds), counted over the stretches on the mic; the server is then told it is done.
 */
class PassTaskEngine {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()

    /** The tasks not yet reported done. */
    private val pending = mutableListOf<TimerTaskInfoModel>()

    /** Time on the mic before the current stretch, and the start of the current stretch (0: off the mic). */
    private var micMillis = 0L
    private var micSince = 0L
    private var timer: Job? = null

    /** The tasks the room's login gave; time on the mic counts again from zero. */
    internal fun updateTasks(tasks: List<TimerTaskInfoModel>) {
        synchronized(lock) {
            pending.clear()
            pending.addAll(tasks)
            micMillis = 0L
            if (micSince != 0L) {
                micSince = now()
                timer?.cancel()
                timer = scope.launch { countDown() }
            }
        }
    }

    fun startInMicTask(isOnMic: Boolean) {
        synchronized(lock) {
            if (isOnMic) {
                if (micSince != 0L) return
                micSince = now()
                timer = scope.launch { countDown() }
            } else {
                if (micSince == 0L) return
                micMillis += now() - micSince
                micSince = 0L
                timer?.cancel()
                timer = null
            }
        }
    }

    /** Waits for each task's time while on the mic and reports it; stops at a failed report. */
    private suspend fun countDown() {
        while (true) {
            val next = synchronized(lock) { pending.minByOrNull { it.duration } } ?: return
            delay(next.duration * 1000 - onMicMillis())
            val request = LongLinkClientProto.TimerTaskDone.newBuilder().setTaskId(next.taskId).build()
            val resp = sendRoomCommand(RoomExtraIds.TIMER_TASK_DONE, request) { }
            if (!Response.createFrom(resp, resp.data).isSuccess) return
            synchronized(lock) { pending.remove(next) }
        }
    }

    private fun onMicMillis(): Long = synchronized(lock) {
        micMillis + if (micSince != 0L) now() - micSince else 0L
    }

    private fun now() = System.currentTimeMillis()
}
