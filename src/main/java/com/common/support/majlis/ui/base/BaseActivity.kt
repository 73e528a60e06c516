/*
 * Base activity for the SDK's pages: it applies the language setting, runs subclass setup and
 * teardown inside guarded hooks, and reacts to global notification events and system flows. When
 * an instance is created while the SDK page flag is off, it reports the event, finishes itself and
 * relaunches the host app's launcher activity. Observers registered in onCreate let other pages
 * finish this one, and send block, forbid and level-up events only to the activity on top of the
 * stack. The class also owns the keep-screen-on flag, the room notification handler and a lazily
 * created loading helper.
 */
package com.common.support.majlis.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.SystemBlockUserModel
import com.common.support.majlis.core.data.notification.SystemForbidModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.utils.stackTraceToStringSafely
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.UserLevelUpgradeDialog
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.RoomMaximizeNotificationHandler
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.header.PageHeader
import com.common.support.utils.LocaleUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.color
import com.common.support.utils.dimenInt
import ijiami_SDK_Auth.s.s.s

open class BaseActivity : AppCompatActivity() {

    /**
     * Uses the runtime class name, so each subclass logs and reports under its own name.
     */
    val logTag: String = javaClass.simpleName

    /**
     * Created on the first showLoading call and released in finish; while it is null,
     * dismissLoading does nothing.
     */
    private var loadingHelper: LoadingHelper? = null

    /**
     * Read after onCreateSafely returns, so a subclass can set it to false there to keep the
     * window background.
     */
    var isSetWindow = true

    /**
     * True only when onCreate set the screen-on flag, so onDestroy clears the flag only if this
     * instance added it.
     */
    private var needKeepWakeUp: Boolean = false

    /**
     * The delegate is kept as its own field so onDestroySafely can check isInitialized without
     * creating the handler.
     */
    private val roomNotificationHandlerDelegate = lazy {
        RoomMaximizeNotificationHandler(this)
    }

    internal val roomNotificationHandler by roomNotificationHandlerDelegate

    /**
     * The language-updated context must be attached here, before any resources load. If the SDK
     * page flag is off, the event is reported anyway; the finish and relaunch with CLEAR_TOP
     * happen only when the package has a launch intent.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.updateLanguage(newBase))

        // Outside SDK pages, relaunch the host app from its launcher activity
        if (!MajlisCore.isInSDKPage) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.ACTIVITY, s.d(byteArrayOf(), ""), logTag)
            packageManager.getLaunchIntentForPackage(packageName)?.also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                super.finish()
                newBase?.startActivity(it)
            }
        }
    }

    /**
     * Applies the language to both the application and this activity, so a system configuration
     * change cannot bring back the device locale inside SDK pages.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized()) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
    }

    /**
     * Final so the guarded setup order holds. Outside SDK pages only super runs, because
     * attachBaseContext has already finished the activity. Subclasses put their setup in
     * onCreateSafely instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized()) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
        if (!MajlisCore.isInSDKPage) {
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)

        JumpUtil.resetCanClickExit()

        // The screen stays on only while a room exists and its minimized window is not showing.
        if (MajlisCoreEngine.isRoomExists && !MajlisUIInternal.isMinimizeShowing) {
            needKeepWakeUp = true
            keepWakeUp()
        }

        try {
            SystemBarUtil.fullScreenForActivity(window)
            // The system can show the bars again, so full screen is applied again on every
            // visibility change.
            window.decorView.setOnSystemUiVisibilityChangeListener {
                SystemBarUtil.fullScreenForActivity(window)
            }
            // Observers are registered before subclass setup, so events published during
            // onCreateSafely are already handled.
            initObserver()
            onCreateSafely(savedInstanceState)

            if (isSetWindow) {
                window.setBackgroundDrawable(null)
            }
        } catch (e: Exception) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.ACTIVITY, s.d(byteArrayOf(), ""), e.stackTraceToStringSafely())
            finish()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    @CallSuper
    open fun onCreateSafely(savedInstanceState: Bundle?) {

    }

    /**
     * Runs before super.onDestroy; exceptions from it are caught and reported in beforeDestroy.
     */
    open fun onBeforeDestroySafely() {

    }

