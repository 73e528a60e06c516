/*
 * Shows a bottom sheet where the user picks a lucky-number bet price and a number range, starting
 * from the room's current settings. Tapping any price or range image stores that choice in a
 * selected field and redraws its group so only the matching image is selected. Tapping confirm
 * sends both choices through the room engine's recreation engine. On success it toasts and passes
 * both choices to the caller's callback; after any outcome the dialog closes.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogLuckyNumberSettingBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * 设置幸运号码的下注金额和随机范围
 */
class LuckyNumberSettingDialog() : BaseBottomAnimDialogFragment<MajlisDialogLuckyNumberSettingBinding>() {

    /**
     * Set only by the secondary constructor; a dialog rebuilt through the no-argument constructor
     * leaves this and the other lateinit fields unset.
     */
    private lateinit var roomEngine: RoomEngine
    private lateinit var onSuccess: (LuckyNumberPriceType, LuckyNumberRangeType) -> Unit

    //选中的幸运号码下注项
    private lateinit var selectedPriceType: LuckyNumberPriceType
    //选中的幸运号码下注范围
    private lateinit var selectedRangeType: LuckyNumberRangeType

    /**
     * Callers must use this constructor: confirm and the refresh methods read fields that only
     * this constructor assigns.
     */
    constructor(roomEngine: RoomEngine, onSuccess: (LuckyNumberPriceType, LuckyNumberRangeType) -> Unit) : this() {
        this.roomEngine = roomEngine
        this.onSuccess = onSuccess
        //初始化选中的下注项和下注范围，由房间引擎的当前房间信息得到
        selectedPriceType = roomEngine.roomInfo.luckyNumberPriceType
        selectedRangeType = roomEngine.roomInfo.luckyNumberRangeType
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): MajlisDialogLuckyNumberSettingBinding {
        return MajlisDialogLuckyNumberSettingBinding.inflate(inflater, parent, false)
    }

    /**
     * The fixed sheet height of 273 dp is converted to pixels for the base class.
     */
    override fun getHeightInPx(): Int = getDP(273)

    // made again by the system without its room engine: the base class closes it
    override fun isInitialized() = ::roomEngine.isInitialized && MajlisCoreEngine.isRoomExists

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The engine is read again from MajlisCoreEngine rather than from the field. When there is
        // none, the dialog closes before any listener is bound.
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine == null) {
            dismiss()
            return
        }
        initView(roomEngine)
        initEvent(roomEngine)
    }

    private fun initView(engine: RoomEngine) {
        //将选中项刷新出来
        refreshPriceView()
        refreshRangeView()
    }

    private fun initEvent(engine: RoomEngine) {
        binding.apply {
            ivPrice0.unifiedClick {
                selectedPriceType = LuckyNumberPriceType.PRICE_0
                refreshPriceView()
            }
            ivPrice1.unifiedClick {
                selectedPriceType = LuckyNumberPriceType.PRICE_1
                refreshPriceView()
            }
            ivPrice2.unifiedClick {
                selectedPriceType = LuckyNumberPriceType.PRICE_2
                refreshPriceView()
            }

            ivRange9.unifiedClick {
                selectedRangeType = LuckyNumberRangeType.RANGE_0_9
                refreshRangeView()
            }
            ivRange99.unifiedClick {
                selectedRangeType = LuckyNumberRangeType.RANGE_0_99
                refreshRangeView()
            }
            ivRange999.unifiedClick {
                selectedRangeType = LuckyNumberRangeType.RANGE_0_999
                refreshRangeView()
            }

            tvConfirm.unifiedClick {
                confirm()
            }
        }
    }

    /**
     * All three price images are cleared first, then the one matching selectedPriceType is set.
     * Moving from PRICE_0 to PRICE_1 leaves only ivPrice1 selected. A price type with no image
     * here leaves none selected.
     */
    private fun refreshPriceView() {
        binding.ivPrice0.isSelected = false
        binding.ivPrice1.isSelected = false
        binding.ivPrice2.isSelected = false
        when (selectedPriceType) {
            LuckyNumberPriceType.PRICE_0 -> binding.ivPrice0.isSelected = true
            LuckyNumberPriceType.PRICE_1 -> binding.ivPrice1.isSelected = true
            LuckyNumberPriceType.PRICE_2 -> binding.ivPrice2.isSelected = true
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Works the same way as refreshPriceView for the three range images: clear all, then mark the
     * one matching selectedRangeType, or none if no image matches.
     */
    private fun refreshRangeView() {
        binding.ivRange9.isSelected = false
        binding.ivRange99.isSelected = false
        binding.ivRange999.isSelected = false
        when (selectedRangeType) {
            LuckyNumberRangeType.RANGE_0_9 -> binding.ivRange9.isSelected = true
            LuckyNumberRangeType.RANGE_0_99 -> binding.ivRange99.isSelected = true
            LuckyNumberRangeType.RANGE_0_999 -> binding.ivRange999.isSelected = true
            else -> {
                //do nothing
            }
        }
    }
    /**
     * Both selections are read when the request runs, so the server and the callback get the same
     * pair unless the user taps again before the reply.
     */
    private fun confirm() {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                toastRes(R.string.majlis_recreation_luck_number_setting_sucess)
                onSuccess(selectedPriceType, selectedRangeType)
            }.onFailureWithIntercept { code, message ->
                if(code == 301125){
                    // 错误码301125表示无权限，提示后拦截
                    toastRes(R.string.majlis_recreation_lucky_number_no_permission)
                    // Only code 301125 returns true, after its own no-permission toast. Every
                    // other failure code returns false.
                    return@onFailureWithIntercept true
                }
                return@onFailureWithIntercept false
            }
            .onFinally {
                // Runs after either success or failure, so the dialog closes whether or not the
                // update worked.
                dismissAllowingStateLossSafely()
            }
            .send {
                // Uses the engine stored by the constructor, not the one looked up in
                // onViewCreated.
                roomEngine.childRecreationEngine.updateLuckyNumber(selectedPriceType, selectedRangeType)
            }
    }
}
