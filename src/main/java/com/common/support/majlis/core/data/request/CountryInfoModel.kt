/*
 * Holds one country's names, codes, popularity figures and support flag, built from a
 * HttpRoomProto.CountryInfo message and passed between Android components as a Parcelable. Its
 * displayed name comes from getShowName, which picks the English or Arabic name from
 * MajlisConfig.showLanguage. Equality and hash both go through getShowName and also include the
 * mutable keyword.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.HttpRoomProto

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryInfoModel(
    val enName: String,
    val countryCode: Int,
    val shortName: String,
    val isHot: Int,
    val hotNum: Long,
    val countryId: Int,
    val isSupported: Boolean,
    val arName: String
): Parcelable {

    /**
     * Not a constructor property, so Parcelize does not write it and copy does not carry it, yet
     * equals and hashCode include it.
     */
    var keyword: String? = null

    /**
     * Takes showName as enName and maps isSupported of 1 to true and any other value to false.
     */
    constructor(info: HttpRoomProto.CountryInfo): this(
        info.showName,
        info.countryCode,
        info.shortName,
        info.isHot,
        info.hotNum,
        info.countryId,
        info.isSupported == 1,
        info.arName
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryInfoModel

        // Compares names in the current language, so arName is ignored under ENGLISH or UNKNOWN
        // and enName is ignored under ARABIC.
        if (getShowName() != other.getShowName()) return false
        if (countryCode != other.countryCode) return false
        if (shortName != other.shortName) return false
        if (isHot != other.isHot) return false
        if (hotNum != other.hotNum) return false
        if (countryId != other.countryId) return false
        if (keyword != other.keyword) return false
        if (isSupported != other.isSupported) return false

        return true
    }

    fun getShowName() = when(MajlisConfig.showLanguage) {
        LanguageType.ENGLISH -> enName
        LanguageType.ARABIC -> arName
        LanguageType.UNKNOWN -> enName
    }

    override fun hashCode(): Int {
        var result = getShowName().hashCode()
        result = 31 * result + countryCode
        result = 31 * result + shortName.hashCode()
        result = 31 * result + isHot
        result = 31 * result + hotNum.hashCode()
        result = 31 * result + countryId
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + isSupported.hashCode()
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
        enName + s.d(byteArrayOf(), "") +
        countryCode + s.d(byteArrayOf(), "") +
        shortName + s.d(byteArrayOf(), "") +
        isHot + s.d(byteArrayOf(), "") +
        hotNum + s.d(byteArrayOf(), "") +
        countryId + s.d(byteArrayOf(), "") +
        isSupported + s.d(byteArrayOf(), "") +
        arName + ""
    }

}
