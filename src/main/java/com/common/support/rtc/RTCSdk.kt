/*
 * Process-wide holder of the RTCConfig passed to init; isInitialized reports whether init has run.
 */
package com.common.support.rtc

object RTCSdk {

    lateinit var config: RTCConfig
        private set

    fun init(config: RTCConfig) {
        this.config = config
    }

    fun isInitialized() = this::config.isInitialized

}
