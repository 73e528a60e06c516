package com.common.support.majlis.core.utils

/**
 * Seconds left until [expired] (a unix time in seconds); 0 when [expired] is 0 (never expires) or has passed.
 */
fun getTime(expired: Long): Long {
    if (expired <= 0L) return 0L
    return (expired - System.currentTimeMillis() / 1000L).coerceAtLeast(0L)
}
