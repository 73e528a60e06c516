package com.common.support.majlis.config

import com.common.support.majlis.config.env.EnvType

/**
 * Settings of the SDK session.
 */
object MajlisConfig {

    /** Whether the SDK logs; readable as a property and as a function. */
    @get:JvmName("isLoggableProperty")
    var isLoggable: Boolean = false

    fun isLoggable(): Boolean = isLoggable

    /** The server environment of the session; readable as a property and as a function. */
    @get:JvmName("envTypeProperty")
    var envType: EnvType = EnvType.UNKNOWN

    fun getEnvType(): EnvType = envType
}
