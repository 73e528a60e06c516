/*
 * Asks the room activity to request the mic seat whose number was fixed at construction.
 */
package com.common.support.majlis.ui.room

private class TakeMicFirstAction(
    private val activity: RoomActivity,
    private val micNum: Int
) : () -> Unit {
    override fun invoke() {
        activity.requestOnMic(micNum)
    }
}
