/*
 * Callback that ignores its nullable Unit argument and calls refreshOnMicView(false) on the held
 * activity.
 */
package com.common.support.majlis.ui.room

private class RefreshOnMicView(private val activity: RoomActivity) : ((Unit?) -> Unit) {
  override fun invoke(p1: Unit?) {
    activity.refreshOnMicView(false)
  }
}
