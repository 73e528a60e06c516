package com.common.support.longlink.pulse

/**
 * A heartbeat of a long link. [pulseTimeoutListener] hears when the beats stop.
 */
abstract class AbstractPulse {
    var pulseTimeoutListener: PulseTimeoutListener? = null

    @Volatile
    var isStarted = false
        private set

    open fun start() {
        isStarted = true
    }

    open fun stop() {
        isStarted = false
    }

    abstract fun ping()

    abstract fun pong()
}
