/*
 * Builds a one-line gift label by joining a string from s.d, the gift's global flag, another
 * string from s.d and the notification type, in that order.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import ijiami_SDK_Auth.s.s.s

private class GiftNotificationGiftInfo(
    private val model: SendGiftUIModel
) : () -> String {
    override fun invoke(): String {
        return s.d(
            byteArrayOf(),
            ""
        ) + model.gift.isGlobalGift + s.d(
            byteArrayOf(),
            ""
        ) + model.notificationType
    }
}
