/*
 * Shows a centred dialog titled with the contribution-rules string, and fills two layouts, daily
 * and weekly, with ranking views once the view is created. Both calls pass the same two float
 * values; only the first two integer arguments are swapped between them.
 */
package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogContributionRulesBinding

class ContributeRulesDialog :
    BaseCenterDialogFragment<MajlisDialogContributionRulesBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Daily passes 1 then 0, and weekly below passes 0 then 1.
        contentBinding.dailyMl.addContributeRankingView(1, 0, 1.6923077f, 1.7222222f)
        contentBinding.weeklyMl.addContributeRankingView(0, 1, 1.6923077f, 1.7222222f)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MajlisDialogContributionRulesBinding =
        MajlisDialogContributionRulesBinding.inflate(inflater, parent, false)

    override fun getTitleRes(): Int =
        R.string.majlis_contribute_rules
}
