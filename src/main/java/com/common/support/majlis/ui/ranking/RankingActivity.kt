package com.common.support.majlis.ui.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRankingBinding
import com.common.support.utils.widget.gone

/**
 * 排行榜页: 一种榜单 (RankingContainerFragment, 内含各时间段), 右上角为榜单规则
 */
class RankingActivity : BaseActivity() {
    companion object {

        fun start(context: Context, type: RankingType, interval: RankingTimeInterval) {
            context.startActivity(Intent(context, RankingActivity::class.java).apply {
                putExtra(INTENT_KEY_RANKING_TYPE, type)
                putExtra(INTENT_KEY_RANKING_TIME_INTERVAL, interval)
            })
        }
    }

    private val type by lazy {
        intent.getSerializableExtra(INTENT_KEY_RANKING_TYPE) as? RankingType ?: RankingType.ROOM_MEMBER
    }

    private val interval by lazy {
        intent.getSerializableExtra(INTENT_KEY_RANKING_TIME_INTERVAL) as? RankingTimeInterval
            ?: RankingTimeInterval.WEEK_RANK_TYPE
    }

    private lateinit var binding: MajlisActivityRankingBinding

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivityRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            majlisPageHeader.showDefault {
                finish()
            }
            layoutHeaderTab.gone()
            ivTip.setOnClickListener {
                RankingRulesDialog().show(this@RankingActivity, type)
            }
            viewpager.adapter = object : FragmentStateAdapter(this@RankingActivity) {
                override fun createFragment(position: Int): Fragment =
                    RankingContainerFragment.newInstance(type, interval)

                override fun getItemCount(): Int = 1
            }
        }
    }
}
