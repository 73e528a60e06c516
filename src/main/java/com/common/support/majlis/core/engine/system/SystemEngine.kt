/*
 * Turns the platform's system pushes into typed flows for screens. Each method subscribes to one
 * id from GlobalNotificationIds through NotificationPublisher, parses the push bytes with the
 * matching protobuf and maps the result into its model.
 */
package com.common.support.majlis.core.engine.system

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.data.notification.SystemBlockUserModel
import com.common.support.majlis.core.data.notification.SystemForbidModel
import com.common.support.majlis.core.data.notification.SystemNotificationModel
import com.common.support.majlis.core.data.notification.UserLevelUpgradeModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What the platform tells the user while a screen ([lifecycle]) watches: a block of the account, a
 * ban from speaking, a new user level.
 */
class SystemEngine(private val lifecycle: Lifecycle) {

    /**
     * Each call returns a new subscription flow, so every collector gets the pushes for as long as
     * it collects.
     */
    fun systemBlockUserFlow(): Flow<SystemBlockUserModel> =
        NotificationPublisher.subscribe(GlobalNotificationIds.SYSTEM_USER_BLOCK) {
            LongLinkClientProto.NoticeSystemUserBlock.parseFrom(it)
        }.map { SystemBlockUserModel(it) }

    fun systemForbidFlow(): Flow<SystemForbidModel> =
        NotificationPublisher.subscribe(GlobalNotificationIds.SYSTEM_USER_BAN) {
            LongLinkClientProto.NotifySystemUserBan.parseFrom(it)
        }.map { SystemForbidModel(it) }

    fun userLevelUpgradeModelFlow(): Flow<UserLevelUpgradeModel> =
        NotificationPublisher.subscribe(GlobalNotificationIds.USER_LEVEL_UPGRADE) {
            LongLinkClientProto.NotifyUserLevelUpgrade.parseFrom(it)
        }.map { UserLevelUpgradeModel(it) }

    fun systemNotificationFlow(): Flow<SystemNotificationModel> =
        NotificationPublisher.subscribe(GlobalNotificationIds.SYSTEM_BROADCAST) {
            LongLinkClientProto.NotifySystemBroadcast.parseFrom(it)
        }.map { SystemNotificationModel(it) }
}
