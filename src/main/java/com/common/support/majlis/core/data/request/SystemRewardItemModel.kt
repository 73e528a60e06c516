/*
 * Parcelable, Gson-mapped reward entry whose raw integer type is resolved on demand to a
 * SystemRewardItemType.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.core.type.SystemRewardItemType
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SystemRewardItemModel(
    @SerializedName("type") val type: Int,
    @SerializedName("is_dynamic") val isDynamic: Boolean,
    @SerializedName("image") val staticImageUrl: String,
    @SerializedName("dynamic_name") val dynamicImageName: String,
    @SerializedName("number") val quantity: Int,
    @SerializedName("expire") val validPeriodInSeconds: Long
) : Parcelable {

    /**
     * Scans the enum constants on every access and returns the first whose value equals type. An
     * integer code that no constant lists gives null.
     */
    val itemType: SystemRewardItemType?
        get() {
            SystemRewardItemType.values().forEach { itemType ->
                if (itemType.value == type) {
                    return itemType
                }
            }
            return null
        }
}
