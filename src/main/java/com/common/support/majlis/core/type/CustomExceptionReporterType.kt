package com.common.support.majlis.core.type

/**
 * Who reports a custom exception.
 */
enum class CustomExceptionReporterType {
    CLIENT
}
