package com.common.support.majlis.core.type

/**
 * Where a gift was sent from (tracking).
 */
enum class TrackGiftSource {
    ROOM,
    CHAT_PAGE,
    USER_CARD,
    NEW_USER_WELCOME,
    REBATE_BUTTON
}
