package com.common.support.effect.feature

/** The direction in which a text gradient runs: top to bottom, or start to end of the line. */
enum class EffectGradientOrientationMode {
    VERTICAL,
    HORIZONTAL
}
