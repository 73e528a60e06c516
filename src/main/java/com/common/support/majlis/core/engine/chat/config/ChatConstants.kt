package com.common.support.majlis.core.engine.chat.config

/**
 * The chat's ids and timings: the push that carries messages on the IM link, what a message's body
 * holds, and how long the game emojis (finger guessing, dice, coin) animate before their result shows.
 */
object ChatConstants {

    /** Push on the IM link: a LongLinkChatProto.PushMessages with what is newer than the user's cursors. */
    const val PUSH_MESSAGES = 4801

    /** MsgContent.contentHead of a body that is a LongLinkChatProto.chatMsg. */
    const val CONTENT_HEAD_CHAT_MSG = 1

    /** createTime of the local tip that the other user is not a friend: after every message. */
    const val NOT_FRIEND_TIP_CREATE_TIME = 1000000000000000L

    private const val EMOJI_MORA = 9910001L
    private const val EMOJI_DICE = 9910002L
    private const val EMOJI_COIN = 9910003L

    /** The frames of a game emoji's animation play this long before its result is shown. */
    private const val SPECIAL_EMOJI_DELAY_TIME = 1500L

    fun getSpecialEmojiDelayTime(emojiId: Long): Long =
        if (emojiResultCount(emojiId) > 0) SPECIAL_EMOJI_DELAY_TIME else 0L

    /** How many results a game emoji has (drawn from 1), 0 for an emoji without one. */
    internal fun emojiResultCount(emojiId: Long): Int = when (emojiId) {
        EMOJI_MORA -> 3
        EMOJI_DICE -> 6
        EMOJI_COIN -> 2
        else -> 0
    }
}
