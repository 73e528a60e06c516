/*
 * Handles a tap on a friend's avatar by asking the adapter to open the user-info screen for that
 * friend's id.
 */
package com.common.support.majlis.ui.chat.adapter

import com.common.support.majlis.core.data.request.FriendModel
import com.google.android.material.imageview.ShapeableImageView

private class FriendAvatarClickListener(
    private val friendInfo: FriendModel?,
    private val adapter: SingleMessageAdapter
) : (ShapeableImageView) -> Unit {
    override fun invoke(view: ShapeableImageView) {
        // With no friend info the tap is ignored, so no screen opens.
        if (friendInfo == null) return
        adapter.openUserInfoActivity.invoke(friendInfo.id)
    }
}
