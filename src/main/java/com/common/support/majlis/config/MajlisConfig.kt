package com.common.support.majlis.config

/**
 * Settings of the SDK session.
 */
object MajlisConfig {

    /** Whether the SDK logs; readable as a property and as a function. */
    @get:JvmName("isLoggableProperty")
    var isLoggable: Boolean = false

    fun isLoggable(): Boolean = isLoggable
}
