/*
 * Callback for a long link whose heartbeats have stopped arriving in time.
 */
package com.common.support.longlink.pulse

interface PulseTimeoutListener {
    fun onPulseTimeout()
}
