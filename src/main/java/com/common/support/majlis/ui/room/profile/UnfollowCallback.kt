/*
 * Handles an unfollow response and ignores its value: clears the fragment's followed flag, then
 * refreshes the follow view.
 */
package com.common.support.majlis.ui.room.profile

internal class UnfollowCallback(
    private val fragment: RoomProfileFragment
) : (Unit?) -> Unit
{
    override fun invoke(
        response: Unit?
    )
    {
        fragment.followed = false
        fragment.setFollowView()
    }
}
