/*
 * Turns epoch timestamps into display strings for chat messages, store durations and plain local
 * time output. chatTime picks a format by whether the date is today, yesterday or older, and hands
 * older dates to chatTimeByYear, which splits on whether the date falls in the current year. All
 * formatting goes through getCurrentDateString or utc, which use the English locale and, by
 * default, the device time zone. Several pattern getters reverse the date and time order when
 * isRtlLayout() is true, so the same instant can render differently by layout direction.
 */
package com.common.support.majlis.ui.utils

import android.text.format.DateUtils
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.string

import ijiami_SDK_Auth.s.s.s

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

object MajlisDateUtils {
    /**
     * Pattern strings for SimpleDateFormat; the public getters below choose among them, and the
     * chat methods pass them to getCurrentDateString.
     */
    private val PATTERN_HHMM = s.d(byteArrayOf(), "")
    private val PATTERN_HHMMSS = s.d(byteArrayOf(), "")
    private val PATTERN_DDMM = s.d(byteArrayOf(), "")
    private val PATTERN_DDMMYYYY = s.d(byteArrayOf(), "")
    private val PATTERN_DDMM_HHMM = s.d(byteArrayOf(), "")
    private val PATTERN_HHMM_DDMM = s.d(byteArrayOf(), "")
    private val PATTERN_DDMMYYYY_HHMM = s.d(byteArrayOf(), "")
    private val PATTERN_HHMM_DDMMYYYY = s.d(byteArrayOf(), "")
    private val PATTERN_DDMMYYYY_HHMMSS = s.d(byteArrayOf(), "")
    private val PATTERN_HHMMSS_DDMMYYYY = s.d(byteArrayOf(), "")

    private val logTag = MajlisDateUtils::class.java.simpleName

    /**
     * Recomputed on every read; chatTime and chatTimeByYear compare it with a fixed value to
     * decide between an alternative pattern and the shared getters.
     */
    private val timeFormat
        get() = s.d(byteArrayOf(), "")
    /**
     * Puts the time first when isRtlLayout() reports a right-to-left layout and the day and month
     * first otherwise; it is evaluated on each access, so a layout change applies from the next
     * call.
     */
    val DDMMHHMMPattern
        get() = if (isRtlLayout()) {
            PATTERN_HHMM_DDMM
        } else {
            PATTERN_DDMM_HHMM
        }
    val DDMMYYYYHHMMPattern
        get() = if (isRtlLayout()) {
            PATTERN_HHMM_DDMMYYYY
        } else {
            PATTERN_DDMMYYYY_HHMM
        }
    val DDMMYYYYHHMMSSPattern
        get() = if (isRtlLayout()) {
            PATTERN_HHMMSS_DDMMYYYY
        } else {
            PATTERN_DDMMYYYY_HHMMSS
        }
    val DDMMYYYYPattern
        get() = PATTERN_DDMMYYYY
    val HHMMPattern
        get() = PATTERN_HHMM
    val HHMMSSPattern
        get() = PATTERN_HHMMSS

    /**
     * Today shows only a time, and yesterday shows the majlis_401330 string, a space and a time.
     * Any other date falls through to chatTimeByYear. isToday is checked before isYesterday, and
     * timeFormat chooses the time pattern in both branches.
     */
    fun chatTime(millisecond: Long): String {
        val date = Date(millisecond)
        return if (date.isToday()) {
            if (timeFormat == s.d(byteArrayOf(), "")) {
                getCurrentDateString(date, s.d(byteArrayOf(), ""))
            } else {
                getCurrentDateString(date, HHMMPattern)
            }
        } else if (date.isYesterday()) {
            if (timeFormat == s.d(byteArrayOf(), "")) {
                string(R.string.majlis_401330) + ' ' + getCurrentDateString(
                    date, s.d(byteArrayOf(), "")
                )
            } else {
                string(R.string.majlis_401330) + ' ' + getCurrentDateString(
                    date, HHMMPattern
                )
            }
        } else {
            chatTimeByYear(millisecond)
        }
    }

