/*
 * Shows a floating room view over other activities while a room is minimized, and tears it down
 * again. show() builds the view, keeps it behind a soft reference, registers activity lifecycle
 * callbacks and starts the notification handler. Each resumed activity then attaches the view
 * through YLMinimizeControl, gated by the canShow flag. destroy() undoes show() and cancels the
 * coroutine scope, so a manager is used once. closeOnClick() also exits the room, stops the
 * service and logs out.
 */
package com.common.support.majlis.ui.room.minimize

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.widget.minimize.RoomMinimizePopupView
import com.common.support.majlis.uikit.minimize.impl.YLMinimizeControl
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.DP
import com.common.support.utils.runOnUiThread

import ijiami_SDK_Auth.s.s.s

import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

// 管理房间最小化相关的逻辑
internal class RoomMinimizeManager {

    /**
     * This scope is shared with the notification handler, and once destroy() cancels it, nothing
     * new can run in it.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), "")))

    /**
     * This is set only by a show() that passed the room check, so destroy() needs such a show()
     * first.
     */
    private lateinit var floatViewRef: SoftReference<RoomMinimizePopupView>

    /**
     * Whether resumed activities may attach the floating view: show() sets it, and a RoomActivity
     * creation or destroy() clears it.
     */
    private var canShow = AtomicBoolean(false)

    /**
     * The value is 100 dp converted to pixels and is used as both the top and the bottom margin.
     */
    private val sTopBottomPadding = 100.DP.toFloat()

    /**
     * The handler is created lazily on first use, either by start() or by handleReconnection().
     */
    private val roomNotificationHandler by lazy {
        RoomMinimizeNotificationHandler(
            coroutineScope
        )
    }

    private val mDefaultActLifecycleListener: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // After a RoomActivity is created, later resumes no longer attach the view until
                // show() runs again.
                if (activity is RoomActivity) {
                    canShow.set(false)
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

                if (!canShow.get()) return

                // If the soft reference has been cleared, nothing is attached.
                val floatView = floatViewRef.get() ?: return

                // Every resumed activity gets the view attached, and the trailing block reopens
                // the room page.
                YLMinimizeControl.show(
                    activity,
                    floatView,
                    marginTop = sTopBottomPadding,
                    marginBottom = sTopBottomPadding
                ) {
                    if (!MajlisCore.isInSDKPage()) {
                        return@show
                    }
                    // The room page is opened only from a live FragmentActivity, and only when a
                    // room id is present.
                    if (!activity.isDestroyed && !activity.isFinishing && activity is FragmentActivity) {
                        val roomId = MajlisCoreEngine.roomEngine?.roomInfo?.roomId ?: return@show
                        JumpUtil.openRoomPage(activity, roomId, bundle = Bundle().apply {
                            putBoolean(s.d(byteArrayOf(), ""), true)
                        })
                    }
                }

            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }

    private fun createFloatView(
        application: Application,
        roomEngine: RoomEngine
    ): RoomMinimizePopupView {
        val view = RoomMinimizePopupView(application)
        view.setImage(roomEngine.roomInfo.imageUrl)
        // The close button goes through closeOnClick(), which ends the room as well as the view.
        view.setOnCloseListener {
            closeOnClick()
        }
        return view
    }

    fun show(application: Application) {

        // Without a room, the flag stays false and no callbacks are registered.
        if (!MajlisCoreEngine.isRoomExists()) return

        canShow.set(true)

        val roomEngine = MajlisCoreEngine.requireRoomEngine()
        val floatView = createFloatView(application, roomEngine)
        // The view appears only on the next activity resume, not on the activity that is current
        // now.
        floatViewRef = SoftReference(floatView)

        application.registerActivityLifecycleCallbacks(mDefaultActLifecycleListener)

        // 启动通知处理
        roomNotificationHandler.start()
    }

    fun closeOnClick() {
        // Teardown runs before the exit notification, service stop and logout, so the view cannot
        // reopen the room meanwhile.
        destroy()
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        RoomNotificationManager.stopService()
        MajlisCoreEngine.manageRoomEngine.logout()
    }

    fun destroy() {
        // The flag is cleared first, so a resume that races with teardown does not reattach the
        // view.
        canShow.set(false)

        floatViewRef.clear()
        // 不再观察Activity的生命周期
        MajlisUIInternal.application.unregisterActivityLifecycleCallbacks(mDefaultActLifecycleListener)
        // YLMinimizeControl.destroy() is run on the UI thread, whichever thread calls destroy().
        runOnUiThread {
            YLMinimizeControl.destroy()
        }
        // 取消协程，停止通知处理
        coroutineScope.cancel()
    }

    fun isShowing(): Boolean {
        // This reports the control's own state, not canShow.
        return YLMinimizeControl.isShowing()
    }

    /**
     * 在最小化的情况下，检查房间连接状态，已断开时交给通知处理器处理重连。
     */
    fun checkNetworkInRoom() {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        // Only DISCONNECTED hands off to the handler; every other state is ignored.
        if (MajlisCore.roomConnectionState == ConnectionStateType.DISCONNECTED) {
            roomNotificationHandler.handleReconnection(roomEngine)
        }
    }

    fun checkPermission(activity: Activity): Boolean {
        val hasPermission = YLMinimizeControl.hasPermission(activity)
        // When permission is missing, a request is started and false is returned at once, without
        // waiting for the result.
        if (!hasPermission) {
            YLMinimizeControl.requestPermission(activity)
            return false
        }
        return true
    }

}
