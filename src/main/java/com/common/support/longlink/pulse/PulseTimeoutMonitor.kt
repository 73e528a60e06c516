/*
 * Runs a one-shot timer that each beat restarts and that calls onTimeout when it expires. All
 * monitors share one daemon scheduler thread, so a slow onTimeout delays the other monitors'
 * timers.
 */
package com.common.support.longlink.pulse

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Calls [onTimeout] once when [timeoutMillis] pass after [start] or the last [onBeat] without
 * another beat. Beats before [start] or after [stop] are ignored.
 */
class PulseTimeoutMonitor(
    private val timeoutMillis: Long,
    private val onTimeout: () -> Unit
) {
    private var pending: ScheduledFuture<*>? = null
    private var running = false

    @Synchronized
    fun start() {
        running = true
        schedule()
    }

    @Synchronized
    fun stop() {
        running = false
        pending?.cancel(false)
        pending = null
    }

    @Synchronized
    fun onBeat() {
        if (running) schedule()
    }

    private fun schedule() {
        // The cancel does not interrupt a timeout task that is already running, so that task still
        // re-checks running under the lock.
        pending?.cancel(false)
        pending = timer.schedule({
            // Clearing running under the lock makes the timeout fire at most once per start, and
            // onTimeout runs outside the lock so it may call start or stop.
            synchronized(this) {
                if (!running) return@schedule
                running = false
            }
            onTimeout()
        }, timeoutMillis, TimeUnit.MILLISECONDS)
    }

    private companion object {
        val timer = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "pulse-timeout").apply { isDaemon = true }
        }
    }
}
