/*
 * Serves as the UI entry point that the host app drives, holding the state these calls share: the
 * Application, a page-wide coroutine scope, a one-time setup flag, and the activity and
 * click-sound managers. init stores the Application and sets up process-wide helpers. connect
 * registers the host callback. openSdkPage builds the page scope, starts account and network
 * watchers, and runs one-time setup on the first open. closeSdkPage and disconnect tear this down
 * in a fixed order. Room minimizing and the enter, close and room-operation listeners are
 * delegated, so onEnter, onClose and clearCloseListeners run in those implementations.
 */
package com.common.support.majlis.ui

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import androidx.annotation.MainThread
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectInit
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.base.showSystemBlockDialog
import com.common.support.majlis.ui.initializer.ActivityManager
import com.common.support.majlis.ui.initializer.AlphaVideoInitializer
import com.common.support.majlis.ui.initializer.RoomShareNotificationInitializer
import com.common.support.majlis.ui.initializer.WebBrowserInitializer
import com.common.support.majlis.ui.listener.CloseSdkPageListener
import com.common.support.majlis.ui.listener.CloseSdkPageListenerImpl
import com.common.support.majlis.ui.listener.EnterSdkPageListener
import com.common.support.majlis.ui.listener.EnterSdkPageListenerImpl
import com.common.support.majlis.ui.listener.OperateRoomListener
import com.common.support.majlis.ui.listener.OperateRoomListenerImpl
import com.common.support.majlis.ui.maintab.LocaleChangeReceiver
import com.common.support.majlis.ui.music.ClickSoundManager
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.preview.MajlisImagePreviewLoader
import com.common.support.majlis.ui.room.minimize.RoomMinimize
import com.common.support.majlis.ui.room.minimize.RoomMinimizeImpl
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.utils.MMKVManager
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.MajlisSpecialResourceUtils
import com.common.support.majlis.ui.utils.SVGAUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.crash.CrashHallUtils
import com.common.support.majlis.ui.utils.crash.CrashHandler
import com.common.support.majlis.ui.utils.crash.CrashUtils
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.refresh.MajlisRefreshComponent
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.LocaleUtil
import com.common.support.utils.LooperUtils
import com.common.support.utils.NetworkUtils
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.toastRes
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.norrira.support.common.util.string
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import l0.a_2

/***
 * 使用者在 Application.onCreate 后调用 init、connect
 * 在 Activity 使用 openSdkPage 进入sdk 页面
 * 第一次openSdkPage时将进行一次性初始化
 */
