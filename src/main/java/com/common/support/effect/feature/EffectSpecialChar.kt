package com.common.support.effect.feature

/**
 * Unicode direction control for names shown inside text of the other direction.
 */
interface EffectSpecialChar {

    /** [text] isolated in its own direction, so it neither reorders nor is reordered by the text around it. */
    fun getBidiIsolate(text: String, isRtl: Boolean): String = EffectSpecialChar.getBidiIsolate(text, isRtl)

    companion object {
        private const val LRI = '\u2066'
        private const val RLI = '\u2067'
        private const val PDI = '\u2069'

        fun getBidiIsolate(text: String, isRtl: Boolean): String =
            (if (isRtl) RLI else LRI) + text + PDI
    }
}
