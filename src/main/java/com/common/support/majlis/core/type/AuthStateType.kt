package com.common.support.majlis.core.type

/**
 * Result of the long link's authentication.
 */
enum class AuthStateType {
    CONNECTED,
    RE_CONNECTED
}
