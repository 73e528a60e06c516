/*
 * Starts banning the card's user when tapped, passing the host activity, a forbid request, an icon
 * update on success and a failure handler to the request helper.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding
import com.common.support.majlis.ui.utils.ext.request

internal class ForbidClick(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine,
    private val binding: DialogRoomBusinessCardBinding,
) : () -> Unit {

    override fun invoke() {
        // ForbidFailure shows its own toast for code 301193 and hands every other code to the
        // common failure action.
        request(dialog.hostActivity,
            ForbidRequest(roomEngine, dialog),
            ForbidSuccess(binding),
            ForbidFailure,
        )
    }
}
