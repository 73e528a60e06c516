/*
 * Shows a centered dialog that closes on an outside touch or back press, and whose body explains
 * the rules of one ranking list. Callers use show(activity, type), which stores the type before
 * showing, because createContentView reads that type to pick the rules string. The configured time
 * zone is passed as each format argument of that string.
 */
package com.common.support.majlis.ui.ranking

import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRankingRulesBinding

class RankingRulesDialog : BaseCenterDialogFragment<MajlisDialogRankingRulesBinding>() {
    /**
     * Null until show(activity, type) runs; if the content is built while it is null, the rules
     * text is empty.
     */
    private var type: RankingType? = null

    override fun onDialogConfig() {
        super.onDialogConfig()
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    /**
     * 显示弹窗
     */
    fun show(activity: FragmentActivity, type: RankingType) {
        this.type = type
        super.show(activity)
    }
    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MajlisDialogRankingRulesBinding = MajlisDialogRankingRulesBinding.inflate(inflater, parent, false).apply {
        // The room-member string takes the zone once; the other four strings take it three times.
        val zone = MajlisConfig.timeZone
        tvRules.text = when (type) {
            RankingType.ROOM_MEMBER -> getString(R.string.majlis_ranking_tip_member_group, zone)
            RankingType.ROOM_GIFT -> getString(R.string.majlis_ranking_tip_room_gift, zone, zone, zone)
            RankingType.USER_SEND_GIFT -> getString(R.string.majlis_ranking_tip_gift_sent, zone, zone, zone)
            RankingType.USER_RECEIVE_GIFT -> getString(R.string.majlis_ranking_tip_gift_received, zone, zone, zone)
            RankingType.USER_RECHARGE -> getString(R.string.majlis_ranking_tip_user_recharge, zone, zone, zone)
            else -> ""
        }
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_ranking_tip_title
    }

}
