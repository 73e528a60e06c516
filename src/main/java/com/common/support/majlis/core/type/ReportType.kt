package com.common.support.majlis.core.type

/**
 * What is reported.
 */
enum class ReportType {
    USER,
    ROOM,
    ROOM_MSG
}
