/*
 * Serves as the host app's entry point to the SDK. init sets up the utility, crash-reporting,
 * core, pay and UI modules for an Application. open then parses the host's login JSON, checks it
 * field by field, configures the environment, connects pay, core and UI, and launches the hall
 * screen. A failed check in open is reported through onErrorWrapper with an ErrorType and returns
 * before connectState or any environment is touched. The shared atomic connectState follows the
 * session: open moves it to CONNECTING and then CONNECTED, and close tears down pay and rooms only
 * when it reads CONNECTED, ending at DISCONNECTED.
 */
package com.common.support.majlis.ui

import com.common.support.utils.Utils
import android.app.Activity
import android.app.Application
import androidx.annotation.Keep
import com.common.support.majlis.config.HallChatOperateType
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.OpenSdkPageConfig
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ConnectErrorType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.pay.MajlisPaySDK
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.utils.BuglyUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.uikit.MajlisUIKit
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.zeus.Zeus
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Keep
object MajlisKit {

    /**
     * Tag used by every logD call and every Bugly custom log posted from this object.
     */
    private val logTag = MajlisKit::class.java.simpleName

    /**
     * 未连接
     */
    private const val DISCONNECTED = 0

    /**
     * 连接中
     */
    private const val CONNECTING = 1

    /**
     * 已连接
     */
    private const val CONNECTED = 2

    /**
     * 断开连接中
     */
    private const val DISCONNECTING = 3

    /**
     * 连接状态，线程安全
     */
    private val connectState = AtomicInteger(DISCONNECTED)

    /**
     * Opens a one-to-one chat with the given user by wrapping the id in a FriendModel and passing
     * the SINGLE conversation type.
     */
    private fun goToChatDetail(activity: Activity, userId: Long) {
        ChatDetailActivity.start(activity, ChatConvType.SINGLE.value, FriendModel(userId))
    }

    /**
     * Logs the error type and message before forwarding them to the callback; with a null callback
     * the error is only logged.
     */
    private fun onErrorWrapper(callback: MajlisKitErrorCallback?, type: ErrorType, msg: String) {
        logD(logTag) { "${s.d(byteArrayOf(),"")}$type $msg" }
        callback?.onErrorListener(type, msg)
    }

    /**
     * Decides availability in two stages. A name equal to any of five fixed values, ignoring case,
     * returns false even when force is true. Otherwise the result is true if the channel is in
     * hitChannelList, equals one more fixed value, or force is set. For example, an unlisted name
     * with a channel absent from an empty list and force=false gives false.
     */
    @Keep
    fun canUseMajlis(
        name: String,
        channel: String,
        force: Boolean,
        hitChannelList: List<String>
    ): Boolean {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        if (name.equals(s.d(byteArrayOf(),""), true) ||
            name.equals(s.d(byteArrayOf(),""), true) ||
            name.equals(s.d(byteArrayOf(),""), true) ||
            name.equals(s.d(byteArrayOf(),""), true) ||
            name.equals(s.d(byteArrayOf(),""), true)
        ) {
            return false
        }
        // The match ignores case, and an empty hitChannelList never matches.
        val hitChannel = hitChannelList.any { it.equals(channel, true) }
        return hitChannel || channel.equals(s.d(byteArrayOf(),""), true) || force
    }

    /**
     * Bugly is set up before the first postCustomLogToBugly call. The internal UI layer is
     * initialised last, after core, pay and the UI kit.
     */
    @Keep
    fun init(app: Application, initConfig: InitConfig) {
        Utils.init(app)
        BuglyUtil.init(app)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        MajlisCore.init(app, initConfig)
        MajlisPaySDK.init(app, MajlisConfig.isLoggable)
        // A lambda is passed rather than a value, so the RTL check runs whenever the UI kit
        // invokes it, not once at init.
        MajlisUIKit.init(app) {
            isRtlLayout()
        }
        MajlisUIInternal.init(app)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    /**
     * 解析宿主登录信息并连接SDK，成功后打开大厅页
     *
     * @param activity 上下文
     * @param userInfoJson 用户信息Json
     * @param callback SDK回调
     * @param errorCallback 登录失败回调
     */
    @Keep
    fun open(
        activity: Activity,
        userInfoJson: String,
        callback: MajlisKitCallback?,
        errorCallback: MajlisKitErrorCallback?
    ) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        // A second call while an SDK page is shown is ignored without invoking errorCallback.
        if (isInSdkPage()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            return
        }

        // Any parse exception becomes null, so it is reported below as LOGIN_DATA_ERROR instead of
        // being thrown to the host.
        val loginData = try {
            GsonUtils.instance(false, emptyMap()).fromJson(userInfoJson, LoginResultModel::class.java)
        } catch (e: Exception) {
            null
        }
        // 登录Json含token，只记录长度
        logD(logTag) { "${s.d(byteArrayOf(),"")}${userInfoJson.length}" }

        if (loginData == null) {
            onErrorWrapper(errorCallback, ErrorType.LOGIN_DATA_ERROR, s.d(byteArrayOf(),""))
            return
        }

        // The checks run in a fixed order and stop at the first failure, so each call reports at
        // most one ErrorType. userId must be positive; for example, 0 gives USER_ID_ERROR.
        if (loginData.userInfo.userId <= 0) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            onErrorWrapper(errorCallback, ErrorType.USER_ID_ERROR, s.d(byteArrayOf(),""))
            return
        }

