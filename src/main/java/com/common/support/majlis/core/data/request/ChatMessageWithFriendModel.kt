/*
 * Pairs a chat message with optional friend details as one Parcelable value for passing between
 * components.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatMessageWithFriendModel(
    val chatMessage: ChatMessageModel,
    val friendInfo: FriendModel?
): Parcelable
