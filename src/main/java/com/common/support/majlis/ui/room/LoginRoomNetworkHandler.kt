/*
 * Shows the reconnect prompts for a room screen and reruns the caller's login once the room is
 * usable again. checkNetwork runs login at once unless the room connection is DISCONNECTED. If it
 * is, handleReconnection opens a loading dialog whose callback builds an exit-or-retry tips
 * dialog. It also watches the room auth state, and a RE_CONNECTED event closes both dialogs and
 * runs login. The two dialog fields are the shared state: dismissDialog nulls them so later checks
 * see no dialog.
 */
package com.common.support.majlis.ui.room

import androidx.annotation.MainThread

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.loading.LoadingDialog
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop

internal class LoginRoomNetworkHandler(private val roomActivity: RoomActivity) {
    private var loadingDialog: LoadingDialog? = null
    private var networkErrorDialog: TipsDialog? = null

    fun dismissDialog() {
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
        networkErrorDialog?.dismissAllowingStateLossSafely()
        networkErrorDialog = null
    }

    /**
     * 先显示加载弹窗, 之后提示用户重新连接房间
     */
    @MainThread
    fun handleReconnectionDirectly(login: () -> Unit) {
        // The retry dialog is built and shown only from inside the callback given to
        // LoadingDialog, and it replaces any dialog held in networkErrorDialog.
        loadingDialog = LoadingDialog {
            networkErrorDialog = TipsDialog.Builder()
                .setTitleRes(R.string.majlis_reconnect_dialog_title)
                .setContentRes(R.string.majlis_reconnect_tip)
                .setCloseBtn(false)
                .setLeftBtn(roomActivity.getString(R.string.majlis_reconnect_exit)) {
                    roomActivity.finish()
                }
                .setRightBtn(roomActivity.getString(R.string.majlis_reconnect_retry)) {
                    // A retry while still DISCONNECTED reopens the loading dialog through this
                    // same method instead of calling login.
                    if (MajlisCore.getRoomConnectionState() == ConnectionStateType.DISCONNECTED) {
                        handleReconnectionDirectly(login)
                    } else {
                        dismissDialog()
                        login()
                    }
                }.build().also { it.show(roomActivity) }
        }.also { it.setLoadingBgVisible(true) }
        loadingDialog?.show(roomActivity)
    }

    /**
     * 检查网络状况
     *
     * @param login 需要重试的方法
     */
    fun checkNetwork(login: () -> Unit) {
        if (MajlisCore.getRoomConnectionState() == ConnectionStateType.DISCONNECTED) {
            handleReconnection(login)
        } else {
            login()
        }
    }

    /**
     * 用于在网络异常断开时, 弹窗提示服务重连中
     */
    private fun handleReconnection(login: () -> Unit) {
        runOnUiThread {
            // Stops a second disconnect from stacking another pair of dialogs and another
            // auth-state observer while either dialog is still showing.
            if (loadingDialog?.isShowing() == true ||
                networkErrorDialog?.isShowing() == true
            ) return@runOnUiThread
            handleReconnectionDirectly(login)
            var job: Job? = null
            // drop(1) skips the flow's first emission, so only a later state change can trigger
            // login. job starts as null so that the lambda can cancel its own collection.
            job = roomActivity.observe(MajlisCore.roomAuthStateFlow().drop(1)) { type ->
                if (loadingDialog == null && networkErrorDialog == null) return@observe
                if (type == AuthStateType.RE_CONNECTED) {
                    dismissDialog()
                    login()
                    job?.cancel()
                }
            }
        }
    }
}
