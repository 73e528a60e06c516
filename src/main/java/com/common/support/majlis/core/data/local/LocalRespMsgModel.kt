/*
 * Maps one Gson-parsed response message entry: the ID key fills code, and the China, English,
 * Turkey and Arabic keys give the text in each language.
 */
package com.common.support.majlis.core.data.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ijiami_SDK_Auth.s.s.s

/**
 * Keep stops shrinking from stripping the class or the fields Gson fills by reflection.
 */
@Keep
data class LocalRespMsgModel(
    @SerializedName("ID") val code: Int,
    @SerializedName("China") val china: String,
    @SerializedName("English") val english: String,
    @SerializedName("Turkey") val turkey: String,
    @SerializedName("Arabic") val arabic: String
) {
    /**
     * Lists code, then each language text in order.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + code +
                s.d(byteArrayOf(), "") + china +
                s.d(byteArrayOf(), "") + english +
                s.d(byteArrayOf(), "") + turkey +
                s.d(byteArrayOf(), "") + arabic
    }
}
