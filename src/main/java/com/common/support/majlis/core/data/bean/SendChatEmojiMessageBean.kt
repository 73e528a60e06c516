/*
 * Carries a sent chat emoji and its random result number, read from and written to Gson under
 * expressionId and randomNumber, plus a parcelled animation-shown flag.
 */
package com.common.support.majlis.core.data.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SendChatEmojiMessageBean(
    @SerializedName("expressionId")
    val emojiId: Long,
    @SerializedName("randomNumber")
    val resultNumber: Int,
    private var animShown: Boolean = false
): Parcelable {
    fun getAnimShown(): Boolean = animShown

    /**
     * animShown is in the primary constructor, so changing it also changes equals and hashCode.
     */
    fun setAnimShown(animShown: Boolean) {
        this.animShown = animShown
    }
}
