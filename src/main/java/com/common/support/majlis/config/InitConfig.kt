package com.common.support.majlis.config

import androidx.annotation.Keep
import com.common.support.majlis.config.channel.AppChannel
import com.common.support.majlis.config.channel.GoogleChannel

/**
 * What only the host app knows, given to MajlisKit.init (MajlisCore.init → MajlisConfig.init).
 *
 * @param languageCode the language the host shows (a [com.common.support.majlis.config.language.LanguageType] code),
 * or null to use the one the user last chose in the SDK
 * @param zeusAppKey the key the host was given for Zeus
 * @param isRoyalApp whether the host is the Royal app, which carries the user agreement itself
 */
@Keep
class InitConfig @JvmOverloads constructor(
    val appId: Int = 0,
    val appVersion: String = "",
    val channel: AppChannel = GoogleChannel,
    val isLoggable: Boolean = false,
    val languageCode: String? = null,
    val deviceId: String = "",
    val zeusAppKey: String = "",
    val isRoyalApp: Boolean = false
)
