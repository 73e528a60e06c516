/*
 * Shows a dialog that pages between a conversation list and a friend list in a ViewPager2, with
 * two title tabs that mirror whichever page is current. initView wires it all once the view
 * exists: the page factories, a page-change callback that recolours the titles and swaps their
 * background views, tab clicks that move the pager, and the close button. The friend page is given
 * a hook that closes this whole dialog.
 */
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
        // The page callback and tab clicks treat page TYPE_MESSAGE as conversations and
        // TYPE_FRIEND as friends, so reordering these factories without swapping the constants
        // would highlight the wrong title.
        binding.vpChat.bindAdapter(
            this,
            { ConversationFragment.newInstance(true) },
            {
                FriendFragment.newInstance(true).apply {
                    // Inside apply, this is the FriendFragment, so the qualified
                    // this@RoomChatListDialog is what makes the hook close the dialog rather than
                    // the page.
                    dismissRoomChatListDialog = {
                        this@RoomChatListDialog.dismissAllowingStateLossSafely()
                    }
                }
            },
        )

        binding.vpChat.registerOnPageChangeCallback(object :
            ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                // Any position other than 0 takes the else branch, so an added third page would be
                // styled as the friend tab.
                if (position == TYPE_MESSAGE) {
                    binding.tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_select))
                    binding.tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    binding.tvChatMessageTitleBg.visible()
                    binding.tvChatFriendTitleBg.gone()
                } else {
                    binding.tvChatMessageTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    binding.tvChatFriendTitle.setTextColor(color(R.color.majlis_room_title_select))
                    binding.tvChatMessageTitleBg.gone()
                    binding.tvChatFriendTitleBg.visible()
                }
            }
        })

        // Clicks only move the pager; title colours and background visibility change solely in the
        // page callback above.
        binding.tvChatMessageTitle.unifiedClick {
            binding.vpChat.currentItem = TYPE_MESSAGE
        }
        binding.tvChatFriendTitle.unifiedClick {
            binding.vpChat.currentItem = TYPE_FRIEND
        }

        binding.ivClose.unifiedClick {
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
        // These values double as ViewPager2 page indices.
        private const val TYPE_MESSAGE = 0
        private const val TYPE_FRIEND = 1
    }
}
