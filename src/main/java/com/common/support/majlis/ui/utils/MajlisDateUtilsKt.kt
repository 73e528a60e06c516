/*
 * Top-level date helpers used by MajlisDateUtils: pattern formatting and checks for today,
 * yesterday and this year, all judged in the device default time zone.
 */
@file:JvmName("MajlisDateUtilsKt")

package com.common.support.majlis.ui.utils

import android.text.format.DateUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun getCurrentDateString(date: Date, format: String): String {
    val df: DateFormat =
        SimpleDateFormat(format, Locale.ENGLISH)
    df.timeZone = TimeZone.getDefault()
    return df.format(date.time)
}

val Date.isDateThisYear: Boolean
    get() {
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getDefault()
        val thisYear = cal.get(Calendar.YEAR)
        cal.time = this
        val otherYear = cal.get(Calendar.YEAR)
        return thisYear == otherYear
    }

/**
 * rawOffset leaves out daylight saving, and integer division truncates, so +5:30 gives 5 and -3:30
 * gives -3.
 */
val currentTimeZoneOffsetHour: Int
    get() = TimeZone.getDefault().rawOffset / 1000 / 3600

fun Date.isToday() = DateUtils.isToday(time)

/**
 * Shifting the date one day forward and asking whether the result is today tells whether the
 * original date was yesterday.
 */
fun Date.isYesterday() = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)
