/*
 * Carries a shared room's message for Gson JSON and Android Parcel transfer; the JSON keys differ
 * from the property names, so msg fills content and roomTitle fills imageUrl.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class RoomShareMessageBean(
    @SerializedName("msg")
    val content: String,
    @SerializedName("roomTitle")
    val imageUrl: String,
    @SerializedName("roomName")
    val name: String,
    @SerializedName("roomPrettyId")
    val showId: String,
    val roomId: Long,
    val userId: Long
) : Parcelable {
    // Copies the bean with only the message text replaced.
    fun copy(content: String): RoomShareMessageBean =
        RoomShareMessageBean(content, imageUrl, name, showId, roomId, userId)
}
