/*
 * Shows room-event prompts (mic-seat and membership invitations, reconnection, kick-out, deletion,
 * frozen balance, audio change) as dialogs on the activity returned by getActivity, and reports
 * outcomes to other screens through NotificationPublisher. Subclasses supply the activity and
 * their own reactions to kicks, audio changes and room deletion, often through the companion's
 * dialog helpers. The four dialog fields are per-instance state: they stop a second copy of the
 * same prompt from stacking, and destroy and relogin clear them. Reconnection forms a loop:
 * handleReconnection shows a loading dialog whose callback shows a network-error dialog, whose
 * retry calls relogin, and most relogin failures call handleReconnection again.
 */
package com.common.support.majlis.ui.room

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.InvitedOnMicModel
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.mic.MicEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.service.RoomNotificationManager
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.ToastUtils
import com.common.support.utils.runOnUiThread
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_SDK_Auth.s.s.s

import java.util.concurrent.atomic.AtomicLong

abstract class BaseRoomNotificationHandler {

    /**
     * Uses the runtime subclass's simple name, so log lines identify the concrete handler rather
     * than this base class.
     */
    val logTag: String = javaClass.simpleName

    /**
     * These references are checked with isShowing before a new dialog is built, and are nulled
     * after dismissal so stale dialogs are not reused.
     */
    private var loadingDialog: LoadingDialog? = null
    private var networkErrorDialog: TipsDialog? = null
    private var invitedOnMicDialog: TipsDialog? = null
    private var invitedToMemberDialog: TipsDialog? = null

    /**
     * Call when the host goes away. Each dialog is dismissed with the state-loss-tolerant helper
     * and its reference dropped, so none outlives the screen.
     */
    fun destroy() {
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
        networkErrorDialog?.dismissAllowingStateLossSafely()
        networkErrorDialog = null
        invitedOnMicDialog?.dismissAllowingStateLossSafely()
        invitedOnMicDialog = null
        invitedToMemberDialog?.dismissAllowingStateLossSafely()
        invitedToMemberDialog = null
    }

    /**
     * A null result makes every method here that needs an activity return without showing
     * anything.
     */
    abstract fun getActivity(): FragmentActivity?

    abstract fun handleKickedOutRoom(model: KickOutRoomModel, isMinimize: Boolean)

    /**
     * An invitation that arrives while the previous invite prompt is still visible is ignored, so
     * bursts of invites produce one prompt. The declined button gets no action here.
     */
    fun handleInvitedOnMic(engine: MicEngine, model: InvitedOnMicModel) {
        if (invitedOnMicDialog?.isShowing() == true) {
            return
        }
        val activity = getActivity() ?: return
        invitedOnMicDialog = TipsDialog.Builder()
            .setContent(
                formatBidiText(activity.getString(R.string.majlis_business_card_invited_mic_tip, model.user.nickname))
            )
            .setAcceptDeclineBtn({
                // Captured before the permission request, so success can tell whether microphone
                // permission was granted only now; only then is the notification service
                // restarted.
                val hasPermission = PermissionRequestUtil.checkMicrophonePermission(activity)
                PermissionRequestUtil.requestAudioPermission(activity) {
                    // Sends onMicByInvite with the inviter's id. A null seat index on success
                    // publishes nothing and skips the service restart.
                    request(
                        activity,
                        send = {
                            engine.onMicByInvite(model.user.id)
                        }, onSuccess = { seatIndex ->
                            seatIndex?.let {
                                NotificationPublisher.publishNotification(
                                    NotificationEvent.INVITED_ON_MIC,
                                    seatIndex
                                )
                                if (!hasPermission) {
                                    RoomNotificationManager.restartServiceAfterGetMicrophonePermission(activity)
                                }
                            }
                        }, onFailure = { code, msg ->
                            when (code) {
                                // 100007 shows the forbid toast, 301148 is dropped silently, and
                                // every other code goes to the shared failure action with its
                                // message.
                                100007 -> {
                                    ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                                }

                                301148 -> {}
                                else -> {
                                    commonOnFailAction.invoke(code, msg)
                                }
                            }
                        }
                    )
                }
            })
            .buildAndShow(activity)
    }

    /**
     * Same duplicate-prompt guard as the mic invitation. Accepting joins through
     * joinMemberByInvite with the inviter's id and shows a welcome toast on success.
     */
    fun handleInvitedToMember(engine: RoleEngine, model: RoomUserTinyModel) {
        if (invitedToMemberDialog?.isShowing() == true) {
            return
        }
        val activity = getActivity() ?: return
        invitedToMemberDialog = TipsDialog.Builder()
            .setContentRes(R.string.majlis_business_card_invited_member_tip)
            .setAcceptDeclineBtn({
                request(
                    activity,
                    send = {
                        engine.joinMemberByInvite(model.id)
                    }, onSuccess = {
                        toastRes(R.string.majlis_room_welcome_member)
                    }
                )
            })
            .buildAndShow(activity)
    }

