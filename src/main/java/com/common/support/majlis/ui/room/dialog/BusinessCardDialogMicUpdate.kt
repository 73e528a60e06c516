/*
 * Callback that marks the given BusinessCardDialog as on mic and sets its micNum from the model's
 * newMicNum.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.ToggleMicNumModel

class BusinessCardDialogMicUpdate(
    private val dialog: BusinessCardDialog,
    private val model: ToggleMicNumModel
) : () -> Unit {
    override fun invoke() {
        dialog.isOnMic = true
        dialog.micNum = model.newMicNum
    }
}
