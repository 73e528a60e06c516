/*
 * Pairs a country model with a mutable selection flag for list rows; toString joins both values
 * with text returned by s.d.
 */
package com.common.support.majlis.ui.user.bean

import com.common.support.majlis.core.data.request.CountryInfoModel

import ijiami_SDK_Auth.s.s.s

data class UserInfoCountrySelectBean(val countryInfo: CountryInfoModel, var isSelect: Boolean = false) {
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + countryInfo + s.d(byteArrayOf(), "") + isSelect + ""
    }
}