internal object MajlisUIInternal : RoomMinimize by RoomMinimizeImpl(),
    OperateRoomListener by OperateRoomListenerImpl(),
    CloseSdkPageListener by CloseSdkPageListenerImpl(),
    EnterSdkPageListener by EnterSdkPageListenerImpl() {


    /**
     * Tag attached to every custom log entry this object posts through the core engine's exception
     * engine.
     */
    private val logTag = MajlisUIInternal::class.java.simpleName

    private val activityManager = ActivityManager()
    private val clickSoundManager = ClickSoundManager()
    /**
     * Only openSdkPageInitOnce sets this true, and only disconnect sets it back to false;
     * closeSdkPage leaves it alone, so reopening after a plain close skips the one-time setup.
     */
    private var isOnceInitialized = AtomicBoolean(false)

    /**
     * Built on first access, which happens when init registers it.
     */
    private val localeChangeReceiver by lazy { LocaleChangeReceiver() }

    /**
     * Registers the same callback object as both a close listener and an enter listener. A null
     * callback is passed through unchanged.
     */
    private fun handleExporter(callback: MajlisKitCallback?) {
        addCloseListener(callback, false)
        addEnterListener(callback, false)
    }

    /**
     * 打开Sdk页面时的 会进行一次初始化
     */
    private fun openSdkPageInitOnce(activity: Activity) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // On the second and later opens this only logs and returns, so none of the steps below run
        // again until disconnect clears the flag.
        if (isOnceInitialized.get()) {
            MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
            return
        }
        // The flag is set before the setup steps run.
        isOnceInitialized.set(true)
        //进入sdk 的一次性初始化
        LocaleUtil.init(MajlisConfig.showLanguage.code)
        // These steps read application, so init must already have run or the lateinit read throws.
        SVGAUtil.init(application)
        MajlisImageUploadUtils.initImageSelect(application)
        WebBrowserInitializer().init()
        MajlisSpecialResourceUtils.preload(application)
        AlphaVideoInitializer().init()
        // The refresh and report run later from the looper's idle handler, not before this method
        // returns.
        LooperUtils.addIdleHandler { //CPU空闲时才进行执行
            CountryInfoUtil.refreshRemoteData()
            CrashHallUtils.reportHallContentWhenSdkOpen()
        }
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * Reached here only from closeSdkPage. It clears crash data and notification subscribers, then
     * tears down minimize state, room-operation listeners, the activity and sound managers and
     * share notifications.
     */
    private fun release() {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        CrashUtils.clear()
        NotificationPublisher.clear()
        destroyMinimizeManager()
        removeOperateRoomListeners()
        activityManager.release()
        clickSoundManager.release()
        RoomShareNotificationManager.destroy()
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }


    /**
     * Assigned only by init. Reading it earlier throws UninitializedPropertyAccessException, so
     * callers that may run first should use isInitialized or applicationOrNull.
     */
    lateinit var application: Application
        private set

    fun isInitialized(): Boolean {
        return ::application.isInitialized
    }

    /**
     * Null-safe view of application that avoids the lateinit exception before init.
     */
    val applicationOrNull: Application?
        get() {
            return if (isInitialized()) application else null
        }

    fun isOnceInit(): Boolean {
        return isOnceInitialized.get()
    }

    fun isConnected(): Boolean {
        return MajlisCore.isConnected()
    }

    /**
     * sdk页面全局协程作用域
     * sdk页面打开后初始化 关闭时取消
     */
    lateinit var inSdkPageGlobalScope: CoroutineScope
        private set

    /**
     * Order matters here. The page scope is cancelled first so the watchers cannot call disconnect
     * again mid-close. Then every activity is told to finish, local state is released, the core is
     * told the page closed, and close listeners get the type and bundle.
     */
    fun closeSdkPage(type: CloseSdkPageType, bundle: Bundle? = null) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // The guard covers a close (for example from disconnect) that happens before openSdkPage
        // has ever created the scope.
        if (::inSdkPageGlobalScope.isInitialized) {
            inSdkPageGlobalScope.cancel()
        }
        //通过通知 关闭所有ac
        NotificationPublisher.publishNotification(
            NotificationEvent.FINISH_ALL_ACTIVITY,
            Unit
        )
        release()
        MajlisCore.closeSdkPage()
        // onClose is delegated to CloseSdkPageListenerImpl and receives the caller's bundle, which
        // may be null.
        this.onClose(type, bundle)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    fun connect(callback: MajlisKitCallback?) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // SVGA logging follows the same loggable switch that init passes to the crash handler.
        SVGALogger.setLogEnabled(MajlisConfig.isLoggable)
        handleExporter(callback)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    fun disconnect(type: DisconnectType) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), "") + type)
        // Clearing the flag here is what makes the next openSdkPage repeat the one-time setup.
        isOnceInitialized.set(false)
        // Several reasons collapse into one close type. For example, TOKEN_DELETE, TOKEN_EXPIRED
        // and HTTPS_TOKEN_EXPIRED all become CloseSdkPageType.TOKEN_EXPIRED.
        val sdkType = when (type) {
            DisconnectType.TOKEN_DELETE -> {
                CloseSdkPageType.TOKEN_EXPIRED
            }
            DisconnectType.TOKEN_EXPIRED -> {
                CloseSdkPageType.TOKEN_EXPIRED
            }
            DisconnectType.TOKEN_WRONG -> {
                CloseSdkPageType.TOKEN_WRONG
            }
            DisconnectType.APP_REASON -> {
                CloseSdkPageType.APP_REASON
            }
            DisconnectType.SYSTEM_BLOCK -> {
                CloseSdkPageType.SYSTEM_BLOCK
            }
            DisconnectType.NORMAL -> {
                CloseSdkPageType.NORMAL
            }
            DisconnectType.HTTPS_TOKEN_EXPIRED -> {
                CloseSdkPageType.TOKEN_EXPIRED
            }
            DisconnectType.ACCOUNT_DELETED -> {
                CloseSdkPageType.ACCOUNT_DELETED
            }
        }
        // The user gets feedback only when an SDK page is showing and the reason maps to a token
        // error. Every other case closes at once.
        if (MajlisCore.isInSDKPage()) {
            if (sdkType == CloseSdkPageType.TOKEN_WRONG
                || sdkType == CloseSdkPageType.TOKEN_EXPIRED
            ) {
                // An HTTPS expiry shows only a toast and closes immediately, with no dialog to
                // confirm.
                if (type == DisconnectType.HTTPS_TOKEN_EXPIRED) {
                    toastRes(R.string.majlis_token_expired)
                    closeSdkPage(sdkType)
                    clearCloseListeners()
                } else {
                    // The dialog waits until the top BaseActivity is resumed, and closing happens
                    // only when the user confirms. TOKEN_WRONG and TOKEN_EXPIRED show the
                    // another-login text, while TOKEN_DELETE and HTTPS_TOKEN_EXPIRED show the
                    // token-expired text.
                    stackTopBaseActivity?.let {
                        it.lifecycleScope.launchWhenResumed {
                            TipsDialog.Builder()
                                .setCheckDisconnect(false)
                                .setCloseBtn(false)
                                .setContent(
                                    when (type) {
                                        DisconnectType.TOKEN_WRONG -> string(R.string.majlis_another_login)
                                        DisconnectType.TOKEN_EXPIRED -> string(R.string.majlis_another_login)
                                        DisconnectType.TOKEN_DELETE -> string(R.string.majlis_token_expired)
                                        else -> string(R.string.majlis_token_expired)
                                    }
                                )
                                .setConfirmBtn {
                                    closeSdkPage(sdkType)
                                    clearCloseListeners()
                                }
                                .buildAndShow(it)
                        }
                    }
                        ?: kotlin.run {
                            //如果为空 直接关闭
                            closeSdkPage(sdkType)
                            clearCloseListeners()
                        }
                }
            } else {
                closeSdkPage(sdkType)
                clearCloseListeners()
            }
        } else {
            closeSdkPage(sdkType)
            clearCloseListeners()
        }
        // This runs as soon as the branches above return. In the dialog path the core is therefore
        // disconnected before the user confirms and the page closes.
        MajlisCore.disconnect()
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), "") + type)
    }

    /**
     * When a room exists, the room engine is destroyed and disconnect runs on the UI thread from
     * the logout callback. If destroy or logout throws, the exception is only logged and
     * disconnect is not reached from here.
     */
    fun disconnectRoomExists(type: DisconnectType) {
        if (MajlisCoreEngine.isRoomExists()) {
            try {
                MajlisCoreEngine.roomEngine?.destroy()
                MajlisCoreEngine.manageRoomEngine.logout {
                    runOnUiThread {
                        disconnect(type)
                    }
                }
            } catch (e: Exception) {
                s.d(byteArrayOf(), "").logE(e)
            }
        } else {
            disconnect(type)
        }
    }

    /**
     * Reading stackTopBaseActivity and launching lifecycle work assume the main thread.
     */
    @MainThread
    fun openSdkPage(activity: Activity) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // A fresh scope is built on every open and replaces the reference. SupervisorJob keeps a
        // failure in one watcher from cancelling the other, and both run on IO.
        inSdkPageGlobalScope = CoroutineScope(
            SupervisorJob() +
                    Dispatchers.IO
                    + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
        )
        //只需要在进入sdk页面后处理被踢的逻辑
        inSdkPageGlobalScope.launch {
            // Any emission means the account was deleted. The resulting disconnect calls
            // closeSdkPage, which cancels this same scope.
            MajlisCoreEngine.userEngine.myAccountDeletedFlowImpl().flowOn(Dispatchers.IO)
                .collectLatest {
                    disconnect(DisconnectType.ACCOUNT_DELETED)
                }
        }
        //监听网络链接成功
        inSdkPageGlobalScope.launch {
            // collectLatest cancels an in-flight check when a newer network status arrives.
            NetworkUtils.netStatusLiveData.asFlow()
                .filterNotNull()
                .collectLatest {
                    // Offline statuses are ignored, so the check runs only on transitions to a
                    // connected state.
                    if (!it.isConnected()) {
                        return@collectLatest
                    }
                    // If two connected statuses arrive 300 ms apart, the first is cancelled during
                    // this delay and only the second requests the account status.
                    delay(500)
                    val accountStatusResponse = MajlisCoreEngine.userEngine.requestMyAccountStatus()
                    // A failed request or missing data ends this round silently. The next
                    // connected status tries again.
                    if (!accountStatusResponse.isSuccess) {
                        return@collectLatest
                    }
                    val accountStatus = accountStatusResponse.data
                    if (accountStatus == null) {
                        return@collectLatest
                    }
                    // The frozen-balance status is updated only when basic info is already loaded.
                    MajlisCoreEngine.userEngine.myBasicInfo
                        ?.updateUserFrozenBalanceStatus(accountStatus.frozenBalanceStatus)
                    // A block dialog is shown only if a BaseActivity is on top. Otherwise the
                    // block result is dropped for this round.
                    if (accountStatus.isBlock) {
                        stackTopBaseActivity?.apply {
                            showSystemBlockDialog(SpannableString.valueOf(accountStatus.blockReason))
                        }
                    }
                }
        }

        // Per-open setup runs on every call and comes before the once-only setup, which may return
        // early.
        activityManager.init()
        clickSoundManager.init(application)
        RoomShareNotificationInitializer().init(activity)
        openSdkPageInitOnce(activity)
        // Enter listeners are notified with a null argument after all setup is done.
        onEnter(null)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    /**
     * 初始化操作
     */
    fun init(application: Application) {
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
        // This must be assigned first, because isInitialized, applicationOrNull and the open-time
        // setup all read it.
        this.application = application
        val filter = IntentFilter(s.d(byteArrayOf(), ""))
        // The receiver is registered on the Application, so it is not tied to any SDK activity.
        application.registerReceiver(localeChangeReceiver, filter)
        MajlisRefreshComponent.init() //下拉更新组件初始化
        // The effect defaults use a font from resources and a 1 dp stroke converted for the
        // current density.
        EffectInit.setLoggable(false)
            .setDefaultTypeface(ResourcesCompat.getFont(application, R.font.majlis_default))
            .setDefaultStrokeSize(1F.getDP())
        MMKVManager.init(application)
        a_2.a().c(MajlisImagePreviewLoader())
        c2.a_2.c(MajlisConfig.isLoggable)
        // The crash handler is installed with the same loggable flag as the other components.
        CrashHandler.getInstance().init(application, MajlisConfig.isLoggable)
        MajlisCoreEngine.customExceptionEngine.postCustomLogToBugly(logTag, s.d(byteArrayOf(), ""))
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////Activity机制////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Activity 使用机制 methods
     */
    val previousTopActivity: Activity?
        get() = activityManager.getPreviousTopActivity()

    /**
     * These getters read through to activityManager, which openSdkPage initializes and
     * closeSdkPage releases.
     */
    val stackTopActivity: Activity?
        get() = activityManager.getStackTopActivity()

    val lastLiveBaseActivity: BaseActivity?
        get() = activityManager.getLastLiveBaseActivity()

    /**
     * disconnect and the block-dialog check use this value; when it is null they fall back to
     * closing directly or skip the dialog.
     */
    val stackTopBaseActivity: BaseActivity?
        get() = activityManager.getStackTopBaseActivity()


    fun isMainTabActivityExists(): Boolean {
        return activityManager.isMainTabActivityExists()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////Sound机制////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun playClickSound() {
        // Plays through the manager that openSdkPage initializes with the Application.
        clickSoundManager.play()
    }
}
