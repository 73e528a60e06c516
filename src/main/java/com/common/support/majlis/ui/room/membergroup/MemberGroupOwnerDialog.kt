/*
 * Shows the room owner's member-group panel as a bottom dialog: once the view is created it asks
 * the member group engine for owner task info, and when a non-null result arrives it fills the
 * room header and the task section. The room, member and member group engines all come lazily from
 * the current room engine in MajlisCoreEngine. Click handlers then open the week rank, member rank
 * and group-rename dialogs.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupOwnerBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.visible

/**
 * 成员组 - 圈主后台
 */
internal class MemberGroupOwnerDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupOwnerBinding>() {

    /**
     * Resolved on first access; the member and member group engines below are taken from this same
     * instance.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberEngine by lazy { roomEngine.childMemberEngine }
    private val memberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    /**
     * Reports true only while MajlisCoreEngine says a room exists.
     */
    override fun isInitialized() = MajlisCoreEngine.isRoomExists()

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): MajlisDialogMemberGroupOwnerBinding = MajlisDialogMemberGroupOwnerBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is started before click handlers are set, but views are filled only when its
        // result arrives.
        initRequest()
        initEvent()
    }

    /**
     * Room name, avatar and member count come from the engines at call time; only the group name
     * and task section use the fetched model.
     */
    private fun initView(model: OwnerTaskInfoModel) {
        val roomInfo = roomEngine.roomInfo
        binding.includeRoominfo.run {
            root.visible()
            ImageUtil.setRoomAvatar(ivImage, roomInfo.imageUrl)
            // When the fragment has no activity, an empty string is formatted instead.
            tvName.text = formatBidiText(activity?.getString(R.string.majlis_401301, roomInfo.name) ?: "")
            tvCount.text = activity?.getString(R.string.majlis_401306, memberEngine.memberCount.toString())
            ivCountArrow.visible()
            ivCountArrow.rotationYRtlIf180Else0()
            llGroupName.visible()
            space.visible()
            tvGroupName.text = model.memberGroupName
        }
        binding.includeTask.visible()
        binding.includeTask.setData(model)
    }

    private fun initRequest() {
        // A null result skips initView, so this code never makes the header or task section
        // visible.
        request(this, { memberGroupEngine.requestOwnerTaskInfo() },{ info ->
            info?.run {
                initView(this)
            }
        })
    }

    private fun initEvent() {
        binding.titlebar.onCloseListener = {
            dismissAllowingStateLossSafely()
        }

        binding.titlebar.onRankWeekClickListener = {
            MemberGroupWeekRankDialog().show(requireActivity())
        }

        binding.includeRoominfo.run {
            llGroupName.unifiedClick {
                // The rename dialog opens only through the callback passed to the room-setting
                // check for MEMBER_GROUP_NAME.
                RoomUniversalBusinessUtils.checkRoomSettingModified(roomEngine, requireActivity(), RoomSettingIsModifiableType.MEMBER_GROUP_NAME) {
                    activity?.run {
                        // Prefilled with the shown name; the callback updates only the local label
                        // with the returned title.
                        MemberGroupUpdateGroupNameDialog(tvGroupName.text.toString()) { title ->
                            binding.includeRoominfo.tvGroupName.text = title
                        }.show(supportFragmentManager)
                    }
                }
            }
            llCount.unifiedClick {
                MemberGroupMemberRankDialog().show(parentFragmentManager)
            }
        }
    }
}
