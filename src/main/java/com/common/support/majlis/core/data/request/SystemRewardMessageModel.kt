/*
 * Holds one system reward message: localized content entries plus eight typed lists of reward
 * items, each mapped to a JSON member by its Gson name. The class is parcelable, so it can be
 * passed between Android components. getAllData merges the eight item lists into one list and
 * leaves the content entries out.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SystemRewardMessageModel(
    @SerializedName("content_list")
    val contentLanguageList: List<SystemContentLanguageItemModel>,

    @SerializedName("gift_list")
    val giftList: List<SystemRewardItemModel>,

    @SerializedName("background_list")
    val backgroundList: List<SystemRewardItemModel>,

    @SerializedName("avatar_frame_list")
    val avatarFrameList: List<SystemRewardItemModel>,

    @SerializedName("bubble_list")
    val bubbleList: List<SystemRewardItemModel>,

    @SerializedName("profile_list")
    val profileList: List<SystemRewardItemModel>,

    @SerializedName("gold_list")
    val goldList: List<SystemRewardItemModel>,

    @SerializedName("gemstone_list")
    val diamondList: List<SystemRewardItemModel>,

    @SerializedName("return_list")
    val diamondReturnList: List<SystemRewardItemModel>
) : Parcelable {

    /**
     * Builds a new list on each call by appending the lists in this fixed order, which differs
     * from constructor order; for example, one avatar frame and two gold items give [frame, gold1,
     * gold2].
     */
    fun getAllData(): List<SystemRewardItemModel> {
        return ArrayList<SystemRewardItemModel>().apply {
            addAll(avatarFrameList)
            addAll(bubbleList)
            addAll(giftList)
            addAll(backgroundList)
            addAll(profileList)
            addAll(goldList)
            addAll(diamondList)
            addAll(diamondReturnList)
        }
    }
}
