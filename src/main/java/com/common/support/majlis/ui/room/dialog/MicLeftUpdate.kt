/*
 * Resets the dialog's mic state when the user leaves the mic, then redraws both the silence image
 * and the mic view.
 */
package com.common.support.majlis.ui.room.dialog

internal class MicLeftUpdate(
    private val dialog: BusinessCardDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = false
        dialog.micNum = -1
        dialog.isSilenceByMe = false
        dialog.refreshSilenceImage()
        dialog.refreshMicView()
    }
}
