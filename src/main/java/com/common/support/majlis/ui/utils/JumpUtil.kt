/*
 * Routes the user into a room screen, passing the room ids and extra data in the Intent. Before
 * anything starts, openRoomPage checks the wallet freeze, the room id and the network, then
 * records history. It then picks one of four outcomes: start RoomActivity fresh, destroy the
 * current room and jump, reopen the current room, or only report that the user is already inside.
 * The other public entry points all end in openRoomPage, either directly or after a request
 * resolves a room id. canClickExit is shared state that openRoomPage clears when a jump is issued.
 */
package com.common.support.majlis.ui.utils

import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import ijiami_SDK_Auth.s.s.s

object JumpUtil {
    /**
     * Set false by openRoomPage once its early checks pass. It returns to true only in the horn
     * already-in-room branch or through resetCanClickExit. Early rejections (frozen wallet, id 0,
     * offline) leave it unchanged.
     */
    var canClickExit = true
        private set
    @JvmField
    val INTENT_KEY_RESTART: String = s.d(byteArrayOf(), "")

    const val LOGIN_ROOM_STATUS_SUCCESS = 1001
    const val LOGIN_ROOM_STATUS_FAILURE = 1002
    const val LOGIN_ROOM_STATUS_IN_ROOM = 1003

    /**
     * Status codes passed to openRoomPage's callback. SUCCESS is reported right after the Activity
     * start is requested, not when the room has loaded.
     */
    const val OPEN_ROOM_STATUS_SUCCESS = 1
    const val OPEN_ROOM_STATUS_FAILURE = 2
    const val OPEN_ROOM_STATUS_IN_ROOM = 3

    /**
     * Returns whether the minimized window was showing before this call. The same-room branch uses
     * this to ask RoomActivity to reopen.
     */
    private fun destroyMinimizeManagerIfShowing(): Boolean {
        val isMinimizeShowing = MajlisUIInternal.isMinimizeShowing
        if (isMinimizeShowing) {
            MajlisUIInternal.destroyMinimizeManager()
        }
        return isMinimizeShowing
    }

    /**
     * 组装进入房间的 Intent 参数
     */
    internal fun formatCommonIntent(
        intent: Intent,
        targetRoomId: Long,
        isReopenActivity: Boolean,
        currentRoomId: Long = 0L,
        extraData: Bundle? = null
    ) {
        intent.putExtra(s.d(byteArrayOf(), ""), targetRoomId)
        intent.putExtra(s.d(byteArrayOf(), ""), isReopenActivity)
        intent.putExtra(s.d(byteArrayOf(), ""), currentRoomId)
        // Added after the fixed extras, so a bundle key equal to one of them overrides that value.
        extraData?.let { intent.putExtras(it) }
    }

    /**
     * 请求一个推荐房间号并打开
     */
    fun openRecommendRoom(activity: BaseActivity, hideLoading: Boolean = false) {
        // Both result callbacks dismiss the loading, so it never stays shown after the request
        // ends.
        if (!hideLoading) activity.showLoading(isCancelable = true)

        request(activity,
            {
                MajlisCoreEngine.manageRoomEngine.requestRecommendRoomId()
            },
            { roomId ->
                activity.dismissLoading()
                // A null id only dismisses the loading. Nothing opens and no failure is shown.
                if (roomId != null) {
                    openRoomPage(activity, roomId)
                }
            },
            { code, msg ->
                activity.dismissLoading()
                commonOnFailAction(code, msg)
            }
        )
    }

    /**
     * 【核心】进入房间的统一调度逻辑
     */
    @MainThread
    fun openRoomPage(
        activity: FragmentActivity,
        targetRoomId: Long,
        isHorn: Boolean = false,
        forceReopen: Boolean = false,
        bundle: Bundle? = null,
        function: ((Int) -> Unit)? = null
    ) {
        // 1. 钱包冻结拦截
        if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
            // Returns before the callback runs, so function receives no status for a frozen
            // wallet.
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }

