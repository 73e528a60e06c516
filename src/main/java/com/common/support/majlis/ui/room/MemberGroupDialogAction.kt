/*
 * Shows a new MemberGroupNonownerDialog through the room activity's support fragment manager,
 * creating a fresh instance on every invocation.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog

private class MemberGroupDialogAction(private val activity: RoomActivity) : () -> Unit {
    override fun invoke() {
        val roomGroupSettingsDialog = MemberGroupNonownerDialog()
        roomGroupSettingsDialog.show(activity.supportFragmentManager)
    }
}
