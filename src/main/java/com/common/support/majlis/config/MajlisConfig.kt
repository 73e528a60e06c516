package com.common.support.majlis.config

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.common.support.majlis.config.channel.AppChannel
import com.common.support.majlis.config.channel.GoogleChannel
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.ui.BuildConfig
import java.util.Locale
import java.util.TimeZone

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

    private var application: Application? = null

    // What the host knows (InitConfig)

    var appId: Int = 0

    @get:JvmName("appVersionProperty")
    var appVersion: String = ""

    fun getAppVersion(): String = appVersion

    var channel: AppChannel = GoogleChannel

    var deviceId: String = ""

    var zeusAppKey: String = ""

    /** Language code chosen last (by the host, or by the user in the SDK); null or empty when none. */
    var lastSelectLanguage: String? = null

    private var royalApp: Boolean = false

    fun isRoyalApp(): Boolean = royalApp

    var isAllowClickSoundEffect: Boolean = true

    fun init(app: Application, initConfig: InitConfig) {
        application = app
        appId = initConfig.appId
        appVersion = initConfig.appVersion
        channel = initConfig.channel
        isLoggable = initConfig.isLoggable
        lastSelectLanguage = initConfig.languageCode
        deviceId = initConfig.deviceId
        zeusAppKey = initConfig.zeusAppKey
        royalApp = initConfig.isRoyalApp
    }

    // The SDK and the device

    @get:JvmName("sdkVersionProperty")
    val sdkVersion: String = BuildConfig.SDK_VERSION_NAME

    fun getSdkVersion(): String = sdkVersion

    @get:JvmName("osVersionProperty")
    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    fun getOsVersion(): String = osVersion

    val deviceModel: String
        get() = Build.MODEL ?: ""

    /** Type of the active network ("WIFI", "MOBILE" …), empty when offline or before init. */
    @get:JvmName("networkTypeProperty")
    val networkType: String
        @Suppress("DEPRECATION")
        get() {
            val manager = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return manager?.activeNetworkInfo?.typeName ?: ""
        }

    fun getNetworkType(): String = networkType

    /** The device's time zone as a GMT offset, e.g. "GMT+03:00". */
    val timeZone: String
        get() {
            val offsetMinutes = TimeZone.getDefault().rawOffset / 60000
            val sign = if (offsetMinutes < 0) "-" else "+"
            val abs = Math.abs(offsetMinutes)
            return String.format(Locale.US, "GMT%s%02d:%02d", sign, abs / 60, abs % 60)
        }

    // Server addresses of the session (MajlisKit.open, mockHostLogin)

    var httpBaseUrl: String = ""
        private set

    var roomSocketBaseUrl: String = ""
        private set

    var imSocketBaseUrl: String = ""
        private set

    fun initEnv(env: EnvType, httpBaseUrl: String, roomSocketBaseUrl: String, imSocketBaseUrl: String) {
        envType = env
        this.httpBaseUrl = httpBaseUrl
        this.roomSocketBaseUrl = roomSocketBaseUrl
        this.imSocketBaseUrl = imSocketBaseUrl
    }

    // The logged-in user; the login code sets them

    @get:JvmName("userIdProperty")
    var userId: Long = 0L

    fun getUserId(): Long = userId

    /** The logged-in user's id, as [userId]. */
    val uid: Long
        get() = userId

    @get:JvmName("showIdProperty")
    var showId: String = ""

    fun getShowId(): String = showId

    @get:JvmName("userNameProperty")
    var userName: String = ""

    fun getUserName(): String = userName

    @get:JvmName("avatarUrlProperty")
    var avatarUrl: String = ""

    fun getAvatarUrl(): String = avatarUrl

    var token: String = ""

    @get:JvmName("loginUserInfoProperty")
    var loginUserInfo: LoginResultModel? = null

    fun getLoginUserInfo(): LoginResultModel? = loginUserInfo

    fun isNewUser(): Boolean = loginUserInfo?.userInfo?.isRegister == true

    // Languages; the login code sets them from the login data (MajlisLanguageUtils)

    var showLanguage: LanguageType = LanguageType.ENGLISH

    var supportedLanguages: List<LanguageType> = emptyList()

    /** The user chose the language [code] in the SDK. */
    fun updateLanguage(code: String) {
        lastSelectLanguage = code
        showLanguage = TypeConstructor.createLanguageType(code)
    }

    /** The first action of the lobby (MajlisCore.openSdkPage sets it from OpenSdkPageConfig). */
    var operateType: OperateType? = null
}