    fun handleExitRoom() {
        // The UI layer is told about the exit before the room engine logs out.
        MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
        MajlisCoreEngine.manageRoomEngine.logout()
    }

    abstract fun handleRoomAudioChange()

    abstract fun handleRoomDeleted(roomId: Long)

    /**
     * Acts only when no top activity is known or this handler's activity is on top, so screens
     * further down the stack do not raise their own reconnect UI.
     */
    fun handleReconnection(engine: RoomEngine) {
        val activity = getActivity() ?: return
        val topActivity =  MajlisUIInternal.stackTopBaseActivity
        if (topActivity != null && topActivity != activity){
            return
        }
        runOnUiThread {
            // Checked on the UI thread, where the dialog fields are assigned. A visible loading or
            // error dialog means reconnect UI is already up, so no second copy is created.
            if (loadingDialog?.isShowing() == true || networkErrorDialog?.isShowing() == true) {
                return@runOnUiThread
            }
            // Reads the activity again because it may be gone by the time the posted block runs.
            handleReconnectionDirectly(getActivity() ?: return@runOnUiThread, engine)
        }
    }

    /**
     * Must run on the main thread. The lambda given to LoadingDialog does nothing once isOnceInit
     * is false; otherwise it announces SHOW_NETWORK_ERROR_DIALOG and shows the reconnect dialog.
     */
    @MainThread
    private fun handleReconnectionDirectly(activity: FragmentActivity, engine: RoomEngine) {
            loadingDialog = LoadingDialog {
                if (!MajlisUIInternal.isOnceInit()) return@LoadingDialog
                NotificationPublisher.publishNotification(
                    NotificationEvent.SHOW_NETWORK_ERROR_DIALOG,
                    Unit
                )
                networkErrorDialog = TipsDialog.Builder()
                    .setTitleRes(R.string.majlis_reconnect_dialog_title)
                    .setContentRes(R.string.majlis_reconnect_tip)
                    .setCloseBtn(false)
                    .setLeftBtn(activity.getString(R.string.majlis_reconnect_exit)) {
                        // Exit only asks room screens to finish; it does not call logout itself.
                        NotificationPublisher.publishNotification(
                            NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                            Unit
                        )
                    }
                    .setRightBtn(activity.getString(R.string.majlis_reconnect_retry)) {
                        // Retry does nothing once the room no longer exists. Otherwise it starts
                        // relogin and at once puts up a fresh loading dialog, replacing the
                        // loadingDialog reference that relogin's success path later dismisses.
                        if (MajlisCoreEngine.isRoomExists()) {
                            relogin(engine)
                            handleReconnectionDirectly(activity, engine)
                        }
                    }.build()
                networkErrorDialog?.show(activity)
            }
            loadingDialog?.setLoadingBgVisible(true)
            loadingDialog?.show(activity)
    }