        // A null token and an empty token are treated the same and give TOKEN_EMPTY.
        if (loginData.token.isNullOrEmpty()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            onErrorWrapper(errorCallback, ErrorType.TOKEN_EMPTY, s.d(byteArrayOf(),""))
            return
        }

        // majlisEnv must lie in the inclusive range from EnvType.DEV.value to EnvType.PRE.value;
        // any value outside that range gives ENVIRONMENT_ERROR.
        if (loginData.majlisEnv !in EnvType.DEV.value..EnvType.PRE.value) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            onErrorWrapper(errorCallback, ErrorType.ENVIRONMENT_ERROR, s.d(byteArrayOf(),""))
            return
        }

        // The validity rule for the address set belongs to apiAddress.isValid; this method only
        // maps a false result to API_ADDRESS_INVALID.
        if (!loginData.apiAddress.isValid()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            onErrorWrapper(
                errorCallback,
                ErrorType.API_ADDRESS_INVALID,
                s.d(byteArrayOf(),"")
            )
            return
        }

        // At least one RTC entry must have a non-empty appId. A null or empty list, or a list in
        // which every appId is null or empty, fails with RTC_APP_ID_INVALID.
        if (loginData.rtcResultModel.isNullOrEmpty() || !loginData.rtcResultModel.any {
                !it.appId.isNullOrEmpty()
            }) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
            onErrorWrapper(
                errorCallback,
                ErrorType.RTC_APP_ID_INVALID,
                s.d(byteArrayOf(),"")
            )
            return
        }

        // This is set only after every check has passed, so a rejected login leaves connectState
        // unchanged.
        connectState.set(CONNECTING)

        // The env type and the HTTP, room socket and IM socket base URLs come from the login data
        // and are configured before any connect call below.
        MajlisConfig.initEnv(
            TypeConstructor.createEnvType(loginData.majlisEnv),
            loginData.apiAddress.httpBaseUrl,
            loginData.apiAddress.roomSocketBaseUrl,
            loginData.apiAddress.imSocketBaseUrl
        )

        // Bugly receives the same validated positive userId that is passed to the pay SDK on the
        // next lines.
        BuglyUtil.setUserId(loginData.userInfo.userId)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))

        MajlisPaySDK.connect(loginData.userInfo.userId)

        // The lambda handles connection errors. Each error is posted to Bugly, and the four token
        // errors map one-to-one to a DisconnectType passed to MajlisUIInternal.disconnect. Every
        // other error type is only reported.
        MajlisCore.connect(activity.application, loginData) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CONNECT, s.d(byteArrayOf(),""), "${s.d(byteArrayOf(),"")}$it")

            when (it) {
                ConnectErrorType.TOKEN_EXPIRED -> {
                    MajlisUIInternal.disconnect(DisconnectType.TOKEN_EXPIRED)
                }
                ConnectErrorType.HTTPS_TOKEN_EXPIRED -> {
                    MajlisUIInternal.disconnect(DisconnectType.HTTPS_TOKEN_EXPIRED)
                }
                ConnectErrorType.TOKEN_DELETE -> {
                    MajlisUIInternal.disconnect(DisconnectType.TOKEN_DELETE)
                }
                ConnectErrorType.TOKEN_WRONG -> {
                    MajlisUIInternal.disconnect(DisconnectType.TOKEN_WRONG)
                }
                else -> {}
            }
        }

        MajlisUIKit.connect(MajlisConfig.isLoggable)
        MajlisUIInternal.connect(callback)
        // The hall opens with both config flags set to true and a default HallChatOperateType.
        openRoomHallPage(
            activity,
            OpenSdkPageConfig(
                true,
                true,
                HallChatOperateType()
            )
        )

        // connectState records that open finished its calls, not the server link; isConnectSuccess
        // reads the room and chat auth states for that.
        connectState.set(CONNECTED)

        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    /**
     * 关闭SDK所有页面
     */
    @Keep
    fun closeSdkPage() {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        // Closes the pages with APP_REASON and leaves connectState as it is.
        MajlisUIInternal.closeSdkPage(CloseSdkPageType.APP_REASON)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    @Keep
    fun close() {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        // Any state other than CONNECTED, including CONNECTING and DISCONNECTING, is reported to
        // Bugly with its numeric value, and the call returns.
        if (connectState.get() != CONNECTED) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CONNECT, s.d(byteArrayOf(),""), "${s.d(byteArrayOf(),"")}${connectState.get()}")
            return
        }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        // DISCONNECTING covers the teardown, so a close that overlaps it sees a non-CONNECTED
        // state and returns early.
        connectState.set(DISCONNECTING)
        MajlisPaySDK.destroy()

        MajlisUIInternal.disconnectRoomExists(DisconnectType.APP_REASON)

        connectState.set(DISCONNECTED)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    @Keep
    fun isInSdkPage(): Boolean {
        // Reads the core's flag, which open also checks to ignore repeated calls.
        return MajlisCore.isInSDKPage
    }

    /**
     * 返回SDK是否能与服务器正常通信
     */
    @Keep
    fun isConnectSuccess(): Boolean {
        // Both the room link and the chat link must be CONNECTED or RE_CONNECTED; any other state
        // on either side gives false.
        val isRoomConnect = MajlisCore.roomAuthState == AuthStateType.CONNECTED ||
                MajlisCore.roomAuthState == AuthStateType.RE_CONNECTED
        val isImConnect = MajlisCore.chatAuthState == AuthStateType.CONNECTED ||
                MajlisCore.chatAuthState == AuthStateType.RE_CONNECTED
        return isRoomConnect && isImConnect
    }

    /**
     * 打开SDK页面并跳到大厅
     */
    @Keep
    fun openRoomHallPage(activity: Activity, openSdkPageConfig: OpenSdkPageConfig) {
        // Registers the SDK page with the core and the internal UI first, then starts the main tab
        // screen.
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))

        openSdkPage(activity, openSdkPageConfig)
        goToHall(activity)

        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    private fun openSdkPage(activity: Activity, openSdkPageConfig: OpenSdkPageConfig) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
        MajlisCore.openSdkPage(activity, openSdkPageConfig)
        MajlisUIInternal.openSdkPage(activity)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(),""))
    }

    private fun goToHall(activity: Activity) {
        // Starts MainTabActivity with index 0.
        MainTabActivity.start(activity, 0)
    }

    /**
     * 开发辅助，模拟宿主登录获取登录信息
     */
    fun mockHostLogin(
        app: Application,
        majlisEnvType: EnvType,
        httpBaseUrl: String,
        roomSocketBaseUrl: String,
        imSocketBaseUrl: String,
        appId: Int,
        appLanguage: Int,
        appUid: String,
        deviceId: String,
        deviceIp: String,
        version: String,
        result: (LoginResultModel) -> Unit,
        fail: (String) -> Unit
    ) {
        // An empty appUid fails at once, before any environment or Zeus setup.
        if (appUid.isEmpty()) {
            fail(s.d(byteArrayOf(),""))
            return
        }
        MajlisConfig.initEnv(

            majlisEnvType,
            httpBaseUrl,
            roomSocketBaseUrl,
            imSocketBaseUrl
        )
        // Zeus is initialised with the key held by MajlisConfig after the environment has been
        // configured.
        Zeus.init(app, MajlisConfig.zeusAppKey)

        // Each call creates a new scope with a SupervisorJob that is not stored, so the request
        // cannot be cancelled from here. Exceptions in the coroutine go to the supplied handler.
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(
                s.d(byteArrayOf(),""))
        ).launch(Dispatchers.IO) {
            MajlisCore.mockHostLogin(
                appId,
                appLanguage,
                appUid,
                deviceId,
                deviceIp,
                version,
                {
                    // A null model is dropped, so neither result nor fail runs in that case. On
                    // failure the code is ignored and only msg reaches fail.
                    it?.let(result)
                },
                { code, msg ->
                    fail(msg)
                }
            )
        }
    }

    /**
     * Delegates to the child chat engine of the user engine and returns its flow of system unread
     * counts.
     */
    fun querySystemUnreadCount(): Flow<Int> {
        return MajlisCoreEngine.userEngine.childChatEngine.querySystemUnreadCount()
    }
}
