package com.common.support.utils

import java.io.Serializable

/** Four values together, like [Triple] for three. */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable
