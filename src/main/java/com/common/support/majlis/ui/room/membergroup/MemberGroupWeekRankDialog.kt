package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupWeekRankBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayoutMediator

// 成员团周榜弹窗：本周和上周（MemberGroupRankFragment）
class MemberGroupWeekRankDialog : BaseRoomScreenBottomDialogFragment<MajlisDialogMemberGroupWeekRankBinding>() {

    private fun initView() {
        binding.vp.bindAdapter(
            this,
            { MemberGroupRankFragment.newInstance(MemberGroupRankFragment.TYPE_GROUP_WEEK, RankingTimeInterval.WEEK_RANK_TYPE) },
            { MemberGroupRankFragment.newInstance(MemberGroupRankFragment.TYPE_GROUP_WEEK, RankingTimeInterval.LAST_WEEK_RANK_TYPE) },
        )
        val titles = arrayOf(getString(R.string.majlis_member_group_rank_this_week), getString(R.string.majlis_member_group_rank_last_week))
        TabLayoutMediator(binding.layoutHeaderTab, binding.vp) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.ivTitleClose.unifiedClick { dismissAllowingStateLossSafely() }
        binding.ivTip.unifiedClick { MemberGroupRulesDialog(MemberGroupRankFragment.TYPE_GROUP_WEEK).show(parentFragmentManager) }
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

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogMemberGroupWeekRankBinding =
        MajlisDialogMemberGroupWeekRankBinding.inflate(inflater, container, false)
}