        // 2. 基础参数/网络检查
        if (targetRoomId == 0L) {
            function?.invoke(OPEN_ROOM_STATUS_FAILURE)
            return
        }
        if (!NetworkUtils.isConnected()) {
            toastRes(R.string.majlis_common_network_error)
            function?.invoke(OPEN_ROOM_STATUS_FAILURE)
            return
        }

        // Cleared only after every rejection path above has returned, so a rejected call never
        // blocks exit clicks.
        canClickExit = false
        // 3. 记录历史
        MajlisCoreEngine.roomHistoryStorage?.insertHistory(targetRoomId)

        // 4. 分支跳转逻辑
        if (!MajlisCoreEngine.isRoomExists) {
            // A. 当前无房间：重置状态并打开 Activity
            destroyMinimizeManagerIfShowing()
            RoomActivity.startNormal(activity) { intent ->
                formatCommonIntent(intent, targetRoomId, false, extraData = bundle)
            }
            function?.invoke(OPEN_ROOM_STATUS_SUCCESS)
        } else {
            // If a room exists but roomEngine or its info is null, currentId is 0. Because
            // targetRoomId was already checked to be non-zero, this case always takes the
            // different-room branch.
            val currentId = MajlisCoreEngine.roomEngine?.getRoomInfo()?.roomId ?: 0L
            if (currentId != targetRoomId) {
                // B. 当前有房但不是目标房：清理旧房并跳转新房
                destroyMinimizeManagerIfShowing()
                // The old room is torn down before the new Activity starts. Its id still travels
                // in the Intent as currentRoomId.
                MajlisCoreEngine.manageRoomEngine.destroyCurrentRoom()
                RoomActivity.startAndClearTop(activity) { intent ->
                    formatCommonIntent(intent, targetRoomId, false, currentId, bundle)
                }
                function?.invoke(OPEN_ROOM_STATUS_SUCCESS)
            } else {
                // C. 已经在目标房间
                if (!isHorn) {
                    // 关闭最小化窗口并重新打开房间页
                    val isMinimized = destroyMinimizeManagerIfShowing()
                    RoomActivity.startAndClearTop(activity) { intent ->
                        formatCommonIntent(intent, targetRoomId, isMinimized || forceReopen, currentId, bundle)
                    }
                    function?.invoke(OPEN_ROOM_STATUS_SUCCESS)
                } else {
                    // 喇叭跳转(Horn)：提示用户已在房内
                    function?.invoke(OPEN_ROOM_STATUS_IN_ROOM)
                    ToastUtils.safeShowToast(string(R.string.majlis_room_horn_already_in_room))
                    canClickExit = true
                }
            }
        }
    }

    /**
     * 创建并跳转
     */
    fun createAndOpenRoom(activity: FragmentActivity) {
        request(activity, {
            MajlisCoreEngine.manageRoomEngine.createRoom()
        }, { result ->
            if (result != null) {
                // Opens nothing if the Activity finished while createRoom was running, or if the
                // result is null.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    openRoomPage(activity, result.roomId)
                }
            }
        })
    }

    @MainThread
    fun followToRoomPage(
        activity: FragmentActivity,
        targetRoomId: Long,
        bundle: Bundle? = null,
        function: ((Int) -> Unit)? = null
    ) {
        // With isHorn true, being already in the target room gives only a toast and IN_ROOM
        // instead of a reopen.
        openRoomPage(activity, targetRoomId, isHorn = true, bundle = bundle, function = function)
    }

    @MainThread
    fun openUserRoomPage(
        activity: FragmentActivity,
        targetRoomId: Long,
        bundle: Bundle? = null,
        function: ((Int) -> Unit)? = null
    ) {
        // With forceReopen true, the same-room case always sets the reopen flag, even when nothing
        // was minimized.
        openRoomPage(activity, targetRoomId, forceReopen = true, bundle = bundle, function = function)
    }

    /**
     * Restores exit clicks after a jump that cleared canClickExit.
     */
    fun resetCanClickExit() { canClickExit = true }
}
