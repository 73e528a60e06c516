/*
 * Models a user-profile change pushed over the long-link connection as a Parcelable. The secondary
 * constructor copies each notification field, maps the sex and language codes to enums through
 * TypeConstructor, and leaves localImageUrl null. Code in the same module can set localImageUrl
 * later, and avatarUrlIfLocalExist then returns it in place of avatarUrl.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoChangeModel(
    val name: String,
    val sex: SexType,
    val avatarUrl: String,
    val countryId: Int,
    val birthDay: Int,
    val birthMonth: Int,
    val bio: String,
    val language: LanguageType,
    internal var localImageUrl: String? = null
) : Parcelable {

    /**
     * The notification's introduction field becomes bio, and null name, avatar or introduction
     * text becomes an empty string.
     */
    constructor(change: LongLinkClientProto.NotifyUserInfoChange) : this(
        name = change.name.orEmpty(),
        sex = TypeConstructor.createSexType(change.sex),
        avatarUrl = change.avatar.orEmpty(),
        countryId = change.countryId,
        birthDay = change.birthDay,
        birthMonth = change.birthMonth,
        bio = change.introduction.orEmpty(),
        language = TypeConstructor.createLanguageType(change.language)
    )

    // Prefers the locally stored image over the remote avatar
    val avatarUrlIfLocalExist : String
    get() = localImageUrl ?: avatarUrl
}