    /**
     * Runs after super.onDestroy. The room handler is destroyed only if something used it, which
     * avoids creating it just to tear it down.
     */
    @CallSuper
    open fun onDestroySafely() {
        if (roomNotificationHandlerDelegate.isInitialized()) {
            roomNotificationHandler.destroy()
        }
    }

    /**
     * Order: clear the screen-on flag, run the guarded pre-destroy hook, run the platform destroy,
     * then run the subclass cleanup.
     */
    final override fun onDestroy() {
        if (needKeepWakeUp) {
            stopWakeUp()
        }
        beforeDestroy()
        super.onDestroy()
        onDestroySafely()
    }

    private fun beforeDestroy() {
        try {
            onBeforeDestroySafely()
        } catch (e: Exception) {
            // The exception message goes in the report, or an empty string when the message is
            // null.
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(CustomExceptionType.CHAT, logTag + s.d(byteArrayOf(), ""), e.message
                    ?: "")
        }
    }

    fun keepWakeUp() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun stopWakeUp() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Every page finishes on FINISH_ALL_ACTIVITY, and every page except the main tab finishes on
     * the EXCEPT_MAINTAB event. Only the main tab subscribes to FINISH_ALL_ROOM_ACTIVITY, pinned
     * to the bottom.
     */
    private fun initObserver() {
        NotificationPublisher.apply {
            this@BaseActivity.observe(subscribe<Unit>(NotificationEvent.FINISH_ALL_ACTIVITY, 0)) {
                finish()
            }
            if (this@BaseActivity !is MainTabActivity) {
                this@BaseActivity.observe(subscribe<Unit>(NotificationEvent.FINISH_ALL_ACTIVITY_EXCEPT_MAINTAB, 0)) {
                    finish()
                }
            }
            if (this@BaseActivity is MainTabActivity) {
                // Payloads that are not SystemBlockUserModel are ignored. The dialog waits for the
                // last live page's onResume; a lifecycle that is already resumed receives onResume
                // as soon as the observer is added.
                this@BaseActivity.observe(subscribe<Any>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY, pinToBottom = true)) { model ->
                    val blockUserModel = model as? SystemBlockUserModel
                    blockUserModel ?: return@observe
                    val lastLiveBaseActivity = MajlisUIInternal.lastLiveBaseActivity
                    lastLiveBaseActivity ?: return@observe
                    logD(logTag) {
                        "$lastLiveBaseActivity ${lastLiveBaseActivity.isFinishing} ${lastLiveBaseActivity.isDestroyed}"
                    }
                    // Show the block dialog once the last live page is back in front
                    lastLiveBaseActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {

                        override fun onResume(owner: LifecycleOwner) {
                            super.onResume(owner)
                            handleSystemBlock(lastLiveBaseActivity, blockUserModel)
                        }
                    })
                }
            }
        }

        MajlisCoreEngine.run {
            // The system engine is bound to this activity's lifecycle, so its flows follow this
            // page.
            val systemEngine = createSystemEngine(lifecycle)
            this@BaseActivity.observe(systemEngine.systemBlockUserFlow()
            ) {
                // Every live page collects these flows, but only the stack-top page acts, so each
                // event leads to at most one publish or dialog.
                if (MajlisUIInternal.stackTopBaseActivity != this@BaseActivity) {
                    return@observe
                }
                // The block is forwarded as an event that only the main tab handles, and the main
                // tab then shows the dialog on the last live page.
                NotificationPublisher.publishNotification(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY, it)
            }
            this@BaseActivity.observe(systemEngine.systemForbidFlow()
            ) {
                if (MajlisUIInternal.stackTopBaseActivity != this@BaseActivity) {
                    return@observe
                }
                handleSystemForbid(it)
            }
            this@BaseActivity.observe(systemEngine.userLevelUpgradeModelFlow()
            ) {
                if (MajlisUIInternal.stackTopBaseActivity != this@BaseActivity) {
                    return@observe
                }
                UserLevelUpgradeDialog.show(this@BaseActivity, it)
            }
            // Uses the same condition as the screen-on flag in onCreate.
            if (isRoomExists && !MajlisUIInternal.isMinimizeShowing) {
                roomNotificationHandler.start()
            }
        }
    }

    /**
     * Only the first reason is used, and nothing is shown unless it contains the placeholder.
     * Example: the reason "Muted until P", with P as the placeholder, becomes "Muted until " plus
     * the local expiry text, and the color span runs from index 12 to 12 plus that text's length.
     * The string and color are resolved from this activity, but the dialog shows on the given one.
     */
    private fun handleSystemBlock(activity: BaseActivity, blockUserModel: SystemBlockUserModel) {
        if (blockUserModel.reasonList.isEmpty()) {
            return
        }
        val reason = blockUserModel.reasonList[0].reason
        val expireTime = MajlisDateUtils.utcToLocal(blockUserModel.expireAt)
        val placeholder = getString(R.string.majlis_common_placeholder)
        if (!reason.contains(placeholder)) {
            return
        }
        val str = reason.replace(placeholder, expireTime)
        val sStr = SpannableString(str)
        sStr.setSpan(ForegroundColorSpan(color(R.color.majlis_FC36)), str.indexOf(expireTime), str
                .indexOf(expireTime) + expireTime.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        activity.showSystemBlockDialog(sStr)
    }

    /**
     * Same placeholder rule as a block, but it shows plain text in a TipsDialog on this activity,
     * and the OK button's callback is empty.
     */
    private fun handleSystemForbid(systemForbidModel: SystemForbidModel) {
        if (systemForbidModel.reasonList.isEmpty()) {
            return
        }
        val reason = systemForbidModel.reasonList[0].reason
        val expireTime = MajlisDateUtils.utcToLocal(systemForbidModel.expireAt)
        val placeholder = getString(R.string.majlis_common_placeholder)
        if (!reason.contains(placeholder)) {
            return
        }
        val str = reason.replace(placeholder, expireTime)
        TipsDialog.Builder()
                .setContent(str)
                .setOkBtn {

                }.buildAndShow(this@BaseActivity)
    }

    /**
     * Does nothing without a room engine. Reconnection is attempted only in the DISCONNECTED
     * state, and this call creates the room handler if it does not exist yet.
     */
    fun checkNetworkInRoom() {
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine == null) {
            return
        }
        if (MajlisCore.roomConnectionState == ConnectionStateType.DISCONNECTED) {
            roomNotificationHandler.handleReconnection(roomEngine)
        }
    }

    /**
     * The loading helper is released on every finish path, including finishes triggered by
     * notifications.
     */
    override fun finish() {
        super.finish()
        loadingHelper?.destroy()
        loadingHelper = null
    }

    /**
     * Reuses one helper per activity and creates it on first use.
     */
    fun showLoading(message: String = "", isCancelable: Boolean = false,
                    isFullScreen: Boolean = false) {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(this)
        }
        loadingHelper?.showLoading(message, isCancelable, isFullScreen)
    }

    /**
     * Places the loading view below the header. The offset is the page header's total height plus
     * the status bar height.
     */
    fun showLoadingUnderHsionBar(viewGroup: ViewGroup, message: String = "",
                                 isCancelable: Boolean = false) {
        showLoading(viewGroup, message,
                dimenInt(R.dimen.majlis_page_header_total_height) + ScreenUtils.getStatusBarHeight(),
                isCancelable)
    }

    fun dismissLoading() {
        loadingHelper?.dismissLoading()
    }

    fun dismissLoading(viewGroup: ViewGroup) {
        loadingHelper?.dismissLoading(viewGroup)
    }

    /**
     * The header's default action closes the page.
     */
    fun initDefaultTitle(titleRes: Int) {
        initDefaultTitle(titleRes) {
            finish()
        }
    }

    /**
     * Does nothing if the layout has no majlis_page_header view.
     */
    fun initDefaultTitle(titleRes: Int, defaultCallback: () -> Unit) {
        val pageHeader: PageHeader? = findViewById(R.id.majlis_page_header)
        pageHeader?.apply {
            setTitle(titleRes)
            showDefault {
                defaultCallback.invoke()
            }
        }
    }

    /**
     * Shows loading inside the given container, shifted down by topOffset pixels, and shares the
     * same helper as the full-window variant.
     */
    fun showLoading(viewGroup: ViewGroup, message: String = "", topOffset: Int = 0, isCancelable: Boolean = false) {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(this)
        }
        loadingHelper?.showLoading(viewGroup, message, topOffset, isCancelable)
    }

}
