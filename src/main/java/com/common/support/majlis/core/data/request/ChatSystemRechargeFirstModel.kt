/*
 * Holds the text of a first-recharge chat message and its ordered rewards, as one Parcelable
 * value.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatSystemRechargeFirstModel(
    val content: String,
    val rewards: List<ChatSystemRechargeFirstRewardModel>
): Parcelable
