/*
 * Holds the user returned by a login, filled either by Gson from JSON or from a protobuf UserInfo
 * through the secondary constructor. @SerializedName maps JSON keys such as "id" or "headerUrl"
 * onto differently named properties, and @Keep stops shrinking from renaming the fields Gson looks
 * up by reflection.
 */
package com.common.support.majlis.core.data.request

import androidx.annotation.Keep
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.google.gson.annotations.SerializedName

/**
 * 登录结果 用户对象
 */
@Keep
data class LoginResultUserModel(
    val appUserId: String,
    @SerializedName("id")
    val userId: Long,
    @SerializedName("prettyId")
    val showId: String,
    val name: String,
    @SerializedName("headerUrl")
    val avatarUrl: String,
    @SerializedName("skinId")
    val avatarSkinId: Int,
    val signature: String,
    @SerializedName("languageCode")
    val language: Int,
    val region: Int,
    val sex: Int,
    val birthday: String,
    val countryCode: String,
    val sandbox: Int,
    val more: String,
    val isSpecial: Boolean,
    val countryId: Int,
    val introduction: String,
    val isRegister: Boolean
) {
    /**
     * Arguments go by position, so they must stay in the primary constructor's order. Swapping two
     * String fields would compile but mix up the values. Null strings become "", and the *Value
     * getters pass enum numbers through as plain ints, even ones the enum does not know.
     */
    constructor(userInfo: HttpApiCommonProto.UserInfo) : this(
        userInfo.appUserId ?: "",
        userInfo.id,
        userInfo.prettyId ?: "",
        userInfo.name ?: "",
        userInfo.headerUrl ?: "",
        userInfo.skinId,
        userInfo.signature ?: "",
        userInfo.languageCodeValue,
        userInfo.regionValue,
        userInfo.sexValue,
        userInfo.birthday ?: "",
        userInfo.countryCode ?: "",
        userInfo.sandbox,
        userInfo.more ?: "",
        userInfo.isSpecial,
        userInfo.countryId,
        userInfo.introduction ?: "",
        userInfo.isRegister
    )
}
