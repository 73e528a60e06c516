/*
 * Names the three emoji sets; unlike most types here, they carry no number.
 */
package com.common.support.majlis.core.type

/**
 * Emoji sets.
 */
enum class EmojiType {
    DEFAULT,
    MEMBER,
    VIP
}
