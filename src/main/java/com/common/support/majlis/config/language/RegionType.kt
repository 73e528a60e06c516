package com.common.support.majlis.config.language

/**
 * Region of a user or room; the numbers are those of [LanguageType].
 */
enum class RegionType(val value: Int) {
    UNKNOWN(0),
    ENGLISH(1),
    ARABIC(2)
}
