/*
 * Emits true on the message adapter's popup-dismiss flow only; unlike dismissPopupAndDialog, it
 * leaves the dialog flow alone.
 */
package com.common.support.majlis.ui.room

internal suspend fun RoomActivity.dismissPopupOnScroll() {
  msgAdapter.dismissPopupWindowFlow.emit(true)
}
