/*
 * Feeds VIP level pages into a banner. Each page shows the signed-in user's avatar, name and own
 * VIP icon beside one level's icon, lock state and progress area. onBindView first styles the
 * level icon and name, then branches on whether the user has any VIP level and on how the page's
 * level compares with the user's level. That choice decides between a progress panel (clLevel) and
 * a single tip line (tvLevelTip). setLevelInfo, setCurrentProgress and setMaintainProgress fill
 * the panel, and taps on the tip or info text call the goToVipPoints callback.
 */
package com.common.support.majlis.ui.vip.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityVipLevelItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import com.youth.banner.adapter.BannerAdapter

import ijiami_SDK_Auth.s.s.s

/**
 * Starts with an empty list, so pages appear only after setDatas is called.
 */
class VipLevelBannerAdapter(
    private val context: Context,
    private val viewModel: VipMainViewModel,
    private val goToVipPoints: () -> Unit,
) : BannerAdapter<VipLevelInfoUIModel, VipLevelBannerHolder>(emptyList()) {

    /**
     * When the new list has the same size as the current one, items are replaced in place and only
     * rebound, so the banner keeps its position. A different size goes through the base setDatas
     * and then runs resetAction. Example: 5 refreshed levels replacing 5 rebind positions 0 to 4,
     * while going from 0 to 5 takes the second path.
     */
    fun setDatas(data: List<VipLevelInfoUIModel>, resetAction: () -> Unit) {
        if (data.size == mDatas.size){
            mDatas.clear()
            mDatas.addAll(data)
            notifyItemRangeChanged(0, data.size)
        }else{
            super.setDatas(data)
            resetAction.invoke()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VipLevelBannerHolder {
        // Inflated without a parent, so the MATCH_PARENT params below must be set by hand for the
        // page to fill the banner.
        val root = android.view.View.inflate(context, R.layout.majlis_activity_vip_level_item, null)
        root.layoutParams =
            android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        val binding = MajlisActivityVipLevelItemBinding.bind(root)
        // Listeners are attached once per holder rather than per bind, because they only call the
        // shared callback and need no item data.
        binding.tvLevelTip.unifiedClick{
            goToVipPoints.invoke()
        }
        binding.tvLevelInfo.unifiedClick{
            goToVipPoints.invoke()
        }
        return VipLevelBannerHolder(binding)
    }

    override fun onBindView(
        holder: VipLevelBannerHolder?,
        data: VipLevelInfoUIModel?,
        position: Int,
        size: Int
    ) {
        // Binding stops quietly when either the holder or the item is null.
        val binding = holder?.binding ?: return
        data ?: return

        // Avatar and name come from MajlisConfig rather than the item, so they are the same on
        // every page.
        ImageUtil.setUserAvatar(binding.ivAvatar, MajlisConfig.getAvatarUrl())

        binding.tvUsername.text = MajlisConfig.getUserName()
        // ivLevelS shows the user's own level, while ivLevelM, set in dealWithLevelIconName, shows
        // this page's level.
        VipUtils.showVipIcon(binding.ivLevelS, data.userLevel)

        dealWithLevelIconName(binding, data)

        // A userLevel of 0 is treated as holding no VIP level at all.
        if (data.userLevel == 0L) {
            dealWithNoneVipLevelInfo(binding, data)
        } else {
            dealWithHasVipLevelInfo(binding, data)
        }
    }

    /**
     * For a user without a level, the effective line is always dimmed. Only the minLevel page gets
     * a progress panel toward unlocking it, and every other page shows the unlock-previous-level
     * tip.
     */
    private fun dealWithNoneVipLevelInfo(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        binding.tvEffective.alpha = 0.5f
        binding.tvEffective.text =
            context.getString(R.string.majlis_vip_main_level_low)
        when (data.level) {
            VipLevelConstants.minLevel() -> {
                gone(binding.tvLevelTip)
                visible(binding.clLevel)

                // The text is the current score, the s.d(...) string, the upgrade score, then the
                // unlock message for minLevel. setLevelInfo enlarges everything before the
                // s.d(...) string. Example: current 120 of 500 shows 120 in the large size.
                setLevelInfo(
                    binding,
                    "${data.userCurrentScore}${s.d(byteArrayOf(), "")}${data.userUpgradeScore} ${
                        context.getString(
                            R.string.majlis_vip_main_unlock_level,
                            VipLevelConstants.minLevel().toString()
                        )
                    }"
                )

                setCurrentProgress(binding, data)

                with(binding.tvUpgrade) {
                    text = "${data.userUpgradeScore}"
                }

                // The maintain marker and label are hidden because there is no level to keep yet.
                // dealWithHasVipLevelInfo shows them again if this holder is reused.
                gone(binding.ivMaintain)

                gone(binding.tvMaintain)
            }

            else -> {
                gone(binding.clLevel)
                visible(binding.tvLevelTip)

                with(binding.tvLevelTip) {
                    text = context.getString(R.string.majlis_vip_main_unlock_previous_level)
                }
            }
        }

    }

    /**
     * Pages above the user's level get a lock and fade the icon to 0.3 and the name to 0.2. Other
     * pages reset both to full opacity, which matters because holders are rebound across pages.
     */
    private fun dealWithLevelIconName(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        val level = data.level;
        val userLevel = data.userLevel;
        VipUtils.showVipBgStroke(binding.ivLevelBg, level)
        VipUtils.showVipIcon(binding.ivLevelM, level)
        binding.tvLevelName.text = VipUtils.getVipLevelName(context, level)

        if (level > userLevel) {
            visible(binding.ivLock)
            binding.ivLevelM.alpha = 0.3f
            binding.tvLevelName.alpha = 0.2f
        } else {
            gone(binding.ivLock)
            binding.ivLevelM.alpha = 1f
            binding.tvLevelName.alpha = 1f
        }
    }

    private fun dealWithHasVipLevelInfo(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // Made visible first because dealWithNoneVipLevelInfo may have hidden them on this reused
        // holder.
        with(binding.ivMaintain) {
            visible(this)
        }

        with(binding.tvMaintain) {
            visible(this)
        }

        val level = data.level;
        val userLevel = data.userLevel;

        // Reached levels show their effective date in the DDMMYYYY pattern, while higher levels
        // get the dimmed level-low text.
        if (level <= userLevel) {
            val timeStr = VipUtils.getFormatTime(data.effectiveTimestamp, MajlisDateUtils.DDMMYYYYPattern)
            with(binding.tvEffective) {
                alpha = 1f
                text =
                    context.getString(R.string.majlis_vip_upgrade_effective, timeStr)
            }

        } else {
            with(binding.tvEffective) {
                alpha = 0.5f
                text =
                    context.getString(R.string.majlis_vip_main_level_low)
            }
        }

        when {
            // Only the user's own level shows the full panel. Lower levels get the level-high tip,
            // the next level shows the upgrade score needed, and levels two or more above show the
            // unlock-previous-level tip.
            level == userLevel -> {
                gone(binding.tvLevelTip)
                visible(binding.clLevel)

                setCurrentProgress(binding, data)

                when {
                    // At the top level the upgrade label is emptied, and the maintain label's end
                    // is anchored to its marker. The non-top branch anchors its start instead.
                    // Both branches set both constraints, since a reused holder may carry the
                    // other layout.
                    VipLevelConstants.isMaxLevel(level) -> {
                        // 满等级
                        binding.tvUpgrade.text = ""
                        setMaintainProgress(binding, data)

                        (binding.tvMaintain.layoutParams as ConstraintLayout.LayoutParams).apply {
                            startToStart = ConstraintLayout.LayoutParams.UNSET
                            endToEnd = R.id.iv_maintain
                        }.let {
                            // Reassigning layoutParams is what makes the view take the changed
                            // constraints.
                            binding.tvMaintain.layoutParams = it
                        }
                        // 维持 ，最高等级
                        if (data.userCurrentScore < data.userMaintainScore) {
                            // Below the maintain score, the text tracks progress toward that
                            // score, and the label shows the score itself.
                            setLevelInfo(
                                binding,
                                "${data.userCurrentScore}${s.d(byteArrayOf(), "")}${data.userMaintainScore} ${
                                    context.getString(
                                        R.string.majlis_vip_main_maintain
                                    )
                                }"
                            )
                            // 保级
                            binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_baoji)
                            binding.tvMaintain.text = "${data.userMaintainScore}"
                        } else {
                            binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_dabiao)
                            // Once the maintain score is reached, a current score above the
                            // upgrade score is shown alone; otherwise it is shown against the
                            // upgrade score. Example: current 900 with upgrade 800 shows just 900.
                            if (data.userCurrentScore > data.userUpgradeScore) {
                                setLevelInfo(
                                    binding,
                                    "${data.userCurrentScore} ${
                                        context.getString(R.string.majlis_vip_main_maintain_success)
                                    }"
                                )
                                binding.tvMaintain.text =
                                    context.getString(R.string.majlis_vip_main_highest_level)
                            } else {
                                setLevelInfo(
                                    binding,
                                    "${data.userCurrentScore}${s.d(byteArrayOf(), "")}${data.userUpgradeScore} ${
                                        context.getString(
                                            R.string.majlis_vip_main_maintain_success
                                        )
                                    }"
                                )
                                binding.tvMaintain.text =
                                    context.getString(R.string.majlis_vip_main_highest_level)
                            }
                        }

                    }

                    else -> {
                        // 不满等级
                        (binding.tvMaintain.layoutParams as ConstraintLayout.LayoutParams).apply {
                            startToStart = R.id.iv_maintain
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }.let {
                            binding.tvMaintain.layoutParams = it
                        }

                        binding.tvUpgrade.text = "${data.userUpgradeScore}"
                        setMaintainProgress(binding, data)
                        // 维持
                        if (data.userCurrentScore < data.userMaintainScore) {
                            // Below the maintain score on a non-top level, the keep-level icon and
                            // the maintain score are shown.
                            setLevelInfo(
                                binding,
                                "${data.userCurrentScore}${s.d(byteArrayOf(), "")}${data.userMaintainScore} ${
                                    context.getString(
                                        R.string.majlis_vip_main_maintain
                                    )
                                }"
                            )
                            // 保级
                            binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_baoji)
                            binding.tvMaintain.text = "${data.userMaintainScore}"
                        } else {
                            // 升级
                            setLevelInfo(
                                binding,
                                "${data.userCurrentScore}${s.d(byteArrayOf(), "")}${data.userUpgradeScore} ${
                                    context.getString(
                                        R.string.majlis_vip_main_unlock_level,
                                        (level + 1).toString()
                                    )
                                }"
                            )
                            // 可以打标
                            binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_dabiao)
                            // When the maintain score is met, the text targets the upgrade score
                            // for unlocking level + 1, and the label reports maintain success.
                            binding.tvMaintain.text =
                                context.getString(R.string.majlis_vip_main_maintain_success)
                        }

                    }
                }
            }

            level < userLevel -> { // 低等级
                // 隐藏升级信息
                gone(binding.clLevel)
                visible(binding.tvLevelTip)
                binding.tvLevelTip.text =
                    context.getString(R.string.majlis_vip_main_level_high)
            }

            // Example: with userLevel 3, page 4 shows the upgrade score with the unlock message
            // for level 4, while page 5 falls to the else branch.
            level == userLevel + 1L -> {
                gone(binding.clLevel)
                visible(binding.tvLevelTip)
                binding.tvLevelTip.text =
                    "${data.userUpgradeScore} ${
                        context.getString(
                            R.string.majlis_vip_main_unlock_level,
                            level.toString()
                        )
                    }"
            }

            else -> {
                gone(binding.clLevel)
                visible(binding.tvLevelTip)
                binding.tvLevelTip.text =
                    context.getString(R.string.majlis_vip_main_unlock_previous_level)
            }
        }

    }

    /**
     * Sizes the leading part of the text at 22 (true makes the unit dp) from index 0 up to the
     * first s.d(...) string. The <= 0 check also sends an s.d(...) string found at position 0 to
     * the space fallback. Example: "900 <message>", which has no s.d(...) string, enlarges just
     * "900".
     */
    private fun setLevelInfo(binding: MajlisActivityVipLevelItemBinding, text: String) {
        val spannable = SpannableString(text)
        // Enlarge the leading score; fall back to the first space when the separator is missing
        val index = text.indexOf(s.d(byteArrayOf(), "")).let {
            if (it <= 0) text.indexOf(" ") else it
        }
        spannable.setSpan(
            AbsoluteSizeSpan(22, true),
            0,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(binding.tvLevelInfo) {
            this.text = spannable
        }
    }

    /**
     * The bar's max is the upgrade score and its progress the current score, both converted to
     * Int. The current marker starts at -11dp plus the current/upgrade share of the bar width,
     * taken as screen width minus 80dp. Example: a 1080px screen at 3px per dp, with current 250
     * of 500, gives -33 + 840 * 250 / 500 = 387px.
     */
    private fun setCurrentProgress(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        with(binding.pbLevel) {
            max = data.userUpgradeScore.toInt()
            progress = data.userCurrentScore.toInt()
        }
        binding.ivCurrent.startMargin(
            (getDP(-11f) +
                    (ScreenUtils.getScreenWidth() - getDP(80f)) * data.userCurrentScore / data.userUpgradeScore).toInt()
        )

    }

    /**
     * Uses the same scale as setCurrentProgress but places the maintain marker at
     * maintainScore/upgradeScore with a -4.5dp offset, so both markers share one bar.
     */
    private fun setMaintainProgress(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        binding.ivMaintain.startMargin(
            (getDP(-4.5f) +
                    (ScreenUtils.getScreenWidth() - getDP(80f)) * data.userMaintainScore / data.userUpgradeScore).toInt()
        )
    }
}
