package com.common.support.majlis.core.type

/**
 * Part of a room message item that changed (list payload).
 */
enum class MsgChangeType {
    AVATAR,
    AVATAR_FRAME,
    CONTRIBUTE,
    PICTURE,
    ROLE,
    USER_NAME,
    VIP_LEVEL,
    WELCOME_NEW_USER
}
