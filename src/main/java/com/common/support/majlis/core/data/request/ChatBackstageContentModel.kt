/*
 * Holds a list of region numbers and a list of per-language message contents that Gson can read
 * and Android can pass as a Parcelable.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatBackstageContentModel(
    @SerializedName("RegionList")
    val regionList: List<Int>,
    @SerializedName("LanguageList")
    val langContentList: List<ChatMsgInfoContentModel>
) : Parcelable
