/*
 * Enters a room for a RoomActivity, either as a first login or as a switch from a room the user is
 * already in. startLogin launches a coroutine on the activity's lifecycle scope, and that
 * coroutine's exception handler finishes the activity. Inside it, sendLoginRequest shows a
 * cancelable loading indicator and makes the engine call through request. On success it reports
 * the operation type and passes a success code to the callback. On failure it picks a dialog, a
 * toast or the generic handler by error code, and each of the two dialogs finishes the activity
 * when dismissed.
 */
package com.common.support.majlis.ui.room.login

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkRoomOperationType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.toastRes

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.launch

object LoginRoomUtil {

    private val logTag = LoginRoomUtil::class.java.simpleName

    private fun sendLoginRequest(
        activity: RoomActivity,
        targetRoomId: Long,
        pwd: String,
        currentRoomId: Long,
        callback: ((resultCode: Int) -> Unit)? = null
    ) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        activity.showLoading(isCancelable = true)
        // A current room id of 0 selects the engine's login, while any other value switches rooms
        // through changeRoom and passes that id as the room being left.
        val changeRoom = currentRoomId != 0L
        request(
            activity,
            {
                if (changeRoom) {
                    MajlisCoreEngine.manageRoomEngine.changeRoom(
                        targetRoomId,
                        pwd,
                            currentRoomId
                    )
                } else {
                    MajlisCoreEngine.manageRoomEngine.login(
                        targetRoomId,
                        MajlisConfig.userId,
                        pwd
                    )
                }
            }, {
                logE(logTag) { s.d(byteArrayOf(), "") }
                activity.dismissLoading()
                // CHANGE is reported for a switch and ENTER for a first entry, and both are
                // reported before the callback receives the success code.
                MajlisUIInternal.onOperateRoom(if (changeRoom) SdkRoomOperationType.CHANGE else SdkRoomOperationType.ENTER)
                callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_SUCCESS)
            }, { code, msg ->
                logE(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                activity.dismissLoading()
                // logout runs only after a failed switch, and before any code-specific handling.
                if(changeRoom) MajlisCoreEngine.manageRoomEngine.logout()
                when (code) {
                    // The dialog branches return early, which skips the shared failure callback
                    // below. Their blocks wait until the activity is resumed before showing
                    // anything.
                    301189, 320028 -> {
                        activity.lifecycleScope.launchWhenResumed {
                            showRoomDeletedDialog(activity)
                        }
                        return@request
                    }
                    301141 -> {
                        activity.lifecycleScope.launchWhenResumed {
                            showKickOutDialog(activity)
                        }
                        return@request
                    }
                    // For this code the failure code reaches the callback only through the lambda
                    // given to showTipDialog, not immediately.
                    301208 -> {
                        activity.lifecycleScope.launchWhenResumed {
                            FrozenBalanceDialogUtil.showTipDialog(activity,
                                {
                                    callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_FAILURE)
                                }
                            )
                        }
                        return@request
                    }
                    301133 -> toastRes(R.string.majlis_common_user_number_limit)
                    100004 -> toastRes(R.string.majlis_common_operate_fail)
                    else -> commonOnFailAction.invoke(code, msg)
                }
                // This is reached for 301133, 100004 and every unmatched code, after the toast or
                // commonOnFailAction has run.
                callback?.invoke(JumpUtil.LOGIN_ROOM_STATUS_FAILURE)
            }
        )
    }

    /**
     * The dialog can't be closed by touching outside it, and dismissing it finishes the activity.
     */
    private fun showKickOutDialog(activity: RoomActivity) {
        TipsDialog.Builder().setContent(activity.getString(R.string.majlis_business_card_kicked_out))
                .setOkBtn().setCancelableOutside(false)
                .setDismissListener {
                    activity.finish()
                }.buildAndShow(activity)
    }

    /**
     * The dialog has the same setup as showKickOutDialog but shows the room-deleted text, and it
     * also finishes the activity on dismiss.
     */
    private fun showRoomDeletedDialog(activity: RoomActivity) {
        TipsDialog.Builder().setContent(activity.getString(R.string.majlis_room_deleted))
                .setOkBtn().setCancelableOutside(false)
                .setDismissListener {
                    activity.finish()
                }.buildAndShow(activity)
    }

    /**
     * Pass 0 as currentRoomId for a first entry. When callback is null, the result only drives the
     * loading indicator, dialogs and toasts.
     */
    fun startLogin(
            activity: RoomActivity,
            targetRoomId: Long,
            pwd: String,
            currentRoomId: Long,
            callback: ((resultCode: Int) -> Unit)? = null
    ) {
        activity.lifecycleScope.launch(
            coroutineExceptionHandler(
                s.d(byteArrayOf(),"")
            ) { _, _ ->
                activity.finish()
            }) {
            // 直接登录
            sendLoginRequest(activity, targetRoomId, pwd, currentRoomId, callback)
        }
    }
}
