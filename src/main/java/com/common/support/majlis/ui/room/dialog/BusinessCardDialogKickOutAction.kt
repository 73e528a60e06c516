/*
 * Removes the dialog's user from the room through the room engine, using the user info converted
 * by convertToTinyEntity. On success it shows a success toast and closes the dialog.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

internal class BusinessCardDialogKickOutAction(
  private val dialog: BusinessCardDialog,
  private val roomEngine: RoomEngine,
) : () -> Unit {

  override fun invoke() {
    request(owner = dialog.hostActivity,
      send = {
        roomEngine.kickOutRoom(
          /* userInfo = */ dialog.userInfo.convertToTinyEntity(),
        )
      },
      onSuccess = {
        toastRes(R.string.majlis_common_operate_success)
        dialog.dismissAllowingStateLossSafely()
      },
      onFailure = { code, message ->
        when (code) {
          // Two failure codes get their own toast messages. Any other code goes to the shared
          // commonOnFailAction, and the dialog is dismissed after every failure, just as it is
          // after success.
          301190 -> toastRes(R.string.majlis_business_card_cannot_kick)
          301191 -> toastRes(R.string.majlis_room_kick_fail_super_admin)
          else -> commonOnFailAction.invoke(code, message)
        }
        dialog.dismissAllowingStateLossSafely()
      },
    )
  }
}
