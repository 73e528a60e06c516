package com.common.support.majlis.ui.room

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.IncludeRoomBottomFunctionBinding
import com.common.support.majlis.ui.databinding.IncludeRoomTopFunctionBinding
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s

class RoomActivity : BaseActivity() {

    companion object {
        @JvmField
        val INTENT_KEY_SEND_GIF_PARAM: String = s.d(byteArrayOf(), "")
    }

    lateinit var binding: MajlisActivityRoomBinding

    private var isFinishByRestart = false

    private fun observeUINotification() {
        val publisher = NotificationPublisher
        observe(publisher.subscribe<RoomUserTinyModel>(NotificationEvent.ROOM_AT_USER)) { model ->
            showInputDialog(model)
        }
        observe(publisher.subscribe<Unit>(NotificationEvent.ROOM_SHOW_INPUT)) {
            showInputDialog()
        }
    }

    @MainThread
    private fun onLoginSuccess(intent: Intent, z: Boolean) {
        openSendGiftDialog(intent)
        initView(z)
        initEvent()
        initData()
        initObserver()
        refreshAllMic()
        requestActivities()
        showGuide()
        showWelcomeMyself()
        initIdleTask()
    }

    private fun openSendGiftDialog(intent: Intent) {
        val extras: Bundle? = intent.extras
        val parcelable: SendGiftParamModel? = extras?.getParcelable(INTENT_KEY_SEND_GIF_PARAM)
        if (parcelable != null) {
            sendGiftDialogManager.showDialog(
                parcelable.selectedUser,
                parcelable.selectedGiftId,
                parcelable.selectedQuantity
            )
        }
    }

    @MainThread
    private fun refreshAllMic() {
        logD(logTag) { "refreshAllMic" }
        val position = micEngine.getMicList()
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        showMic(position)
    }

    @MainThread
    private fun refreshMic(position: MicBean) {
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        showMic(position)
    }

    fun refreshOnMicView(isOnCait: Boolean) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        val binding = this.binding
        val clBottomFunction: IncludeRoomBottomFunctionBinding = binding.clBottomFunction
        runOnUiThread {
            logD(logTag) { s.d(byteArrayOf(), "").format(isOnCait) }
            clBottomFunction.ivMic.setVisibility(if (isOnCait) View.VISIBLE else View.GONE)
            clBottomFunction.ivEmoji.setVisibility(if (isOnCait) View.VISIBLE else View.GONE)
            if (isOnCait) {
                if (micEngine.isMyVoiceOn) {
                    clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_on)
                } else {
                    clBottomFunction.ivMic.setImageResource(R.drawable.majlis_ic_room_bottom_mic_btn_off)
                }
            }
            roomEngine.childPassTaskEngine.startInMicTask(isOnCait)
        }
    }

    private fun refreshSilenceView() {
        val binding = this.binding
        if (micEngine.isRoomAllVoiceOn) {
            binding.clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_on)
            binding.clTopFunction.groupSilence.visibility = View.GONE
            alphaVideoHandler.openSound()
            evaViewHandler.openSound()
        } else {
            binding.clBottomFunction.ivSilence.setImageResource(R.drawable.majlis_ic_room_bottom_silence_btn_off)
            binding.clTopFunction.groupSilence.visibility = View.VISIBLE
            alphaVideoHandler.closeSound()
            evaViewHandler.closeSound()
        }
    }

    private fun refreshTopRoomInfo() {
        val binding = this.binding
        val clTopFunction: IncludeRoomTopFunctionBinding = binding.clTopFunction
        val tvRoomName: TextView = clTopFunction.tvRoomName
        // Selected state lets a marquee room name scroll
        tvRoomName.isSelected = true
        val ivRoomImage: ShapeableImageView = clTopFunction.ivRoomImage
        ivRoomImage.visible()
        ImageUtil.setRoomAvatar(ivRoomImage, roomEngine.roomInfo.imageUrl)
        clTopFunction.tvRoomName.text = roomEngine.roomInfo.name
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.majlis_100031))
        builder.append(" ")
        builder.append(roomEngine.roomInfo.showId)
        clTopFunction.tvRoomId.text = SpannedString(builder)
        clTopFunction.ivFollow.visibility =
            if (!roleEngine.isFollowingRoom) View.VISIBLE else View.GONE
        // The join button only shows to followers who are not members yet
        clTopFunction.ivMemberGroupJoin.visibility =
            if (roleEngine.isFollowingRoom && !roleEngine.isRoomMember) View.VISIBLE else View.GONE
        val ivMemberGroupJoined: ImageView = clTopFunction.ivMemberGroupJoined
        if (roleEngine.isRoomMember) {
            ivMemberGroupJoined.visible()
        } else {
            ivMemberGroupJoined.gone()
        }
    }

    fun requestOnMic(position: Int) {
        logD(logTag) { s.d(byteArrayOf(), "").format(position) }
        val processor = PermissionRequestUtil
        val isAlreadyHavePermission = processor.checkMicrophonePermission(this)
        processor.requestAudioPermission(this) {
            val activity: RoomActivity = this@RoomActivity
            this@RoomActivity.request(
                s2c = {
                    activity.micEngine.takeMic(position)
                },
                onSuccess = {
                    logD(activity.logTag) { "requestOnMic success, hadPermission=$isAlreadyHavePermission" }
                    activity.refreshOnMicView(true)
                },
                onFailure = {
                    activity.refreshOnMicView(false)
                }
            )
        }
    }

    /**
     * request unlock and onMic
     * @param position The position of the microphone
     */
    private fun requestUnlockAndOnMic(position: Int) {
        logD(logTag) {
            s.d(byteArrayOf(), "")
                .format(position)
        }
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                handleTakeMic(position)
            }
            .onFailureWithIntercept { errorCode, msg ->
                handleFailRespInInterceptor(this@RoomActivity, errorCode, msg)
            }
            .send {
                micEngine.unlockMic(position)
            }
    }

    private fun restart(intent: Intent) {
        overridePendingTransition(
            0,
            0
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        isFinishByRestart = true
        finish()
        overridePendingTransition(
            0,
            0
        )
        startActivity(intent)
    }
}
