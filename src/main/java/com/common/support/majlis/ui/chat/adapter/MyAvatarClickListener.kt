/*
 * Handles a tap on the current user's own avatar by opening the user-info screen for the user
 * engine's myUserId.
 */
package com.common.support.majlis.ui.chat.adapter

import com.google.android.material.imageview.ShapeableImageView

private class MyAvatarClickListener(
    private val adapter: SingleMessageAdapter
) : (ShapeableImageView) -> Unit {
    override fun invoke(view: ShapeableImageView) {
        adapter.openUserInfoActivity.invoke(adapter.userEngine.myUserId)
    }
}
