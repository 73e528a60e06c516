package com.common.support.majlis.ui.room.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.chat.ConversationFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomChatListBinding
import com.common.support.majlis.ui.friend.FriendFragment
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.color
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomChatListDialog :
    BaseRoomScreenBottomDialogFragment<MajlisDialogRoomChatListBinding>() {

    private fun initView() {
        getBinding().vpChat.bindAdapter(
            this,
            { ConversationFragment.newInstance(true) },
            {
                FriendFragment.newInstance(true).apply {
                    setDismissRoomChatListDialog {
                        this@RoomChatListDialog.dismissAllowingStateLossSafely()
                    }
                }
            },
        )

        getBinding().vpChat.registerOnPageChangeCallback(object :
            ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                if (position == TYPE_MESSAGE) {
                    getBinding().tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_select))
                    getBinding().tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    getBinding().tvChatMessageTitleBg.visible()
                    getBinding().tvChatFriendTitleBg.gone()
                } else {
                    getBinding().tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    getBinding().tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_select))
                    getBinding().tvChatMessageTitleBg.gone()
                    getBinding().tvChatFriendTitleBg.visible()
                }
            }
        })

        getBinding().tvChatMessageTitle.unifiedClick {
            getBinding().vpChat.currentItem = TYPE_MESSAGE
        }
        getBinding().tvChatFriendTitle.unifiedClick {
            getBinding().vpChat.currentItem = TYPE_FRIEND
        }

        getBinding().ivClose.unifiedClick {
            dismissAllowingStateLossSafely()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MajlisDialogRoomChatListBinding =
        MajlisDialogRoomChatListBinding.inflate(inflater, parent, false)

    companion object {
        private const val TYPE_MESSAGE = 0
        private const val TYPE_FRIEND = 1
    }
}