    /**
     * relogin compares the room's audioSupport from before the call with the value after it, so a
     * server-side audio change is sent to the subclass instead of a normal refresh.
     */
    fun relogin(engine: RoomEngine) {
        val activity = getActivity() ?: return
        val audioSupport = engine.roomInfo.audioSupport
        logD(logTag) { s.d(byteArrayOf(), "") + audioSupport }
        // lastReLoginTime starts at 0, so the first call always passes the check. A second call
        // 4,000 ms later returns early, while one 12,000 ms later proceeds.
        val now = System.currentTimeMillis()
        // Skip if another relogin started within the last 10 seconds
        if (now - lastReLoginTime.get() < 10 * 1000) {
            logD(logTag) { s.d(byteArrayOf(), "") }
            return
        }
        lastReLoginTime.set(System.currentTimeMillis())
        // The room id comes from the passed engine and the user id from MajlisConfig; the third
        // argument is an empty string.
        request(activity, send = {
            MajlisCoreEngine.manageRoomEngine.relogin(engine.roomInfo.roomId, MajlisConfig.userId, "")
        }, onSuccess = { isOwner ->
            logD(logTag) { s.d(byteArrayOf(), "") + isOwner }
            val currentAudioSupport =
                MajlisCoreEngine.roomEngine?.roomInfo?.audioSupport
            if (currentAudioSupport != null && currentAudioSupport != audioSupport) {
                handleRoomAudioChange()
            } else {
                MajlisCoreEngine.roomEngine?.childMicEngine?.updateMyUserInfo()
                NotificationPublisher.publishNotification(NotificationEvent.REFRESH_ROOM, isOwner == true)
            }
            loadingDialog?.dismissAllowingStateLossSafely()
            loadingDialog = null
            networkErrorDialog?.dismissAllowingStateLossSafely()
            networkErrorDialog = null
            lastReLoginTime.set(0)
        }, onFailure = { code, msg ->
            logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
            when (code) {
                // These codes end all room screens and drop both dialogs without retrying.
                301133,
                301140,
                301141,
                -> {
                    NotificationPublisher.publishNotification(
                        NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                        Unit
                    )
                    loadingDialog?.dismissAllowingStateLossSafely()
                    loadingDialog = null
                    networkErrorDialog?.dismissAllowingStateLossSafely()
                    networkErrorDialog = null
                }

                301207,
                301208,
                -> {
                    // Clearing the room page and reporting EXIT happen at once. The tip dialog and
                    // the dismissal of the reconnect dialogs wait until the activity is resumed,
                    // and all room screens finish from the tip dialog's callback.
                    activity.lifecycleScope.launchWhenResumed {
                        FrozenBalanceDialogUtil.showTipDialog(activity) {
                            NotificationPublisher.publishNotification(
                                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                Unit
                            )
                        }
                        loadingDialog?.dismissAllowingStateLossSafely()
                        loadingDialog = null
                        networkErrorDialog?.dismissAllowingStateLossSafely()
                        networkErrorDialog = null
                    }
                    NotificationPublisher.publishNotification(NotificationEvent.CLEAR_ROOM_PAGE, true)
                    MajlisUIInternal.onOperateRoom(SdkRoomOperationType.EXIT)
                }

                101003 -> {
                    // When the room is already CONNECTED or RE_CONNECTED, no retry is made.
                    // return@request leaves the lambda before the reset below, so the timestamp
                    // stays set and blocks relogin for 10 seconds.
                    if (MajlisCore.roomAuthState == AuthStateType.CONNECTED || MajlisCore.roomAuthState == AuthStateType.RE_CONNECTED) {
                        return@request
                    }
                    handleReconnection(engine)
                }

                else -> {
                    // handleReconnection returns early while the loading or error dialog is still
                    // visible, so repeated failures do not stack dialogs.
                    handleReconnection(engine)
                }
            }
            lastReLoginTime.set(0)
        })
    }

    companion object {
        /**
         * Held in the companion, so the relogin throttle is shared by every handler instance.
         */
        private val lastReLoginTime = AtomicLong(0)
        /**
         * Each helper waits until the activity is resumed before showing its dialog. This one
         * always finishes all room screens when the dialog is dismissed.
         */
        fun showKickOutDialog(activity: FragmentActivity, model: KickOutRoomModel?) {
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_business_card_kicked_out))
                    .setOkBtn()
                    .setDismissListener {
                        NotificationPublisher.publishNotification(
                            NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                            Unit
                        )
                    }.buildAndShow(activity)
            }
        }

        /**
         * When isMinimize is true, dismissing leaves the room screens open.
         */
        fun showRoomDeletedDialog(activity: FragmentActivity, isMinimize: Boolean) {
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_room_deleted))
                    .setOkBtn()
                    .setDismissListener {
                        if (!isMinimize) {
                            NotificationPublisher.publishNotification(
                                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                Unit
                            )
                        }
                    }.buildAndShow(activity)
            }
        }

        /**
         * Finishing all room screens is left to the tip dialog's callback.
         */
        fun showFrozenBalanceDialog(activity: FragmentActivity, model: KickOutRoomModel?) {
            activity.lifecycleScope.launchWhenResumed {
                FrozenBalanceDialogUtil.showTipDialog(activity) {
                    NotificationPublisher.publishNotification(
                        NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                        Unit
                    )
                }
            }
        }

        /**
         * Follows the same isMinimize rule as the deleted-room dialog, using the leave-room
         * server-error text.
         */
        fun showRoomAudioChangeDialog(activity: FragmentActivity, isMinimize: Boolean) {
            activity.lifecycleScope.launchWhenResumed {
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_server_error_leave_room))
                    .setOkBtn()
                    .setDismissListener {
                        if (!isMinimize) {
                            NotificationPublisher.publishNotification(
                                NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
                                Unit
                            )
                        }
                    }.buildAndShow(activity)
            }
        }
    }
}
