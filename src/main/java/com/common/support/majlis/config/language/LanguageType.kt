package com.common.support.majlis.config.language

/**
 * Display languages: [value] is the number the server uses, [code] the locale language code.
 */
enum class LanguageType(val value: Int, val code: String) {
    UNKNOWN(0, ""),
    ENGLISH(1, "en"),
    ARABIC(2, "ar")
}
