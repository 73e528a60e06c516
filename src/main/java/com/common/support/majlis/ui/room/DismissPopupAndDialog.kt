/*
 * Emits true on the message adapter's popup-dismiss flow, then on its dialog-dismiss flow; either
 * emit may suspend.
 */
package com.common.support.majlis.ui.room

internal suspend fun RoomActivity.dismissPopupAndDialog() {
  msgAdapter.dismissPopupWindowFlow.emit(true)
  msgAdapter.dismissDialogFlow.emit(true)
}
