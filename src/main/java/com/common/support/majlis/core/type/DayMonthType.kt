package com.common.support.majlis.core.type

import android.content.Context
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The months of a birthday: [id] is the month (1..12), [dayOfMonth] its longest length.
 */
enum class DayMonthType(val id: Int, val dayOfMonth: Int) {
    JANUARY(1, 31),
    FEBRUARY(2, 29),
    MARCH(3, 31),
    APRIL(4, 30),
    MAY(5, 31),
    JUNE(6, 30),
    JULY(7, 31),
    AUGUST(8, 31),
    SEPTEMBER(9, 30),
    OCTOBER(10, 31),
    NOVEMBER(11, 30),
    DECEMBER(12, 31);

    companion object {

        val dateMonthList: List<DayMonthType> = values().toList()

        /** Number of days of [month] (1..12); 31 when no month is chosen. */
        fun getDayOfMonth(month: Int): Int = dateMonthList.find { it.id == month }?.dayOfMonth ?: 31

        /** The day as shown; empty when no day is chosen. */
        fun getDayShowName(context: Context?, day: Int): String = if (day in 1..31) day.toString() else ""

        /** The month's name in the language of [context]; empty when no month is chosen. */
        fun getMonthShowName(context: Context?, month: Int): String {
            if (month !in 1..12) return ""
            val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
            return DateFormatSymbols.getInstance(locale).months[month - 1]
        }
    }
}
