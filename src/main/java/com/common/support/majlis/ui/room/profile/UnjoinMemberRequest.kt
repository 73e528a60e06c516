/*
 * Suspending extension that asks the fragment's roleEngine to drop membership, passing no room id.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.resp.Response

internal suspend fun RoomProfileFragment.unjoinMemberRequest(): Response<Unit>
{
    return roleEngine.unjoinMember()
}
