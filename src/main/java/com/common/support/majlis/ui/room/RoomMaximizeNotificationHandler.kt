/*
 * Turns room-engine, wallet, connection and in-app notification events into reactions on the room
 * screen owned by one activity: dialogs, clearing the room page, reporting an exit or finishing
 * the activity. start() subscribes each flow once through activity.observe. Most of those
 * subscriptions act only while this activity is the top of MajlisUIInternal's activity stack, so a
 * room screen underneath ignores the event. The overridden handlers share one order of steps: show
 * a dialog, publish CLEAR_ROOM_PAGE, report EXIT, and, when the room should leave the hall list,
 * emit its id on HallGlobalUtils.removeRoomFlow from a new MainScope coroutine.
 */
package com.common.support.majlis.ui.room

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal class RoomMaximizeNotificationHandler(
    private val activity: BaseActivity,
) : BaseRoomNotificationHandler() {

    override fun getActivity(): FragmentActivity = activity

    /**
     * Keeps start() from registering duplicate observers. It is set before the roomEngine null
     * check, so a call made while no room engine exists is not retried later.
     */
    private var hasStarted = false

    override fun handleKickedOutRoom(model: KickOutRoomModel, isFrozen: Boolean) {
        // Kick-outs aimed at another user are ignored. Only the current user (MajlisConfig.userId)
        // gets the dialog and the exit.
        if (model.targetUser.id != MajlisConfig.userId) {
            return
        }

        if (isFrozen) {
            showFrozenBalanceDialog(activity, model)
        } else {
            showKickOutDialog(activity, model)
        }

        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)

        // 被冻结房间并非被剔除
        if (!isFrozen) {
            // The emit is a suspending call, so it runs in its own main-thread coroutine. The
            // handler returns without waiting for the hall list to drop the room.
            MainScope().launch {
                HallGlobalUtils.removeRoomFlow.emit(model.roomId)
            }
        }
    }

    override fun handleRoomAudioChange() {
        // This is the only handler here that logs out manageRoomEngine before showing its dialog.
        MajlisCoreEngine.manageRoomEngine.logout()
        showRoomAudioChangeDialog(activity, false)

        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)

        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
    }

    override fun handleRoomDeleted(roomId: Long) {
        showRoomDeletedDialog(activity, false)

        NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)

        MainScope().launch {
            HallGlobalUtils.removeRoomFlow.emit(roomId)
        }
    }

    fun start() {
        if (hasStarted) {
            return
        }
        hasStarted = true

        // With no room engine, none of the observers below are registered, and hasStarted stays
        // true.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        val roleEngine = roomEngine.childRoleEngine
        val micEngine = roomEngine.childMicEngine

        activity.observe(roomEngine.kickOutRoomFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity == activity) {
                handleKickedOutRoom(it, false)
            }
        }

        activity.observe(MajlisCoreEngine.userEngine.childWalletEngine.frozenBalanceFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity == activity) {
                handleKickedOutRoom(it, true)
            }
        }

        activity.observe(roleEngine.invitedToMemberFlow()) { model ->
            if (MajlisUIInternal.stackTopBaseActivity == activity) {
                handleInvitedToMember(roleEngine, model.user)
            }
        }

        activity.observe(roomEngine.exitRoomFlow()) {
            if (MajlisUIInternal.stackTopBaseActivity == activity) {
                ToastUtils.safeShowToast(it)
                MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
            }
            // The activity finishes even when it is not on top. Only the toast and the EXIT report
            // depend on being the top activity.
            activity.finish()
        }

        activity.observe(micEngine.invitedOnMicFlow()) { model ->
            if (MajlisUIInternal.stackTopBaseActivity == activity) {
                handleInvitedOnMic(micEngine, model)
            }
        }

        // 监听再次连接的事件
        activity.observe(MajlisCore.roomConnectionStateFlow().drop(1)) {
            if (it == ConnectionStateType.DISCONNECTED) {
                if (MajlisUIInternal.stackTopBaseActivity == activity) {
                    handleReconnection(roomEngine)
                }
            }
        }
        // 再次授权
        activity.observe(MajlisCore.roomAuthStateFlow().drop(1)) {
            // As with the connection flow, the first auth state is skipped, and only RE_CONNECTED
            // triggers a relogin.
            if (it == AuthStateType.RE_CONNECTED) {
                if (MajlisUIInternal.stackTopBaseActivity == activity) {
                    relogin(roomEngine)
                }
            }
        }

        // 房间被解散
        activity.observe(roomEngine.roomDeletedFlow()) { roomId ->
            if (roomId == roomEngine.roomInfo.roomId) {
                if (MajlisUIInternal.stackTopBaseActivity == activity) {
                    handleRoomDeleted(roomId)
                }
            }
        }

        // 房间清除事件通知
        activity.observe(NotificationPublisher.subscribe<Unit>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY)) {
            // There is no top-of-stack check here, so every room activity whose handler has
            // started finishes on this event.
            activity.finish()
            handleExitRoom()
        }

        // 房间变化
        activity.observe(roomEngine.roomInfoChangeFlow()) {
            // changeType can hold several change types at once. The audio handler runs whenever
            // AUDIO is among them, whatever else changed.
            if (it.changeType.contains(RoomInfoChangeType.AUDIO)) {
                if (MajlisUIInternal.stackTopBaseActivity == activity) {
                    handleRoomAudioChange()
                }
            }
        }
    }
}
