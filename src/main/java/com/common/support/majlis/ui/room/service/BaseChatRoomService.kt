/*
 * Runs a started, unbindable service for the chat room that puts itself in the foreground with the
 * room notification on every start command. Removing the app's task stops the service and ends the
 * whole process. Subclasses supply the notification id and, for API 34 and above, the foreground
 * service type.
 */
package com.common.support.majlis.ui.room.service

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleService
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.catchException
import ijiami_SDK_Auth.s.s.s

internal abstract class BaseChatRoomService : LifecycleService() {

    /**
     * Id for startForeground; RoomNotificationManager defines 1 for media playback and 2 for
     * microphone.
     */
    abstract val notificationId: Int

    private val logTag = this::class.java.simpleName

    /**
     * Read only on API 34 and above, where startForeground takes it as the third argument.
     */
    @get:RequiresApi(Build.VERSION_CODES.R)
    abstract val notificationType: Int

    /**
     * Returning null means clients cannot bind, so the service runs only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onDestroy() {
        // Passing true also removes the notification before the service goes away.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Called on each start command, so a repeated start posts the notification again under the
        // same id.
        startForeground()
        // After the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // killProcess after stopSelf ends every component of the app, not just this service.
        stopSelf()

        // Kill the app process.
        Process.killProcess(Process.myPid())
        logD(logTag) { s.d(byteArrayOf(), "") }
    }

    private fun startForeground() {
        catchException {
            val notification: Notification = RoomNotificationManager.buildRoomServiceNotification(this)

            // The three-argument overload with a service type is used only from API 34.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(notificationId, notification, notificationType)
            } else {
                startForeground(notificationId, notification)
            }
        }
    }
}
