package com.common.support.majlis.ui.room

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.core.type.TrackMemberGroupVisitEntranceType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.room.contribute.ContributeDialog
import com.common.support.majlis.ui.room.dialog.RoomBottomMenuDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupOwnerDialog
import com.common.support.majlis.ui.room.music.RoomMusicDialog
import com.common.support.majlis.ui.room.online.OnlineUserDialog
import com.common.support.majlis.ui.room.profile.RoomProfileDialog
import com.common.support.majlis.ui.room.recreation.RecreationCenterDialog
import com.common.support.majlis.ui.room.widget.RoomMinimizeLeaveDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {

    private lateinit var binding: MajlisActivityRoomBinding

    private var isScrollingToBottomFlag = false

    private fun initEvent() {
        val clTopFunction = binding.clTopFunction
        clTopFunction.ivRoomInfoBg.unifiedClick {
            RoomProfileDialog().show(supportFragmentManager)
        }
        clTopFunction.ivExit.unifiedClick {
            RoomMinimizeLeaveDialog(leaveCallback = { leaveRoom() }, minimizeCallback = { minimizeRoom() }).show(
                supportFragmentManager
            )
        }
        clTopFunction.ivFollow.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(0)
            follow()
        }
        clTopFunction.ivMemberGroupJoin.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(TrackMemberGroupJoinEntranceType.ROOM_HOME)
            MemberGroupJoinDialog({ refreshMemberGroupView() }).show(supportFragmentManager)
        }
        clTopFunction.ivMemberGroupJoined.unifiedClick {
            if (roleEngine.isRoomOwner()) {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(
                    isGroupOwner = true,
                    TrackMemberGroupVisitEntranceType.ROOM_HOME
                )
                MemberGroupOwnerDialog().show(supportFragmentManager)
            } else {
                MajlisCoreEngine.trackEventEngine.trackMemberGroupVisitEvent(
                    isGroupOwner = false,
                    TrackMemberGroupVisitEntranceType.ROOM_HOME
                )
                MemberGroupNonownerDialog().show(supportFragmentManager)
            }
        }
        clTopFunction.ivFun.unifiedClick {
            RoomBottomMenuDialog(
                roomActivity = this@RoomActivity,
                roomEngine,
                roleEngine
            ).show(supportFragmentManager)
        }
        val clOnlineUser = binding.clOnlineUser
        clOnlineUser.rvOnlineUser.unifiedClick {
            OnlineUserDialog().show(supportFragmentManager)
        }
        clOnlineUser.ivOnlineUser.unifiedClick {
            OnlineUserDialog().show(supportFragmentManager)
        }
        clOnlineUser.ivContributeBg.rotationYRtlIf180Else0()
        clOnlineUser.ivContributeArrow.rotationYRtlIf180Else0()
        clOnlineUser.ivContributeBg.unifiedClick {
            ContributeDialog().show(supportFragmentManager)
        }
        val clBottomFunction = binding.clBottomFunction
        clBottomFunction.ivSilence.unifiedClick {
            if (micEngine.isRoomAllVoiceOn()) {
                micEngine.turnOffRoomVoice()
            } else {
                micEngine.turnOnRoomVoice()
            }
            refreshSilenceView()
        }
        clBottomFunction.ivMic.unifiedClick {
            if (micEngine.isMyVoiceOn()) {
                clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                micEngine.turnOffMyMicVoice()
            } else {
                clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                micEngine.turnOnMyMicVoice()
            }
        }
        clBottomFunction.ivGift.unifiedClick {
            sendGiftDialogManager.showDialog()
            MajlisCoreEngine.trackEventEngine.trackGiftVisitEvent(TrackVisitEventType.GIFT_DIALOG_OPEN, TrackGiftSource.ROOM)
        }
        binding.ivMessage.unifiedClick {
            openChatDialog()
        }
        binding.ivMusic.unifiedClick {
            RoomMusicDialog().show(supportFragmentManager)
        }
        clBottomFunction.viewInputBg.unifiedClick {
            showInputDialog()
        }
        clBottomFunction.ivEmoji.unifiedClick {
            try {
                micEmojiDialogManager.showDialog()
            } catch (e: Exception) {
            }
        }
        clBottomFunction.ivGame.unifiedClick {
            RecreationCenterDialog().show(activity = this@RoomActivity)
        }
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A manual drag stops the pending scroll to the bottom
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollingToBottomFlag = false
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && RoomMsgOperationPopupWindow.isShowing()) {
                    lifecycleScope.launch {
                        RoomMsgOperationPopupWindow.scrollStateIdleCheck(activity = this@RoomActivity)
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dealWithBottomAndNewTag()
                }
            }
        })
        binding.viewMsgNew.unifiedClick {
            jumpToNewestMsg()
        }
    }
}
