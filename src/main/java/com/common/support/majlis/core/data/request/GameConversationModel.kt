/*
 * Holds one chat message with sender profile fields and status flags, parcelable so Android can
 * pass it in a Bundle.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameConversationModel(
    val num: Int,
    val fromId: Long,
    val name: String,
    val faceUrl: String,
    val isVip: Boolean,
    val profileFrameId: String,
    val level: Int,
    val worldRank: Int,
    val chatMsg: String,
    val head: Int,
    val time: Long,
    val isOwn: Boolean,
    val isErr: Boolean,
    val isWait: Boolean,
    val isSend: Boolean,
    val mid: String,
    val appUserId: String,
) : Parcelable
