package com.common.support.majlis.core.engine.chat.utils

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TypeConstructor
import java.util.UUID

/**
 * Ids of the chat. A private conversation is named after the other user, so that its rows are
 * found by that user's id; system and activity messages each have one conversation.
 */
object ChatIdManager {

    /** The conversation of a message of [type] (a [ChatContentType] value) from [fromUserId] to [toUserId]. */
    fun autoCreateConvId(fromUserId: Long, toUserId: Long, type: Int): String = when (val convType = convTypeOf(type)) {
        ChatConvType.SYSTEM, ChatConvType.ACTIVITIES -> convId(convType)
        else -> convId(if (fromUserId == MajlisConfig.userId) toUserId else fromUserId)
    }

    /** The private conversation with [friendId]. */
    internal fun convId(friendId: Long): String = friendId.toString()

    /** The one conversation of the system's or the activities' messages. */
    internal fun convId(type: ChatConvType): String = type.name

    /** The conversation a message of [type] (a [ChatContentType] value) goes to. */
    internal fun convTypeOf(type: Int): ChatConvType = when (TypeConstructor.createChatContentType(type)) {
        ChatContentType.UNKNOWN -> ChatConvType.UNKNOWN
        ChatContentType.SINGLE, ChatContentType.FRIEND_REQUEST_AGREE, ChatContentType.SEND_EMOJI,
        ChatContentType.SEND_GIFT, ChatContentType.ROOM_SHARE -> ChatConvType.SINGLE
        ChatContentType.ACTIVITIES -> ChatConvType.ACTIVITIES
        else -> ChatConvType.SYSTEM
    }

    /** A new message id: the sender makes it, and the server and the receiver keep it. */
    internal fun createMid(): String = UUID.randomUUID().toString()

    /** The id of the local tip in the private conversation [convId]. */
    internal fun notFriendTipMid(convId: String): String = "$convId-tip"
}
