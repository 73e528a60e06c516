/*
 * Report reasons numbered 0 to 7, with UNKNOWN at 0 and OTHER last.
 */
package com.common.support.majlis.core.type

/**
 * Reasons of a report.
 */
enum class ReportReasonType(val value: Int) {
    UNKNOWN(0),
    PORN(1),
    ABUSE(2),
    ILLEGAL(3),
    HATE_SPEECH(4),
    IMITATE_THE_OFFICIAL(5),
    ILLEGAL_SALES(6),
    OTHER(7)
}
