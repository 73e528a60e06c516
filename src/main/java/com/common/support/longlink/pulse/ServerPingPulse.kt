/*
 * Treats every pulse message the receiver delivers as a beat on a timeout monitor, which calls
 * pulseTimeoutListener once beats stop for longer than the adapter's timeout. start and stop run
 * the base class step first, then the monitor's; pong does nothing.
 */
package com.common.support.longlink.pulse

import com.common.support.longlink.receiver.OnPulseMessageReceivedListener
import com.common.support.longlink.receiver.Receiver

class ServerPingPulse<OUT> constructor(
    pulseAdapter: PulseAdapter,
    receiver: Receiver<OUT>
) :
    AbstractPulse() {

    /**
     * The safe call means a timeout is dropped without effect when no listener is set.
     */
    private val pulseMonitor: PulseTimeoutMonitor = PulseTimeoutMonitor(
        pulseAdapter.getPulseTimeoutMillis()
    ) { pulseTimeoutListener?.onPulseTimeout() }

    init {
        receiver.setOnPulseMessageReceivedListener(object : OnPulseMessageReceivedListener<OUT> {
            override fun onMessage(pulseMessage: OUT) {
                ping()
            }
        })
    }

    override fun start() {
        super.start()
        pulseMonitor.start()
    }

    override fun stop() {
        super.stop()
        pulseMonitor.stop()
    }

    override fun ping() {
        pulseMonitor.onBeat()
    }

    override fun pong() {
        //do nothing
    }
}
