/*
 * Takes the dialog's user off the mic through the room engine's mic engine. The call is sent
 * inside a Request bound to the dialog's host activity, and the dialog is dismissed only when that
 * request succeeds with no data.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.request.Request
import com.common.support.utils.widget.dismissAllowingStateLossSafely

internal class BusinessCardDialogKickDownMicAction(
  private val dialog: BusinessCardDialog,
  private val roomEngine: RoomEngine,
) : () -> Unit {

  override fun invoke() {
    // 构造请求
    Request<Unit>(
      /* activity = */ dialog.hostActivity,
    ).onSuccessWithDataNull {
      dialog.dismissAllowingStateLossSafely()
    }.send {
      roomEngine.childMicEngine.kickDownMic(
        /* userId = */ dialog.userInfo.id,
      )
    }
  }
}
