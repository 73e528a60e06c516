/*
 * Describes one first-recharge reward by its type code, image, count, period and amount.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatSystemRechargeFirstRewardModel(
    val rewardType: Int,
    val image: String,
    val number: Int,
    val period: Long,
    val amount: Long,
): Parcelable
