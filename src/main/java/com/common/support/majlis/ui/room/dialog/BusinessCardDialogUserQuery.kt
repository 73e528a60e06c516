/*
 * Suspends while it fetches user info for one fixed userId from the room engine's user engine, and
 * returns the Response to the caller without changing it.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response

internal class BusinessCardDialogUserQuery(
  private val roomEngine: RoomEngine,
  private val userId: Long,
) {

  suspend operator fun invoke(): Response<RoomUserBean> {
    return roomEngine.childUserEngine.queryUserInfo(
      /* userId = */ userId,
    )
  }
}