    /**
     * Current-year dates use DDMMHHMMPattern and other years DDMMYYYYHHMMPattern, unless
     * timeFormat matches the fixed value; in that case a separate pattern is picked for each
     * layout direction.
     */
    fun chatTimeByYear(millisecond: Long): String {
        val date = Date(millisecond)
        return if (date.isDateThisYear) {
            if (timeFormat == s.d(byteArrayOf(), "")) {
                if (isRtlLayout()) {
                    getCurrentDateString(date, s.d(byteArrayOf(), ""))
                } else {
                    getCurrentDateString(date, s.d(byteArrayOf(), ""))
                }
            } else {
                getCurrentDateString(date, DDMMHHMMPattern)
            }
        } else {
            if (timeFormat == s.d(byteArrayOf(), "")) {
                if (isRtlLayout()) {
                    getCurrentDateString(date, s.d(byteArrayOf(), ""))
                } else {
                    getCurrentDateString(date, s.d(byteArrayOf(), ""))
                }
            } else {
                getCurrentDateString(date, DDMMYYYYHHMMPattern)
            }
        }
    }

    // duration is given in seconds
    fun storeTime(duration: Long): String {
        // The seconds are converted to milliseconds so they can be matched against the DateUtils
        // constants; for example, 90 s becomes 90000 ms and lands in the minute range.
        val millisNumber = duration * 1000
        return when (millisNumber) {
            in DateUtils.SECOND_IN_MILLIS until DateUtils.MINUTE_IN_MILLIS -> {
                // Every duration from 1 to 59 seconds gets the same fixed argument rather than its
                // own count.
                String.format(
                    string(R.string.majlis_store_min),
                    s.d(byteArrayOf(), "")
                )
            }

            in DateUtils.MINUTE_IN_MILLIS until DateUtils.HOUR_IN_MILLIS -> {
                // Minutes round up, so 90 s gives ceil(1.5) = 2. Values just under an hour can
                // round to 60, for example 3599 s gives 59.98, then 60. That case is shown as one
                // hour instead of 60 minutes.
                val currentMinutes =
                    ceil(millisNumber / DateUtils.MINUTE_IN_MILLIS.toDouble()).toInt()
                if (currentMinutes < 60) {
                    String.format(string(R.string.majlis_store_min), currentMinutes)
                } else {
                    String.format(string(R.string.majlis_store_hour), 1)
                }

            }

            in DateUtils.HOUR_IN_MILLIS until DateUtils.DAY_IN_MILLIS -> {
                // Hours round up in the same way: 86399 s gives 23.9997, then 24, and is shown as
                // one day rather than 24 hours.
                val currentHours = ceil(millisNumber / DateUtils.HOUR_IN_MILLIS.toDouble()).toInt()
                if (currentHours < 24) {
                    String.format(string(R.string.majlis_store_hour), currentHours)
                } else {
                    String.format(string(R.string.majlis_store_day), 1)
                }
            }

            in DateUtils.DAY_IN_MILLIS.toLong()..millisNumber -> {
                val currentDays = ceil(millisNumber / DateUtils.DAY_IN_MILLIS.toDouble()).toInt()
                String.format(string(R.string.majlis_store_day), currentDays)
            }

            else -> {
                ""
            }
        }
    }

    fun utc(
        millisecond: Long, pastten: String, timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Zero is treated as "no value" and returns an empty string. A formatting exception, such
        // as an invalid pattern, is logged and also returns an empty string.
        if (millisecond == 0L) {
            return ""
        }
        return try {
            // Locale.ENGLISH keeps digits and month names the same whatever the device language
            // is.
            val format = SimpleDateFormat(pastten, Locale.ENGLISH)
            format.timeZone = timeZone
            format.format(Date(millisecond))
        } catch (e: Exception) {
            logE(logTag, e)
            ""
        }
    }

    // millisecond is given in seconds here
    fun utcToLocal(millisecond: Long): String {
        // This overload takes seconds, while the two-argument one takes milliseconds; for example,
        // 1700 becomes 1700000 ms before formatting.
        val millis = millisecond * 1000
        return utcToLocal(millis, DDMMYYYYHHMMSSPattern)
    }

    fun utcToLocal(millisecond: Long, pattern: String): String {
        return utc(millisecond, pattern)
    }

    fun utcToHourAndMinute(seconds: Long): String {
        // Like the one-argument utcToLocal, this takes seconds and scales them to milliseconds
        // before formatting with HHMMPattern.
        val millisecond = seconds * 1000
        return utcToLocal(millisecond, HHMMPattern)
    }
}
