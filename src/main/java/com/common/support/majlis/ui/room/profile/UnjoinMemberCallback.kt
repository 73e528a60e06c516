/*
 * Handles a leave-membership response: sets joined to false but followed to true, then refreshes
 * both the follow and member views.
 */
package com.common.support.majlis.ui.room.profile

internal class UnjoinMemberCallback(
    private val fragment: RoomProfileFragment
) : (Unit?) -> Unit
{
    override fun invoke(
        response: Unit?
    )
    {
        fragment.followed = true
        fragment.joined = false

        fragment.setFollowView()
        fragment.setJoinMemberView()
    }
}
