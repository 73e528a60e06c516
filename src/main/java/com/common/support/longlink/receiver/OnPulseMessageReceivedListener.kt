/*
 * Callback through which a receiver hands over each incoming pulse message.
 */
package com.common.support.longlink.receiver

interface OnPulseMessageReceivedListener<OUT> {
    fun onMessage(pulseMessage: OUT)
}
