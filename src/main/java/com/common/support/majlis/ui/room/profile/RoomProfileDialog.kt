package com.common.support.majlis.ui.room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.data.bean.RoomInfoBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomProfileBinding
import com.common.support.majlis.ui.room.member.MemberFragment
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayoutMediator

// 房间资料弹窗：资料页（RoomProfileFragment）和成员页（MemberFragment）
class RoomProfileDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogRoomProfileBinding>() {

    private fun initView() {
        binding.vpRoom.bindAdapter(
            this,
            { RoomProfileFragment() },
            { MemberFragment() },
        )
        val titles = arrayOf(getString(R.string.majlis_room_profile_tab), getString(R.string.majlis_400029))
        TabLayoutMediator(binding.layoutHeaderTab, binding.vpRoom) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.ivClose.unifiedClick { dismissAllowingStateLossSafely() }
        binding.ivReport.unifiedClick {
            val roomInfo: RoomInfoBean = MajlisCoreEngine.requireRoomEngine().roomInfo
            ReportDialog.show(
                requireActivity(),
                ReportType.ROOM,
                ReportModel(roomInfo.roomId, roomInfo.imageUrl, roomInfo.name, roomInfo.announcement)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catchException({
            dismissAllowingStateLossSafely()
        }) {
            initView()
        }
    }

    override fun openBlurEffect(): BlurModel = BlurModel(foreResId = R.drawable.majlis_ic_room_dialog_common_bg, marginTop = getDP(45))

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogRoomProfileBinding =
        MajlisDialogRoomProfileBinding.inflate(inflater, container, false)
}
