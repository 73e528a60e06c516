/*
 * Starts lifting a ban when tapped, passing the host activity, a cancel-forbid request and a
 * success callback to the shared request helper.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding
import com.common.support.majlis.ui.utils.ext.request

internal class CancelForbidClick(
    private val dialog: BusinessCardDialog,
    private val roomEngine: RoomEngine,
    private val binding: DialogRoomBusinessCardBinding,
) : () -> Unit {

    override fun invoke() {
        // Only a success callback is given here, so any failure is left to the helper's own
        // handling.
        request(dialog.hostActivity,
            CancelForbidRequest(roomEngine, dialog),
            CancelForbidSuccess(binding),
        )
    }
}
