/*
 * Callback that forwards a dismiss event to the manager's onDialogDismiss handler.
 */
package com.common.support.majlis.ui.gift

internal class SendGiftDismissReference(private val receiver: SendGiftDialogManager) : () -> Unit {
    override fun invoke() {
        receiver.onDialogDismiss()
    }
}
