/*
 * Sends the cancel-forbid call through the room's user engine for the user shown on the business
 * card, returning the server response unchanged.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

internal class CancelForbidRequest(
    private val roomEngine: RoomEngine,
    private val dialog: BusinessCardDialog,
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        // The user is first turned into a tiny entity, the same form ForbidRequest sends.
        return roomEngine.getChildUserEngine().cancelForbid(
            dialog.userInfo.convertToTinyEntity()
        )
    }
}
