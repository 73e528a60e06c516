/*
 * Shows a centered dialog explaining how a room earns activity experience, built from one
 * RoomExpInfoModel. The model must be passed through the one-argument constructor before the view
 * is created, because initView reads it when onViewCreated runs. initView fills a limit line,
 * three earning sections and a closing note. Each section is looked up in the model's expInfoList
 * by obtain type, and formatLengthMsg writes that section's today-versus-cap text.
 */
package com.common.support.majlis.ui.room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.type.ObtainExpType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomExpInfoBinding
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.widget.isRtlLayout

/**
 * Desc: 房间活跃度弹窗
 *
 */
class ExpInfoDialog : BaseCenterDialogFragment<DialogRoomExpInfoBinding> {

    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays unset.
     */
    private lateinit var info: RoomExpInfoModel

    constructor() : super()
    constructor(info: RoomExpInfoModel) : super() {
        this.info = info
    }

    override fun getTitleRes() = R.string.majlis_400817

    override fun isInitialized(): Boolean {
        // True only when the one-argument constructor has set info.
        return ::info.isInitialized
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup): DialogRoomExpInfoBinding {
        return DialogRoomExpInfoBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val contentBinding = this.contentBinding
        contentBinding.tvLimit.text = getString(
            R.string.majlis_400818,
            NumberUtil.formatNumberWithComma(info.singleRoomMaxExp)
        )

        // Only the first entry of each type is used. If no entry has this type, the section's
        // views keep their layout defaults.
        val onMicExpInfo = info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.USER_ON_MIC }
        onMicExpInfo?.let { expInfo ->
            contentBinding.tvTakeMicDesc.text = getString(
                R.string.majlis_400820,
                expInfo.unit.toString(),
                expInfo.expPerUnit.toString()
            )
            // max is set before progress because ProgressBar clamps progress to the current max.
            // With the default max of 100, a todaySum of 500 set first would be stored as 100.
            contentBinding.pbTakeMic.max = expInfo.singleDayCap
            contentBinding.pbTakeMic.progress = expInfo.todaySum
            // If todaySum is above the cap, the bar is simply full, while this text still shows
            // both raw numbers.
            contentBinding.tvTakeMic.text = formatLengthMsg(expInfo.todaySum.toLong(), expInfo.singleDayCap.toLong())
        }

        val diamondGiftExpInfo = info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.DIAMOND_GIFT }
        diamondGiftExpInfo?.let { expInfo ->
            contentBinding.tvDiamondGiftsDesc.text = getString(
                R.string.majlis_400822,
                expInfo.unit.toString(),
                expInfo.expPerUnit.toString()
            )
            contentBinding.pbDiamondGifts.max = expInfo.singleDayCap
            contentBinding.pbDiamondGifts.progress = expInfo.todaySum
            contentBinding.tvDiamondGifts.text = formatLengthMsg(expInfo.todaySum.toLong(), expInfo.singleDayCap.toLong())
        }

        val coinGiftExpInfo = info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.COIN_GIFT }
        coinGiftExpInfo?.let { expInfo ->
            contentBinding.tvGoldGiftsDesc.text = getString(
                R.string.majlis_400824,
                expInfo.unit.toString(),
                expInfo.expPerUnit.toString()
            )
            contentBinding.pbGoldGifts.max = expInfo.singleDayCap
            contentBinding.pbGoldGifts.progress = expInfo.todaySum
            contentBinding.tvGoldGifts.text = formatLengthMsg(expInfo.todaySum.toLong(), expInfo.singleDayCap.toLong())
        }

        contentBinding.tvNoteDetail.text = getString(
            R.string.majlis_400826,
            NumberUtil.formatNumberWithComma(info.singleMicMaxExp),
            NumberUtil.formatNumberWithComma(info.singleDayMaxExp),
        )
    }

    /**
     * The same format string is used for both directions. In right-to-left layouts, maxSum fills
     * the first slot and sum the second; otherwise the order is reversed. For sum 30 and maxSum
     * 100, the LTR arguments are 30, 100 and the RTL arguments are 100, 30.
     */
    private fun formatLengthMsg(sum: Long, maxSum: Long): CharSequence {
        return if (isRtlLayout()) {
            getString(
                R.string.majlis_length_format,
                NumberUtil.formatNumberWithComma(maxSum),
                NumberUtil.formatNumberWithComma(sum)
            )
        } else {
            getString(
                R.string.majlis_length_format,
                NumberUtil.formatNumberWithComma(sum),
                NumberUtil.formatNumberWithComma(maxSum)
            )
        }
    }
}
