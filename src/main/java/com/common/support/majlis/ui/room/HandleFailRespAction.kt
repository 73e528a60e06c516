/*
 * Adapts RoomActivity.handleFailResp to an (Int, String) callback, passing the held activity
 * first.
 */
package com.common.support.majlis.ui.room

private class HandleFailRespAction(private val activity: RoomActivity)
    : ((Int, String) -> Unit) {
  override fun invoke(p1: Int, p2: String) {
    RoomActivity.handleFailResp(activity, p1, p2)
  }
}
