/*
 * Marks the dialog's user as seated on the mic given in the notification, clears the silence flag,
 * and redraws both the silence image and the mic view.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.notification.UserOnMicModel

internal class MicJoinedUpdate(
    private val dialog: BusinessCardDialog,
    private val model: UserOnMicModel,
) : () -> Unit {

    override fun invoke() {
        dialog.isOnMic = true
        // The seat number comes from the notification's mic, for example 3 if the user joined mic
        // 3.
        dialog.micNum = model.mic.micNum
        dialog.isSilenceByMe = false
        dialog.refreshSilenceImage()
        dialog.refreshMicView()
    }
}
