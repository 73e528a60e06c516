/*
 * Asks the server whether a room setting of the given type may be changed, and runs the caller's
 * block only when the request succeeds. Failures are handled by error code: 411104 shows the
 * server's message in a tips dialog with an OK button, 310026 shows a fixed limit toast, and any
 * other code goes to the shared failure handler.
 */
package com.common.support.majlis.ui.room.utils

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.ToastUtils
import com.common.support.utils.string

object RoomUniversalBusinessUtils {
    /**
     * 检查语音房设置是否可用
     */
    fun checkRoomSettingModified(
        engine: RoomEngine,
        activity: FragmentActivity,
        type: RoomSettingIsModifiableType,
        block: (empty: Unit) -> Unit
    ) {
        // The block receives Unit because the success result is not used.
        request(activity, {
            engine.isRoomSettingModifiable(type)
        }, { block(Unit) }, { errCode, errMsg ->
            when (errCode) {
                411104 -> {
                    TipsDialog.Builder()
                        .setContent(
                            errMsg
                        ).setOkBtn { }.buildAndShow(activity)
                }

                310026 -> {
                    ToastUtils.safeShowToast(string(com.common.support.majlis.ui.R.string.majlis_room_member_group_update_dialog_limit))
                }

                else -> {
                    commonOnFailAction(errCode, errMsg)
                }
            }
        })
    }
}
