/*
 * Pairs a language with a mutable selected flag, so the flag can be toggled in place.
 */
package com.common.support.majlis.ui.me.bean

import com.common.support.majlis.config.language.LanguageType

import ijiami_SDK_Auth.s.s.s

data class MeChooseLanguageSelectBean(val language: LanguageType, var isSelect: Boolean = false) {
    override fun toString(): String {
        // Concatenates two string constants with the language and flag values.
        return s.d(byteArrayOf(), "") + language + s.d(byteArrayOf(), "") + isSelect
    }
}
