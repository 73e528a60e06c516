/*
 * Picks one of three gift-engine send calls from the recipient model's flags and returns that
 * call's response, suspending while it runs.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.gift.data.BottomUserModel

private suspend fun sendGiftInRoomRequest(
    user: BottomUserModel,
    manager: SendGiftDialogManager,
    targetUserData: GiftModel,
    amount: Int
): Response<SendGiftInRoomRespModel> = when {
    // Checked first, so it wins if isAllInRoom is also set.
    user.isAllOnMic -> {
        manager.giftEngine.sendGiftAllOnMic(targetUserData.id, amount)
    }

    user.isAllInRoom -> {
        manager.giftEngine.sendGiftAllInRoom(targetUserData.id, amount)
    }

    else -> {
        // Only this path sends userId and giftType.
        manager.giftEngine.sendGiftInRoom(
            user.userId,
            targetUserData.id,
            targetUserData.giftType,
            amount,
        )
    }
}
