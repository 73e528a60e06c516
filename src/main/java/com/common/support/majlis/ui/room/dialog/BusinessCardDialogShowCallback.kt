/*
 * Receives the queried user for the business card. When a user came back and a room still exists,
 * it records a track event and shows a BusinessCardDialog on the given activity.
 */
package com.common.support.majlis.ui.room.dialog

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackVisitEventType

internal class BusinessCardDialogShowCallback(
  private val activity: FragmentActivity,
  private val onShowOtherDialog: () -> Unit,
) : (RoomUserBean?) -> Unit {
  override fun invoke(dialogUserInfo: RoomUserBean?) {
    if (dialogUserInfo != null && MajlisCoreEngine.isRoomExists()) {
      // 埋点
      MajlisCoreEngine.trackEventEngine.trackEvent(
        /* eventType = */ TrackVisitEventType.ROOM_SHOW_USER_INFO_CARD
      )

      // 打开名片 dialog
      BusinessCardDialog(
        /* activity = */ activity,
        /* userInfo = */ dialogUserInfo,
        /* showOtherDialog = */ onShowOtherDialog,
      ).show(
        /* activity = */ activity,
      )
    }

    // The flag is cleared whether or not a dialog was shown, so a null user or a closed room still
    // lets a later card open.
    BusinessCardDialog.isOpening.set(false)
  }
}
