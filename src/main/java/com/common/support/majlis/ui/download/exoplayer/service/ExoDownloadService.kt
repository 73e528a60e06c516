/*
 * Runs ExoPlayer downloads as a service with no foreground notification id, taking its download
 * manager, WorkManager-based scheduler and notification helper from DownloadUtil.
 */
package com.common.support.majlis.ui.download.exoplayer.service

import android.app.Notification
import com.common.support.majlis.ui.download.exoplayer.util.DownloadUtil
import com.common.support.utils.AppUtil
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler

/**
 * 资源下载服务, 下载在后台进行, 不显示前台通知
 */
class ExoDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    override fun getDownloadManager(): DownloadManager {
        return DownloadUtil.getDownloadManager(this)
    }

    override fun getScheduler(): Scheduler {
        return DownloadUtil.getWorkManagerScheduler(this)
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // Builds a progress notification with the app icon and no content intent or message,
        // covering the given downloads and their unmet requirements.
        return DownloadUtil.getDownloadNotificationHelper(this).buildProgressNotification(
            this, AppUtil.getAppIcon(this), null, null, downloads, notMetRequirements
        )
    }
}
