package com.common.support.majlis.core

import android.app.Activity
import android.app.Application
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.OpenSdkPageConfig
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.data.request.LoginRtcResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.netservice.LongLinkNetService
import com.common.support.majlis.core.netservice.LongLinkNetService.LinkState
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.Auth
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.rtc.RTCConfig
import com.common.support.rtc.RTCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The SDK's session: set up once by [init]; [connect] logs the host's user in on the room and IM
 * links; the SDK's pages say when they are open. A link that is authenticated has an
 * [AuthStateType] (null while it is not); the room link's [ConnectionStateType] follows its socket.
 */
object MajlisCore {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var linkJobs: List<Job> = emptyList()

    /** The channel's "paid" code for a purchase it finished. */
    private const val CODE_PAY_SUCCEEDED = 100000

    private val roomAuth = MutableStateFlow<AuthStateType?>(null)
    private val chatAuth = MutableStateFlow<AuthStateType?>(null)
    private val roomConnection = MutableStateFlow(ConnectionStateType.DISCONNECTED)

    val roomAuthState: AuthStateType?
        get() = roomAuth.value

    val chatAuthState: AuthStateType?
        get() = chatAuth.value

    /** The room link's authentication: the current one first, then each new one. */
    fun roomAuthStateFlow(): Flow<AuthStateType> = roomAuth.filterNotNull()

    @get:JvmName("roomConnectionStateProperty")
    val roomConnectionState: ConnectionStateType
        get() = roomConnection.value

    fun getRoomConnectionState(): ConnectionStateType = roomConnectionState

    /** The room link's connection: the current state first, then each change. */
    fun roomConnectionStateFlow(): Flow<ConnectionStateType> = roomConnection

    @Volatile
    @get:JvmName("isInSDKPageProperty")
    var isInSDKPage: Boolean = false
        private set

    fun isInSDKPage(): Boolean = isInSDKPage

    fun init(app: Application, initConfig: InitConfig) {
        MajlisCoreInternal.application = app
        MajlisConfig.init(app, initConfig)
    }

    /**
     * Logs [login]'s user in: keeps the session's values and opens both links, which stay up (and
     * come back after a drop) until [disconnect]. A refused token reaches [onError].
     */
    fun connect(app: Application, login: LoginResultModel, onError: (ConnectErrorType) -> Unit) {
        MajlisCoreInternal.application = app
        MajlisCoreInternal.connectErrorListener = onError
        disconnect()
        MajlisConfig.loginUserInfo = login
        MajlisConfig.userId = login.userInfo.userId
        MajlisConfig.showId = login.userInfo.showId
        MajlisConfig.userName = login.userInfo.name
        MajlisConfig.avatarUrl = login.userInfo.avatarUrl
        MajlisConfig.token = login.token.orEmpty()
        // the voice engine the login names, for the rooms' voice and music
        login.rtcResultModel?.firstOrNull { it.appId.isNotEmpty() }?.let { rtc ->
            RTCSdk.init(RTCConfig.Builder().apply {
                if (rtc.type == LoginRtcResultModel.RTC_AGORA) agoraAppKey = rtc.appId else tencentAppId = rtc.appId.toIntOrNull() ?: 0
            }.build())
        }

        MajlisCoreNetService.create()
        val room = MajlisCoreNetService.roomNetService!!
        val chat = MajlisCoreNetService.chatNetService!!
        NotificationPublisher.init()
        linkJobs = listOf(follow(room, roomAuth, onError), follow(chat, chatAuth, onError))
        room.connect(MajlisConfig.roomSocketBaseUrl) { auth() }
        chat.connect(MajlisConfig.imSocketBaseUrl) { MajlisCoreEngine.userEngine.childChatEngine.chatLinkAuth(auth()) }
        MajlisCoreEngine.userEngine.login(app, login.userInfo.userId, MajlisConfig.isLoggable)
        MajlisConfig.supportedLanguages = MajlisLanguageUtils.getSupportedLanguages(login.supportedLanguageList.orEmpty(), login.defaultLanguageType.orEmpty())
    }

