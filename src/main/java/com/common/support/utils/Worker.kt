/*
 * Runs tasks one at a time on a coroutine. run creates an unlimited Channel and launches a loop in
 * the given scope that passes each received task to doTask, and it reports failures to
 * onDoTaskError so the loop keeps going. enqueueTask sends into the current channel from a new
 * coroutine, and close shuts the channel and cancels the loop.
 */
package com.common.support.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import java.io.Closeable

/**
 * 一个多线程任务管理器
 */
abstract class Worker<T>(private val scope: CoroutineScope) : Runnable, Closeable {
    private var runJob: Job? = null
    private var taskChannel: Channel<T>? = null

    override fun close() {
        taskChannel?.close()
        runJob?.cancel()
        taskChannel = null
        runJob = null
    }

    override fun run() {
        if (runJob?.isActive == true) return

        val taskChannel = Channel<T>(Channel.UNLIMITED).also { taskChannel = it }
        runJob = scope.launch {
            try {
                for (task in taskChannel) {
                    try {
                        doTask(task)
                    } catch (e: Exception) {
                        onDoTaskError(e)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 处理耗时任务的函数
     */
    abstract suspend fun doTask(task: T)

    open fun onDoTaskError(e: Throwable): Unit = Unit
    fun enqueueTask(work: T) {
        scope.launch {
            // A task enqueued before run, or after close, finds no open channel and is dropped.
            val taskChannel = taskChannel ?: return@launch
            if (taskChannel.isClosedForSend) return@launch
            try {
                taskChannel.send(work)
            } catch (e: ClosedSendChannelException) {
            }
        }
    }
}
