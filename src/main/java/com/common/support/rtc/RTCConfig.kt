/*
 * Holds the app ids, keys and log switch for each supported RTC backend. The setters are private,
 * so values can only come from Builder.build, which copies the builder's current fields into a new
 * instance.
 */
package com.common.support.rtc

class RTCConfig private constructor() {

    var isLoggable = false
        private set
    var tencentAppId = 0
        private set
    var zegoAppId = 0L
        private set
    var agoraAppKey = ""
        private set
    var zegoAppSign = ""
        private set
    var rongAppKey = ""
        private set

    class Builder {
        var isLoggable = false
        var tencentAppId = 0
        var zegoAppId = 0L
        var agoraAppKey = ""
        var zegoAppSign = ""
        var rongAppKey = ""

        /**
         * Each call creates a new RTCConfig, so changing the builder afterwards does not affect
         * configs that were already built.
         */
        fun build(): RTCConfig {
            return RTCConfig().also {
                it.agoraAppKey = agoraAppKey
                it.zegoAppId = zegoAppId
                it.zegoAppSign = zegoAppSign
                it.rongAppKey = rongAppKey
                it.tencentAppId = tencentAppId
                it.isLoggable = isLoggable
            }
        }
    }

}
