/*
 * Holds one custom exception report: who reported it, its type, a title, a detail text and a log
 * level that defaults to the LOG_D value.
 */
package com.common.support.majlis.core.data.local

import androidx.annotation.Keep
import com.common.support.majlis.core.type.CustomExceptionReporterType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.utilkit.LogLevel
import ijiami_SDK_Auth.s.s.s

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CustomExceptionModel(
    val reporter: CustomExceptionReporterType,
    val type: CustomExceptionType,
    val title: String,
    val detail: String,
    val logLevel: Int = LogLevel.LOG_D.value
) {
    /**
     * Joins the fields in declaration order, each preceded by the result of an s.d call.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + reporter +
                s.d(byteArrayOf(), "") + type +
                s.d(byteArrayOf(), "") + title +
                s.d(byteArrayOf(), "") + detail +
                s.d(byteArrayOf(), "") + logLevel
    }
}
