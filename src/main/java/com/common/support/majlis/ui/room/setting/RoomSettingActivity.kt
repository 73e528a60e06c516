/*
 * Shows the current room's settings and lets the user edit them: avatar, name, announcement, mic
 * permission, admin permissions and membership fee. onCreateSafely inflates the layout, then
 * closes the screen if MajlisCoreEngine has no room engine. Otherwise it runs initView to fill the
 * labels from roomInfo, initEvent to wire the clicks, and initObserve to follow room info changes.
 * Avatar, name and announcement edits first go through
 * RoomUniversalBusinessUtils.checkRoomSettingModified with the matching modifiable type. Name,
 * announcement and fee saves go through request, and on success the label is re-read from
 * roomEngine.roomInfo rather than taken from the submitted text.
 */
package com.common.support.majlis.ui.room.setting

import android.content.Intent
import android.os.Bundle
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.ActivityRoomSettingBinding
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.toastRes

class RoomSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityRoomSettingBinding

    private val avatarUpload = MajlisImageUploadUtils(this)

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityRoomSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_room_settings_title)
        val roomEngine = MajlisCoreEngine.roomEngine
        // With no room engine nothing can be filled in or wired, so the activity finishes and
        // returns before any of the three init steps run.
        if (roomEngine == null) {
            finish()
            return
        }
        initView(roomEngine)
        initEvent(roomEngine)
        initObserve(roomEngine)
    }

    private fun initObserve(roomEngine: RoomEngine) {
        observe(roomEngine.roomInfoChangeFlow()) {
            // This closes the screen only for the room owner, and only when the change set
            // includes BACKGROUND. Other roles keep the screen open.
            if (roomEngine.childRoleEngine.isRoomOwner() && it.changeType.contains(RoomInfoChangeType.BACKGROUND)) {
                finish()
            }
            // changeType is a collection, so one event can carry both BACKGROUND and IMAGE. In
            // that case this block still updates the avatar after finish has been called.
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                val localImageUrl = it.localImageUrl
                if (localImageUrl == null) {
                    ImageUtil.setRoomAvatar(binding.ivAvatar, it.imageUrl)
                } else {
                    // Show the local image right away and warm the cache with the remote one
                    ImageUtil.setRoomAvatar(binding.ivAvatar, localImageUrl)
                    ImageUtil.preloadUrl(this, it.imageUrl)
                }
            }
        }
    }

    private fun initEvent(roomEngine: RoomEngine) {
        binding.ivAvatar.unifiedClick {
            // The avatar and its edit icon share the same IMAGE check and the same upload call.
            // The upload is passed to the check as the action to run.
            RoomUniversalBusinessUtils.checkRoomSettingModified(roomEngine,this, RoomSettingIsModifiableType.IMAGE) {
                avatarUpload.selectUploadImage(UploadType.UPLOAD_ROOM_AVATAR, false)
            }
        }
        binding.ivAvatarEdit.unifiedClick {
            RoomUniversalBusinessUtils.checkRoomSettingModified(roomEngine,this, RoomSettingIsModifiableType.IMAGE) {
                avatarUpload.selectUploadImage(UploadType.UPLOAD_ROOM_AVATAR, false)
            }
        }
        binding.viewName.unifiedClick {
            RoomUniversalBusinessUtils.checkRoomSettingModified(roomEngine,this, RoomSettingIsModifiableType.NAME) {
                startUpdateRoomName(roomEngine)
            }
        }
        binding.viewAnnouncement.unifiedClick {
            RoomUniversalBusinessUtils.checkRoomSettingModified(roomEngine,this, RoomSettingIsModifiableType.NOTICE) {
                startUpdateRoomAnnouncement(roomEngine)
            }
        }
        binding.viewMicPermission.unifiedClick {
            MicSettingDialog(roomEngine).apply {
                // The mic label is refreshed only when the dialog is dismissed, so a change made
                // inside the dialog shows up once it closes.
                setDismissListener {
                    refreshMicPermissionValue()
                }
            }.show(this)
        }
        binding.viewAdminPermission.unifiedClick {
            startActivity(Intent(this, RoomAdminPermissionActivity::class.java))
        }
        binding.viewMembershipFee.unifiedClick {
            MembershipFeeDialog(roomEngine) { fee ->
                request(this, { roomEngine.updateRoomDues(fee) }, {
                    // After the update, the label shows roomInfo.dues and not the fee that was
                    // entered, so it reflects the value the engine now holds.
                    binding.tvMembershipFeeValue.text = roomEngine.roomInfo.dues.toString()
                    toast(string(R.string.majlis_common_saved))
                })
            }.show(this)
        }
    }

    private fun initView(roomEngine: RoomEngine) {
        with(roomEngine.roomInfo) {
            ImageUtil.setRoomAvatar(binding.ivAvatar, imageUrl)
            binding.tvName.text = name
            // An empty announcement shows the hint text instead. startUpdateRoomAnnouncement
            // compares the label with this hint to recover "", so an announcement that exactly
            // matches the hint text would open the editor empty.
            binding.tvAnnouncement.text = announcement.ifEmpty { string(R.string.majlis_room_settings_announcement_hint) }
            binding.ivNameArrow.rotationYRtlIf180Else0()
            binding.ivAnnouncementArrow.rotationYRtlIf180Else0()
            binding.ivMicPermissionArrow.rotationYRtlIf180Else0()
            binding.ivAdminPermissionArrow.rotationYRtlIf180Else0()
            binding.ivMembershipFeeArrow.rotationYRtlIf180Else0()
            binding.tvMembershipFeeValue.text = dues.toString()
            // This reads MajlisCoreEngine.roomEngine itself rather than the receiver. If that
            // engine is null, the mic label is left unchanged.
            refreshMicPermissionValue()
        }
    }

    private fun refreshMicPermissionValue() {
        MajlisCoreEngine.roomEngine?.let {
            // Any mic rule type other than ALL or ONLY_MEMBER leaves the label empty.
            binding.tvMicPermissionValue.text = when (it.roomInfo.currentOnMicType) {
                OnMicRuleType.ALL -> getString(R.string.majlis_room_settings_mic_permission_all)
                OnMicRuleType.ONLY_MEMBER -> getString(R.string.majlis_room_settings_mic_permission_members_only)
                else -> ""
            }
        }
    }

    private fun startUpdateRoomName(roomEngine: RoomEngine) {
        // The editor starts from the label text, allows up to 24 characters and filters out line
        // breaks. It is dismissed on disconnect.
        CenterEditDialog(
            maxLength = 24,
            titleRes = R.string.majlis_room_settings_name,
            originalText = binding.tvName.text.toString(),
            hintRes = R.string.majlis_room_settings_name_hint,
            isFilterBreakLine = true,
            dismissOnDisconnect = true,
        ) {
            request(this, { roomEngine.updateRoomName(it) }, {
                binding.tvName.text = roomEngine.roomInfo.name
                toastRes(R.string.majlis_common_saved)
            }, { code, msg ->
                when (code) {
                    310013 -> toast(string(R.string.majlis_room_name_upload_illegal))
                    411100 -> showErrorTipDialog(msg)
                    else -> commonOnFailAction(code, msg)
                }
            })
        }.show(this)
    }

    private fun showErrorTipDialog(msg: String) {
        TipsDialog.Builder().setContent(msg).setOkBtn {}.buildAndShow(this)
    }

    private fun startUpdateRoomAnnouncement(roomEngine: RoomEngine) {
        // The announcement allows up to 200 characters and keeps line breaks, unlike the name. If
        // the label shows the hint, the editor opens with "" so the hint is not saved as content.
        CenterEditDialog(
            maxLength = 200,
            titleRes = R.string.majlis_room_settings_announcement,
            originalText = if (binding.tvAnnouncement.text == string(R.string.majlis_room_settings_announcement_hint)) "" else binding.tvAnnouncement.text.toString(),
            hintRes = R.string.majlis_room_settings_announcement_hint,
            isFilterBreakLine = false,
            dismissOnDisconnect = true,
        ) {
            request(this, { roomEngine.updateRoomAnnouncement(it) }, {
                binding.tvAnnouncement.text = roomEngine.roomInfo.announcement
                toastRes(R.string.majlis_common_saved)
            }, { code, msg ->
                when (code) {
                    // The error codes are mapped as for the name, except that 310013 shows the
                    // announcement-specific toast.
                    310013 -> toast(string(R.string.majlis_room_announcement_upload_illegal))
                    411100 -> showErrorTipDialog(msg)
                    else -> commonOnFailAction(code, msg)
                }
            })
        }.show(this)
    }

    companion object {
        private val logTag = RoomSettingActivity::class.java.simpleName
    }
}
