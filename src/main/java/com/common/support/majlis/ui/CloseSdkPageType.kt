package com.common.support.majlis.ui

import androidx.annotation.Keep

/**
 * Why the SDK's pages were closed; handed to the host through [MajlisKitCallback.closeSdkPageListener].
 */
@Keep
enum class CloseSdkPageType {
    APP_REASON,
    TOKEN_EXPIRED,
    TOKEN_WRONG,
    SYSTEM_BLOCK,
    NORMAL,
    ACCOUNT_DELETED
}
