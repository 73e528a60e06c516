/*
 * Handles room events while the room runs as a minimized floating window. start() subscribes to
 * room, wallet, role, mic, connection, auth and notification flows through observe(), which
 * launches every collector in the injected scope, so cancelling that scope stops all of them.
 * Kick-outs, frozen balances, deletions and audio changes close or destroy the minimize manager
 * and show a dialog on the top activity. Kick-outs and deletions also emit the room id on
 * HallGlobalUtils.removeRoomFlow.
 */
package com.common.support.majlis.ui.room.minimize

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
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.BaseRoomNotificationHandler
import com.common.support.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class RoomMinimizeNotificationHandler(private val coroutineScope: CoroutineScope) :
    BaseRoomNotificationHandler() {

    /**
     * Handle Kicked Out Room
     *
     * @param isFrozen Whether the user is removed because of a frozen balance
     */
    override fun handleKickedOutRoom(model: KickOutRoomModel, isFrozen: Boolean) {
        // Kick-out events may target other users, so only the current user's removal is handled.
        if (model.targetUser.id != MajlisConfig.userId) return

        // With no FragmentActivity on top, this returns before destroying the minimize manager, so
        // the event has no effect.
        val activity = getActivity() ?: return
        MajlisUIInternal.destroyMinimizeManager()

        if (isFrozen) {
            showFrozenBalanceDialog(activity, model)
        } else {
            showKickOutDialog(activity, model)
        }

        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)

        // A frozen-balance removal exits the room without removing it from the hall list.
        if (!isFrozen) {
            // MainScope is a new scope that is not cancelled with coroutineScope, so the emit can
            // outlive this handler.
            MainScope().launch {
                HallGlobalUtils.removeRoomFlow.emit(model.roomId)
            }
        }
    }

    /**
     * Handle Room Audio Change
     */
    override fun handleRoomAudioChange() {
        val activity = getActivity() ?: return
        // The floating window is closed before the dialog appears.
        MajlisUIInternal.minimizeManager?.closeOnClick()
        showRoomAudioChangeDialog(activity, true)
    }

    /**
     * Handle Room Deleted
     *
     * @param roomId room ID
     */
    override fun handleRoomDeleted(roomId: Long) {
        val activity = getActivity() ?: return
        MajlisUIInternal.minimizeManager?.closeOnClick()
        showRoomDeletedDialog(activity, true)
        MainScope().launch {
            HallGlobalUtils.removeRoomFlow.emit(roomId)
        }
    }

    /**
     * Start Monitoring
     */
    fun start() {
        // Without a room, no collectors are started. Each call launches a full new set of
        // collectors, so a second call duplicates every handler.
        if (MajlisCoreEngine.isRoomExists.not()) {
            return
        }
        val roomEngine = MajlisCoreEngine.requireRoomEngine()
        val roleEngine = roomEngine.childRoleEngine
        val micEngine = roomEngine.childMicEngine

        // Observe kick out room
        observe(roomEngine.kickOutRoomFlow()) {
            handleKickedOutRoom(it, false)
        }

        // Observe frozen balance
        observe(MajlisCoreEngine.userEngine.childWalletEngine.frozenBalanceFlow()) {
            handleKickedOutRoom(it, true)
        }

        // Observe invited to member status
        observe(roleEngine.invitedToMemberFlow()) {
            handleInvitedToMember(roleEngine, it.user)
        }

        // Observe exit room
        observe(roomEngine.exitRoomFlow()) {
            ToastUtils.safeShowToast(it)
            MajlisUIInternal.destroyMinimizeManager()
            MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        }

        // Observe invited on mic
        observe(micEngine.invitedOnMicFlow()) {
            handleInvitedOnMic(micEngine, it)
        }

        // Observe socket disconnect
        observe(MajlisCore.roomConnectionStateFlow().drop(1)) { connectionType ->
            if (connectionType == ConnectionStateType.DISCONNECTED) {
                handleReconnection(roomEngine)
            }
        }

        // Observe login status
        observe(MajlisCore.roomAuthStateFlow().drop(1)) { status ->
            if (status == AuthStateType.RE_CONNECTED) {
                relogin(roomEngine)
            }
        }

        // Observe room deleted
        observe(roomEngine.roomDeletedFlow()) {
            // Deletion events for other rooms are ignored. The current room id is read when each
            // event arrives.
            if (it != roomEngine.roomInfo.roomId) return@observe
            handleRoomDeleted(it)
        }

        // Observe finish all room activity
        observe(NotificationPublisher.subscribe<Unit>(NotificationEvent.FINISH_ALL_ROOM_ACTIVITY)) {
            // Destroy floating window
            MajlisUIInternal.destroyMinimizeManager()
            // Destroy Activity
            handleExitRoom()
        }

        // Observe room info change
        observe(roomEngine.roomInfoChangeFlow()) {
            // changeType can hold several kinds of change; only one that includes AUDIO triggers
            // handling.
            if (it.changeType.contains(RoomInfoChangeType.AUDIO)) {
                handleRoomAudioChange()
            }
        }
    }

    /**
     * Observe Flow
     */
    private fun <T> observe(flow: Flow<T>, observer: suspend (T) -> Unit): Job {
        // collectLatest cancels an observer that is still suspended when a newer value arrives, so
        // only the latest emission's handler is sure to finish.
        return coroutineScope.launch {
            flow.collectLatest {
                observer(it)
            }
        }
    }

    /**
     * Get current Activity
     */
    override fun getActivity(): FragmentActivity? {
        // A top activity that is not a FragmentActivity yields null, which makes the handlers
        // return early.
        return MajlisUIInternal.stackTopBaseActivity as? FragmentActivity
    }
}
