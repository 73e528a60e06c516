/*
 * Handles clicks on the silence icon by asking the dialog to flip its user's silence state,
 * inverting isSilenceByMe. It does this only while that user is on the mic.
 */
package com.common.support.majlis.ui.room.dialog

import android.widget.ImageView
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

internal class BusinessCardDialogSilenceClickListener(
  private val roomEngine: RoomEngine,
  private val dialog: BusinessCardDialog,
) : (ImageView) -> Unit {
  override fun invoke(view: ImageView) {
    // 检查当前用户是否已上麦
    if (!roomEngine.childMicEngine.isOnMic(/* userId = */ dialog.userInfo.id)) {
      // Users who are not on the mic get a toast, and their silence state is left unchanged.
      toastRes(R.string.majlis_block_user_fail_by_leave)
      return
    }

    // 切换该用户的禁言状态
    dialog.changeSilenceState(
      /* roomEngine = */ roomEngine,
      /* toSilence = */ !dialog.isSilenceByMe,
    )
  }
}
