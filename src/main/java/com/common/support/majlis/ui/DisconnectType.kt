package com.common.support.majlis.ui

/**
 * Why the SDK disconnects; [MajlisUIInternal.disconnect] maps it to a [CloseSdkPageType].
 */
enum class DisconnectType {
    TOKEN_EXPIRED,
    HTTPS_TOKEN_EXPIRED,
    TOKEN_DELETE,
    TOKEN_WRONG,
    APP_REASON,
    SYSTEM_BLOCK,
    NORMAL,
    ACCOUNT_DELETED
}
