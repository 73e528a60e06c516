package com.common.support.majlis.core.engine.chat.config

/**
 * Which private conversations a list shows. A conversation that only a room share to several
 * friends at once made (sub type SHARE_GLOBAL) stays out of [EXCLUDE_SHARE_GLOBAL] lists until a
 * message is exchanged in it.
 */
enum class ChatDataFilter {
    NONE,
    EXCLUDE_SHARE_GLOBAL
}
