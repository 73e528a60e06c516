/*
 * Adapts a three-argument send callback to the manager's onSend, adding the current dialog and a
 * fixed true flag; nothing happens when onSend is null.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.data.request.GiftModel

internal class SendGiftOnSendAction(
    private val manager: SendGiftDialogManager
) : (Long, GiftModel, Int) -> Unit {
    override fun invoke(targetUserId: Long, targetUserData: GiftModel, amount: Int) {
        manager.onSend?.invoke(manager.dialog, targetUserId, targetUserData, amount, true)
    }
}
