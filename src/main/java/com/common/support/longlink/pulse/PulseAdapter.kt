package com.common.support.longlink.pulse

interface PulseAdapter {
    /** How long the link may stay without a beat before it counts as dead. */
    fun getPulseTimeoutMillis(): Long
}
