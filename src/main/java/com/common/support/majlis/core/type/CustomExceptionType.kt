package com.common.support.majlis.core.type

/**
 * Kind of a reported exception.
 */
enum class CustomExceptionType {
    ACTIVITY,
    CHAT,
    CONNECT,
    CRASH,
    DOWNLOAD,
    IMAGE_VIEW,
    JS
}
