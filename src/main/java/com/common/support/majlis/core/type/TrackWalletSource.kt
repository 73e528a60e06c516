package com.common.support.majlis.core.type

/**
 * Where the wallet was opened (tracking).
 */
enum class TrackWalletSource {
    ROOM,
    CHAT,
    VIP,
    STORE
}
