/*
 * Starts an invite to a mic seat when tapped, pairing the invite request with a success callback
 * that closes the card.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.utils.ext.request

internal class InviteMicClick(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine,
) : () -> Unit {

    override fun invoke() {
        request(dialog.hostActivity,
            InviteMicRequest(roomEngine, dialog),
            InviteMicSuccess(dialog)
        )
    }
}
