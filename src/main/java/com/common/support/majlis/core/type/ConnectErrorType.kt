package com.common.support.majlis.core.type

/**
 * Why a connection of the SDK was refused.
 */
enum class ConnectErrorType {
    TOKEN_EXPIRED,
    HTTPS_TOKEN_EXPIRED,
    TOKEN_DELETE,
    TOKEN_WRONG
}
