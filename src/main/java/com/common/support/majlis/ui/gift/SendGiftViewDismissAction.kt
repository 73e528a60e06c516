/*
 * Callback that dismisses whatever dialog the manager holds when invoked; its body matches
 * SendGiftDialogDismissAction.
 */
package com.common.support.majlis.ui.gift

import com.common.support.utils.widget.dismissAllowingStateLossSafely

internal class SendGiftViewDismissAction(
    private val manager: SendGiftDialogManager
) : () -> Unit {
    override fun invoke() {
        dismissDialog()
    }

    private fun dismissDialog() {
        // Does nothing while dialog is null.
        manager.dialog?.dismissAllowingStateLossSafely()
    }
}
