package com.common.support.rtc.route

/**
 * Where the call audio plays, as reported by the RTC engines' route-change callbacks.
 */
enum class RTCRouteType {
    DEFAULT,
    HEADSET,
    EARPIECE,
    HEADSET_WITHOUT_MIC,
    PHONE_SPEAKER,
    EXTERNAL_SPEAKER,
    BLUETOOTH_HEADSET
}
