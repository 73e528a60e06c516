package com.common.support.majlis.ui.widget.emoji

import com.common.support.majlis.core.type.TrackCommonScene

/**
 * Where emojis are picked: a room message, a mic seat, or a private chat message.
 */
enum class EmojiSource {
    ROOM_MSG,
    ROOM_MIC,
    CHAT_MSG;

    fun toTrackCommonScene(): TrackCommonScene =
        if (this == CHAT_MSG) TrackCommonScene.CHAT else TrackCommonScene.ROOM
}
