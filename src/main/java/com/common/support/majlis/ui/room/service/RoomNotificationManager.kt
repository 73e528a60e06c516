/*
 * Builds the persistent notification that the room services show in the foreground, and starts or
 * stops the two room services. Building the notification first makes sure its channel exists, then
 * yields an ongoing, low-priority notification whose tap opens LaunchInNotificationActivity.
 * Starts go through an activity, while stops use the application held by MajlisUIInternal and
 * swallow any exception. Switching to the microphone service after the permission is granted stops
 * the playback service before starting the microphone one.
 */
package com.common.support.majlis.ui.room.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.LaunchInNotificationActivity
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.utils.AppUtil
import ijiami_SDK_Auth.s.s.s

internal object RoomNotificationManager {

    /**
     * Request code for the tap PendingIntent; reusing it with an equal intent returns the same
     * PendingIntent.
     */
    private const val INTENT_REQUEST_ROOM_PAGE_CODE = 1
    /**
     * Separate ids keep the playback and microphone notifications distinct.
     */
    const val NOTIFICATION_ID_ROOM_MEDIA_PLAYBACK = 1
    const val NOTIFICATION_ID_ROOM_MICROPHONE = 2

    private val CHANNEL_ID_ROOM = s.d(byteArrayOf(), "")

    /**
     * On API 26 and above, registers a channel whose id and name are the same string. Registering
     * an existing id again does not reset its importance or sound. Below API 26 it only returns
     * the id, which NotificationCompat then ignores.
     */
    private fun createChannelIfNeeded(context: Context): String {
        val channelID = CHANNEL_ID_ROOM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = (context.getSystemService(s.d(byteArrayOf(), ""))
                as NotificationManager)
            val notificationChannel = NotificationChannel(
                channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT)
            // A null sound keeps every room notification silent on this channel.
            notificationChannel.setSound(null, null)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return channelID
    }

    @SuppressLint("LaunchActivityFromNotification")
    fun buildRoomServiceNotification(context: Context): Notification {
        val intent = Intent(context, LaunchInNotificationActivity::class.java)
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
        // a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and above.
        val pendingIntent = PendingIntent.getActivity(
            context,
            INTENT_REQUEST_ROOM_PAGE_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        // The channel is created here, so it exists before the notification is posted on API 26
        // and above.
        return NotificationCompat.Builder(context, createChannelIfNeeded(context))
            .setCategory(s.d(byteArrayOf(), ""))
            .setContentTitle(AppUtil.getAppName(context))
            .setContentText(context.getString(R.string.majlis_common_running_background))
            .setContentIntent(pendingIntent)
            .setOngoing(true) // Ongoing notification cannot be dismissed.
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(AppUtil.getAppIcon(context))
            .build()
    }

    fun restartServiceAfterGetMicrophonePermission(activity: FragmentActivity) {
        // Playback stops first, so only the microphone service runs afterward.
        stopMediaPlaybackService()
        startService(activity, isStartMicrophoneService = true)
    }

    fun startService(activity: FragmentActivity, isStartMicrophoneService: Boolean) {
        // true starts the microphone service and false the media playback service; nothing stops
        // the other one here.
        if (isStartMicrophoneService) {
            val intent = Intent(activity, ChatRoomMicrophoneService::class.java)
            activity.startService(intent)
        } else {
            val intent = Intent(activity, ChatRoomMediaPlaybackService::class.java)
            activity.startService(intent)
        }
    }

    fun stopMediaPlaybackService() {
        try {
            // Any exception from stopService is dropped, so stopping a service that is not running
            // is harmless.
            MajlisUIInternal.application.stopService(Intent(
                MajlisUIInternal.application,
                ChatRoomMediaPlaybackService::class.java))
        } catch (_: Exception) {
        }
    }

    fun stopMicrophoneService() {
        try {
            MajlisUIInternal.application.stopService(Intent(
                MajlisUIInternal.application,
                ChatRoomMicrophoneService::class.java))
        } catch (_: Exception) {
        }
    }

    fun stopService() {
        // Stops both services, the microphone one first.
        stopMicrophoneService()
        stopMediaPlaybackService()
    }
}
