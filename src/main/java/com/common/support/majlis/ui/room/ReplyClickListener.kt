package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding

/**
 * 点击回复内容：跳到被回复的消息并闪一下它的背景
 */
internal class ReplyClickListener(
    private val binding: MajlisActivityRoomBinding,
    private val activity: RoomActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        binding.rvMsg.scrollToPosition(position)
        activity.msgAdapter.updateShowBgAnimData(position)
        binding.rvMsg.post { activity.dealWithBottomAndNewTag() }
    }
}
