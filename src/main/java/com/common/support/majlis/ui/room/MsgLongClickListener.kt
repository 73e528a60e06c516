package com.common.support.majlis.ui.room

import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding

/**
 * 长按消息：消息在列表顶部被遮住时先滚入可见区，弹窗才能显示在其上方
 */
internal class MsgLongClickListener(
    private val binding: MajlisActivityRoomBinding,
    private val activity: RoomActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val layoutManager = binding.rvMsg.layoutManager as LinearLayoutManager
        if (position < layoutManager.findFirstCompletelyVisibleItemPosition()) {
            binding.rvMsg.scrollToPosition(position)
        }
    }
}
