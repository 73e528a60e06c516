package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.DialogContributeBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.google.android.material.tabs.TabLayoutMediator

// 房间贡献榜弹窗：日榜和周榜（ContributeFragment）
class ContributeDialog : BaseRoomScreenBottomDialogFragment<DialogContributeBinding>() {

    private fun initView() {
        binding.vp.bindAdapter(
            this,
            { ContributeFragment.newInstance(ContributeFragment.TYPE_DAILY) },
            { ContributeFragment.newInstance(ContributeFragment.TYPE_WEEKLY) },
        )
        val titles = arrayOf(getString(R.string.majlis_contribute_daily), getString(R.string.majlis_contribute_weekly))
        TabLayoutMediator(binding.layoutHeaderTab, binding.vp) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.ivTitleClose.unifiedClick { dismissAllowingStateLossSafely() }
        binding.ivTip.unifiedClick { ContributeRulesDialog().show(parentFragmentManager) }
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

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): DialogContributeBinding =
        DialogContributeBinding.inflate(inflater, container, false)
}
