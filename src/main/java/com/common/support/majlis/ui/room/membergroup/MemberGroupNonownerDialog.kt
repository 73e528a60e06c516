/*
 * Shows a room's member-group growth and task progress in a bottom dialog for a user who does not
 * own the group. Once the view is created, the dialog requests the task info from the member-group
 * engine and fills its views only when a non-null model comes back. It also wires the title bar to
 * close the dialog or open the member and weekly rank dialogs. Both engines are looked up lazily
 * from the core engine, and isInitialized reports readiness as whether a room exists there.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupNonownerBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.visible

internal class MemberGroupNonownerDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupNonownerBinding>() {

    /**
     * Lazy, so requireRoomEngine runs only on first use, not when the fragment is built.
     */
    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    private fun initEvent() {
        binding.titlebar.onCloseListener = {
            dismissAllowingStateLossSafely()
        }
        binding.titlebar.onTitleClickListener = {
            MemberGroupMemberRankDialog().show(parentFragmentManager)
        }
        binding.titlebar.onRankWeekClickListener = {
            MemberGroupWeekRankDialog().show(parentFragmentManager)
        }
    }

    private fun initView(model: NonownerTaskInfoModel) {
        val roomInfo = roomEngine.roomInfo
        binding.groupClubPoints.visible()
        binding.titlebar.setRoomName(roomInfo.name)
        binding.tvGrowthCurrent.text = model.currentGrowth.toString()
        // At max level a fixed string replaces the remaining-growth count; if the fragment has no
        // activity, the text is set to null.
        binding.tvGrowthRemain.text = if (model.isMaxLevel) {
            activity?.getString(R.string.majlis_401326)
        } else {
            activity?.getString(R.string.majlis_401314, model.remainGrowth.toString())
        }
        binding.tvGroupName.text = model.memberGroupName
        val level = model.level
        binding.tvGrowthLevel.text = level.toString()
        // The background and level icon are both picked from the level, so one level value drives
        // the whole badge.
        binding.vGrowthBg.setBackgroundResource(ImageUtil.getGrowthBg(level))
        binding.ivGrowthLevel.setImageResource(ImageUtil.getGrowthIcon(level))

        // The task section and club points stay hidden until a model arrives, because they are
        // made visible only here.
        binding.includeTask.visible()
        binding.includeTask.setData(model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRequest()
        initEvent()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogMemberGroupNonownerBinding {
        return MajlisDialogMemberGroupNonownerBinding.inflate(inflater, container, false)
    }

    private fun initRequest() {
        request(this, {
            memberGroupEngine.requestNonownerTaskInfo()
        }, { model ->
            model?.let { initView(it) }
        })
    }

    override fun isInitialized(): Boolean {
        return MajlisCoreEngine.isRoomExists()
    }
}
