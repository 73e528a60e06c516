/*
 * Suspending extension that asks the fragment's roleEngine to unfollow the room identified by
 * profileEntity.roomId.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.resp.Response

internal suspend fun RoomProfileFragment.unfollowRoomRequest(): Response<Unit>
{
    return roleEngine.unfollowRoom(profileEntity.roomId)
}
