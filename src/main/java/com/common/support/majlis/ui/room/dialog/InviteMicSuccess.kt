/*
 * After an invite is sent, closes the business card and shows a toast saying the invite went out.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

internal class InviteMicSuccess(
    private val dialog: BusinessCardDialog,
) : (Unit?) -> Unit {

    override fun invoke(data: Unit?) {
        // Closed with the state-loss-tolerant helper, so it still works if the host has already
        // saved its state.
        dialog.dismissAllowingStateLossSafely()
        toastRes(R.string.majlis_business_card_invite_mic_send)
    }
}
