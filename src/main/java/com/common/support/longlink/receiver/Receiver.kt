package com.common.support.longlink.receiver

/**
 * The receiving side of a long link: hands each pulse message it receives to its listener.
 */
interface Receiver<OUT> {
    fun setOnPulseMessageReceivedListener(listener: OnPulseMessageReceivedListener<OUT>)
}
