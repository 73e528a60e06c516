package com.common.support.majlis.config.env

/**
 * The server environment the SDK session runs against (the login data's `majlisEnv`).
 */
enum class EnvType(val value: Int) {
    DEV(1),
    PRE(2),
    UNKNOWN(0)
}
