/*
 * Emits true on the message adapter's popup-dismiss flow only; its dialog flow is left alone.
 */
package com.common.support.majlis.ui.room

private suspend fun RoomActivity.dismissPopupOnObserve() {
  msgAdapter.dismissPopupWindowFlow.emit(true)
}
