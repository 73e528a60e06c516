/*
 * Formats counts as short strings with no unit suffix, as comma-grouped US text, or with rounding.
 * Values from ten thousand up are shown in thousands and values from a million up are shown in
 * millions.
 */
package com.common.support.majlis.ui.utils

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 数字缩写
 */
object NumberUtil {
    /**
     * Truncates instead of rounding. For example, 12345 gives 123 / 10f = "12.3", and 1234567
     * gives 12 / 10f = "1.2". Values below 10000, including all negatives, print unchanged.
     */
    fun format(number: Long): String = when (number) {
        in 10000 until 1000000 -> {
            val n = number / 100 / 10f
            n.toString()
        }

        in 1000000 until Long.MAX_VALUE -> {
            val n = number / 100000 / 10f
            n.toString()
        }

        else -> {
            number.toString()
        }
    }


    fun formatNumberWithComma(number: Long): String {
        val decimalFormat = NumberFormat.getNumberInstance(Locale.US)
        return decimalFormat.format(number)
    }

    /**
     * Rounds to one decimal and keeps the sign. For example, 12345 gives 12 + round(3.45)/10 =
     * "12.3". For 1950000, the remainder rounds up to 1.0, so the result is "2.0".
     */
    fun formatRound(number: Long): String {
        val isNegative = number < 0
        val absNumber = abs(number)
        return when {
            absNumber >= 1_000_000 -> {
                val quotient = absNumber / 1_000_000
                val remainder = absNumber % 1_000_000
                val roundedRemainder = (remainder / 100_000.0).roundToInt() / 10.0
                "${quotient + roundedRemainder}"
            }

            absNumber >= 10_000 -> {
                val quotient = absNumber / 1000L
                val remainder = absNumber % 1000L
                val roundedRemainder = (remainder / 100.0).roundToInt() / 10.0
                "${quotient + roundedRemainder}"
            }

            else -> absNumber.toString()
        }.let { formattedNumber ->
            if (isNegative) "-$formattedNumber" else formattedNumber
        }
    }
}
