package com.common.support.majlis.ui.room

import android.content.Intent
import android.util.SparseArray
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.room.dialog.InputDialog
import com.common.support.majlis.ui.room.login.LoginRoomUtil
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomActivity : BaseActivity() {
	
	private lateinit var binding: MajlisActivityRoomBinding
	
	private val micViewArray = SparseArray<MicView>()
	private var updateAnnouncementDialog: CenterEditDialog? = null
	private var roomId: Long = 0
	private var isReopenActivity = false
	
	private fun showInputDialog(atRoomUser: RoomUserTinyModel?) {
		InputDialog(
			atRoomUser,
			atRoomUser == null,
			onEmojiClickListener = { emojiCode ->
				RoomMsgBusinessCommonUtils.sendChatEmojiMsg(this@RoomActivity, emojiCode)
			},
			onSendMessageListener = { atRoomUser, replyMsg, text, holder ->
				if (holder is SendGiftModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else if (holder is BatchSendGiftModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else if (holder is SendAvatarFrameModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else if (holder is SendTextMsgModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else if (holder is SendEmojiModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else if (holder is SendPictureModel) {
					RoomMsgBusinessCommonUtils.sendTextOrReplyMsg(this@RoomActivity, atRoomUser, text, holder)
				} else {
					RoomMsgBusinessCommonUtils.sendTextMsg(this@RoomActivity, text, atRoomUser)
				}
			}
		).apply {
			show(supportFragmentManager)
		}
	}
	
	
	@MainThread
	private fun showMic(micBeanList: List<MicBean>) {
		micBeanList.indices.forEach {
			micViewArray[it].isVisible = true
		}
		for (index in micBeanList.size until micViewArray.size()) {
			micViewArray[index].isVisible = false
			micViewArray[index].reset()
		}
		micBeanList.forEach { micBean ->
			showMic(micBean)
		}
	}
	
	private fun showMsgBottom(show: Boolean) {
		if (binding.groupMsgNew.isVisible && binding.tvMsgNew.text == getString(R.string.majlis_room_msg_new)) {//新消息的显示的时候，有新消息到，不显示回到底部按钮
			return
		}
		if (show) {
			binding.tvMsgNew.text = getString(R.string.majlis_room_bottom)
			binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_bottom_bg)
		}
		binding.groupMsgNew.isVisible = show
	}
	
	private fun showMsgNew(show: Boolean) {
		if (show) {//如果是要显示新消息，才执行以下这两种，而如果是要隐藏新消息的按钮，则不必理会
			binding.tvMsgNew.text = getString(R.string.majlis_room_msg_new)
			binding.viewMsgNew.setBackgroundResource(R.drawable.majlis_shape_room_msg_new_bg)
		}
		binding.groupMsgNew.isVisible = show
	}
	
	private fun showMusicSvgaView() {
		if (binding.ivMusicSvga.isVisible) {
			logD(logTag) { "showMusicSvgaView" }
			lifecycleScope.launch(Dispatchers.IO) {
				runOnUiThread {
					when (roomEngine.childMusicEngine.playState) {
						MusicPlayStateType.PLAYING -> binding.ivMusicSvga.setAnimation(s.d(byteArrayOf(), ""), 1, 60)
						else -> ImageUtil.setImage(binding.ivMusicSvga, R.drawable.majlis_ic_room_music)
					}
				}
			}
		}
	}
	
	private fun showQuickRechargeDialog() {
		var diamond = 0L
		if (roomEngine.roomInfo.dues > 0) {
			diamond = roomEngine.roomInfo.dues - MajlisCoreEngine.userEngine.childWalletEngine.diamondBalance
		}
		QuickRechargeDialog(this, diamond).show(this)
	}
	
	private fun showWelcomeMyself() {
		if (isReopenActivity) {
			return
		}
		welcomeRunwayHandler.showWelcome(roomUserEngine.userInfo)
	}
	
	private fun startLogin(intent: Intent, shouldRepeat: Boolean, sendType: Long) {
		if (!shouldRepeat) {
			onLoginSuccess(intent, false)
		} else {
			LoginRoomUtil.startLogin(this, roomId, "", sendType) { type ->
				when (type) {
					1002 -> finish()
					1001, 1003 -> onLoginSuccess(intent, true)
				}
			}
		}
	}
	
	private fun startUpdateRoomAnnouncement(engine: RoomEngine) {
		updateAnnouncementDialog = CenterEditDialog(editTextType = 200, title = R.string.majlis_room_settings_announcement,
			defaultValue = engine.roomInfo.announcement,
			hint = R.string.majlis_room_settings_announcement_hint,
			false,
			showLine = true,
			onSendListener = { announcement -> sendUpdateNoticeRequest(engine, announcement) }
		).apply {
			setDismissListener { updateAnnouncementDialog = null }
			show(this@RoomActivity)
		}
	}
	
	override fun finish() {
		super.finish()
		overridePendingTransition(0, R.anim.majlis_activity_room_down)
	}
}
