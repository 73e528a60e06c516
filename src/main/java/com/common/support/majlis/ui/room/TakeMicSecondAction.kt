/*
 * Requests the mic seat fixed at construction, behaving exactly like TakeMicFirstAction.
 */
package com.common.support.majlis.ui.room

private class TakeMicSecondAction(
    private val activity: RoomActivity,
    private val micNum: Int
) : () -> Unit {
    override fun invoke() {
        activity.requestOnMic(micNum)
    }
}