    fun disconnect() {
        linkJobs.forEach { it.cancel() }
        linkJobs = emptyList()
        NotificationPublisher.destroy()
        MajlisCoreNetService.destroy()
        roomAuth.value = null
        chatAuth.value = null
        roomConnection.value = ConnectionStateType.DISCONNECTED
    }

    /** The session's links are up or coming up (requests made meanwhile wait for them). */
    fun isConnected(): Boolean = linkJobs.isNotEmpty()

    fun openSdkPage(activity: Activity, config: OpenSdkPageConfig) {
        MajlisConfig.operateType = config.operateType
        isInSDKPage = true
    }

    fun closeSdkPage() {
        isInSDKPage = false
    }

    /**
     * Finishes the purchases the channel has paid but the server has not confirmed: each one the
     * channel answers as paid is confirmed with the server, which credits it. [tag] names the caller.
     */
    fun processHistoryPurchases(tag: String) {
        val processor = PayGeneralProcessor.payProcessor ?: return
        logD(MajlisCore::class.java.simpleName) { tag }
        scope.launch {
            processor.handleHistoryPurchases(
                successCallback = { code, orderId, result ->
                    if (code == CODE_PAY_SUCCEEDED && orderId.isNotEmpty()) {
                        MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.UNKNOWN)
                            .confirmTradeOrder(processor.payType(), orderId, result)
                    }
                },
                failCallback = {},
                reportPayError = { _, _ -> },
                reportPaySuccess = { _, _ -> }
            )
        }
    }

    /**
     * The developer's stand-in for the host's own login: registers or finds the host user
     * [appUid] at [MajlisConfig.httpBaseUrl] and gives the login data the host would hand to
     * the SDK.
     */
    suspend fun mockHostLogin(
        appId: Int,
        appLanguage: Int,
        appUid: String,
        deviceId: String,
        deviceIp: String,
        version: String,
        onResult: (LoginResultModel?) -> Unit,
        onFail: (code: Int, msg: String) -> Unit
    ) {
        val request = HttpApiWebProto.MockUserRegisterOrLoginReq.newBuilder()
            .setEnv(MajlisConfig.envType.value)
            .setAppId(appId)
            .setAppLanguage(appLanguage)
            .setAppUid(appUid)
            .setDeviceId(deviceId)
            .setDeviceIp(deviceIp)
            .setVersion(version)
            .build()
        val resp = runCatchingException {
            MajlisCoreNetService.hostHttpApi(MajlisConfig.httpBaseUrl).mockRegisterOrLogin(request)!!
        }
        val response = Response.createFrom(resp, resp.data?.let { LoginResultModel(it) })
        if (response.isSuccess) onResult(response.data) else onFail(response.code, response.message)
    }

    private fun auth(): Auth = Auth.newBuilder()
        .setUid(MajlisConfig.userId)
        .setToken(MajlisConfig.token)
        .setDeviceNo(MajlisConfig.deviceId)
        .setLanguage(MajlisConfig.showLanguage.value)
        .setAppId(MajlisConfig.appId)
        .setVersionStr(MajlisConfig.appVersion)
        .build()

    /** Mirrors a link's state into its auth state (and, for the room link, its connection state). */
    private fun follow(
        link: LongLinkNetService,
        auth: MutableStateFlow<AuthStateType?>,
        onError: (ConnectErrorType) -> Unit
    ): Job = link.state.onEach { state ->
        auth.value = when (state) {
            LinkState.CONNECTED -> AuthStateType.CONNECTED
            LinkState.RE_CONNECTED -> AuthStateType.RE_CONNECTED
            else -> null
        }
        if (link === MajlisCoreNetService.roomNetService) {
            roomConnection.value = when (state) {
                LinkState.CONNECTED, LinkState.RE_CONNECTED -> ConnectionStateType.CONNECTED
                LinkState.CONNECTING -> ConnectionStateType.CONNECTING
                else -> ConnectionStateType.DISCONNECTED
            }
        }
        if (state == LinkState.AUTH_FAILED) onError(ConnectErrorType.TOKEN_WRONG)
    }.launchIn(scope)
}
