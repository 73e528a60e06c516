/*
 * Holds the text, reward type and image URL of a level-upgrade chat message, as a Parcelable
 * value.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatSystemLevelUpgradeModel(
    val content: String,
    val rewardType: String,
    @SerializedName("iconUrl")
    val imageUrl: String,
): Parcelable
