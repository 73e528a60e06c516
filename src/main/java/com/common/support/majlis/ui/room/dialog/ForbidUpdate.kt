/*
 * Copies the ban state from a forbid notification onto the dialog, then redraws its forbidden
 * view.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.RoomForbidModel

internal class ForbidUpdate(
    private val dialog: BusinessCardDialog,
    private val model: RoomForbidModel,
) : () -> Unit {

    override fun invoke() {
        dialog.isForbidden = model.isForbid
        dialog.refreshForbiddenView()
    }
}
