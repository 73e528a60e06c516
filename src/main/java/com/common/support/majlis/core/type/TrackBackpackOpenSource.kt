package com.common.support.majlis.core.type

/**
 * Where the backpack was opened (tracking).
 */
enum class TrackBackpackOpenSource {
    SEND_GIFT
}
