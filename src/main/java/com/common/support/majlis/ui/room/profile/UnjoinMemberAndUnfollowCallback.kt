/*
 * Handles the combined leave-and-unfollow response and ignores its value: clears both followed and
 * joined on the fragment, then refreshes the follow and member views.
 */
package com.common.support.majlis.ui.room.profile

internal class UnjoinMemberAndUnfollowCallback(
    private val fragment: RoomProfileFragment
) : (Unit?) -> Unit
{
    override fun invoke(
        response: Unit?
    )
    {
        fragment.followed = false
        fragment.joined = false

        fragment.setFollowView()
        fragment.setJoinMemberView()
    }
}
