/*
 * Renders a fixed welcome message row in the room. It needs no model: showData only loads a
 * localized string into the content view.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPlatformGuideBinding
import com.common.support.utils.getDP

/**
 * The lint warning is suppressed because the only constructor takes an AppCompatActivity, so the
 * view is created in code only.
 */
@SuppressLint("ViewConstructor")
class PlatformGuideMsgViewGroup(private val activity: AppCompatActivity) : ConstraintLayout(activity) {
    private val binding =
        MajlisRecyclerItemRoomMsgPlatformGuideBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    fun showData() {
        // The text comes from a resource, so calling this repeatedly gives the same result.
        binding.tvContent.text = context.getString(R.string.majlis_room_msg_welcome)
    }
}
