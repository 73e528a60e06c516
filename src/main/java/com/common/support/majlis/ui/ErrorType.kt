package com.common.support.majlis.ui

import androidx.annotation.Keep

/**
 * Errors reported to the host through [MajlisKitErrorCallback].
 */
@Keep
enum class ErrorType {
    LOGIN_DATA_ERROR,
    USER_ID_ERROR,
    TOKEN_EMPTY,
    ENVIRONMENT_ERROR,
    API_ADDRESS_INVALID,
    RTC_APP_ID_INVALID
}
