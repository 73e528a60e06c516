/*
 * Shows a centered rules dialog for the member-group rankings. The page type picks which rules
 * string to show, with MajlisConfig.timeZone formatted into it, and whether the top-3 tag is
 * visible. isInitialized reports whether a page type was supplied.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupRulesBinding
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MemberGroupRulesDialog() : BaseCenterDialogFragment<MajlisDialogMemberGroupRulesBinding>(){
    /**
     * A value of -1 means unset, and only the secondary constructor replaces it. When the no-arg
     * constructor is used, the field stays -1.
     */
    private var pageType = -1 // MemberGroupRankFragment.TYPE_*

    constructor(pageType:Int):this(){
        this.pageType = pageType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup) = MajlisDialogMemberGroupRulesBinding.inflate(inflater, parent, false)

    private fun initView() {
        with(contentBinding){
            // For example, TYPE_GROUP_WEEK (2) shows majlis_401362 with the tag visible, while any
            // other type shows majlis_401357 with the tag gone.
            if (pageType == MemberGroupRankFragment.TYPE_GROUP_WEEK){
                tvRules.text = getString(R.string.majlis_401362,MajlisConfig.timeZone)
                groupTop3Tag.visible()
            } else {
                tvRules.text = getString(R.string.majlis_401357,MajlisConfig.timeZone)
                groupTop3Tag.gone()
            }
        }
    }

    /**
     * This is false unless the page type came through the secondary constructor.
     */
    override fun isInitialized() = pageType != -1

    override fun getTitleRes() = R.string.majlis_401363

}
