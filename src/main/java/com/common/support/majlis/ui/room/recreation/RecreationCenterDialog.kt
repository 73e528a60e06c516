/*
 * Shows a bottom-sheet dialog with two room games, lucky number and lucky draw, when a room is
 * active. When the view is created it takes the room engine, copies the room's current
 * lucky-number price and range types into two fields, and then binds the views and click handlers.
 * The settings dialog's callback replaces those fields, and refreshLuckyNumberView redraws the
 * icon and price from them. Tapping lucky number compares the price with the diamond balance: if
 * diamonds are short it opens quick recharge, otherwise it sends a play request and closes this
 * dialog.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomRecreationBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.onTradeFail
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 娱乐中心
 */
class RecreationCenterDialog : BaseBottomAnimDialogFragment<MajlisDialogRoomRecreationBinding>() {

    /**
     * These are nullable: a null range shows no icon, a null price hides the currency icon, and
     * either null makes sendPlayLuckyNumberRequest stop before sending.
     */
    var currentPriceType: LuckyNumberPriceType? = null
    var currentRangeType: LuckyNumberRangeType? = null

    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * The dialog counts as initialized only while a room exists.
     */
    override fun isInitialized() = MajlisCoreEngine.isRoomExists()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no room engine the dialog dismisses and returns before any view is bound or any
        // field is set.
        val roomEngine = MajlisCoreEngine.roomEngine ?: run {
            dismiss()
            return
        }

        currentPriceType = roomEngine.roomInfo.luckyNumberPriceType
        currentRangeType = roomEngine.roomInfo.luckyNumberRangeType

        initView(roomEngine)
        initEvent(roomEngine)
    }

    private fun initView(engine: RoomEngine) {
        binding.ivLuckyNumberSetting.visibility = if (engine.childRecreationEngine.isSupportLuckyNumberSetting()) View.VISIBLE else View.GONE
        refreshLuckyNumberView()
        binding.groupLuckyDraw.visibility = if (engine.childRecreationEngine.isSupportLuckyDraw()) View.VISIBLE else View.GONE
    }

    private fun initEvent(engine: RoomEngine) {
        binding.ivLuckyNumber.unifiedClick {
            val walletEngine = MajlisCoreEngine.userEngine.childWalletEngine
            // Example: with PRICE_2 (2) and a balance of 1, lackDiamond is 1 and recharge opens
            // for 1. With a balance of 5 it is -3 and the play goes ahead. A free price skips the
            // check entirely.
            val lackDiamond = getPrice(currentPriceType) - walletEngine.diamondBalance
            if (getPrice(currentPriceType) > 0 && lackDiamond > 0) {
                activity?.let { QuickRechargeDialog(it, lackDiamond).show(it) }
                return@unifiedClick
            }

            sendPlayLuckyNumberRequest(engine)
        }
        binding.ivLuckyNumberSetting.unifiedClick {
            // The callback stores the chosen price and range only in this dialog's fields, then
            // redraws, so the next play uses them.
            LuckyNumberSettingDialog(engine) { type, range ->
                currentPriceType = type
                currentRangeType = range
                refreshLuckyNumberView()
            }.show(parentFragmentManager)
        }
        binding.ivLuckyDraw.unifiedClick {
            // The lucky draw dialog is shown on the activity before this dialog closes itself.
            activity?.let { LuckyDrawDialog().show(it) }
            dismissSafely()
        }
    }

    fun refreshLuckyNumberView() {
        // Any range outside the three known ones, including null, passes resource id 0, which
        // leaves the view with no image.
        binding.ivLuckyNumber.setImageResource(when (currentRangeType) {
            LuckyNumberRangeType.RANGE_0_9 -> R.drawable.majlis_ic_room_game_lucky_number_9
            LuckyNumberRangeType.RANGE_0_99 -> R.drawable.majlis_ic_room_game_lucky_number_99
            LuckyNumberRangeType.RANGE_0_999 -> R.drawable.majlis_ic_room_game_lucky_number_999
            else -> 0
        })
        // In the fallback branch the price text keeps its previous value and only the currency
        // icon is hidden.
        when (currentPriceType) {
            LuckyNumberPriceType.PRICE_0 -> {
                binding.tvLuckyNumberPrice.text = getString(R.string.majlis_recreation_lucky_number_free)
                binding.ivLuckyNumberCurrency.gone()
            }
            LuckyNumberPriceType.PRICE_1, LuckyNumberPriceType.PRICE_2 -> {
                binding.tvLuckyNumberPrice.text = getPrice(currentPriceType).toString()
                binding.ivLuckyNumberCurrency.visible()
            }
            else -> binding.ivLuckyNumberCurrency.gone()
        }
    }

    /**
     * Maps the price type to a diamond count: PRICE_1 is 1, PRICE_2 is 2, and anything else,
     * including PRICE_0 and null, is 0.
     */
    private fun getPrice(type: LuckyNumberPriceType?): Int {
        return when (type) {
            LuckyNumberPriceType.PRICE_1 -> 1
            LuckyNumberPriceType.PRICE_2 -> 2
            else -> 0
        }
    }

    private fun sendPlayLuckyNumberRequest(engine: RoomEngine) {
        // These early returns leave the function before the dismiss call at its end, so the dialog
        // stays open.
        val typePrice = currentPriceType ?: return
        val typeRange = currentRangeType ?: return
        activity?.let {
            Request<Unit>(it)
                .onSuccess {
                    trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER)
                }
                .onFailureWithIntercept { code, msg ->
                    if (code == 100004) {
                        // A failure with code 100004 still records the same click event as a
                        // success, and every failure is then passed to onTradeFail.
                        trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER)
                    }
                    onTradeFail(code, msg, it)
                }
                .send {
                    engine.childRecreationEngine.playLuckyNumber(typePrice, typeRange)
                }
        }
        // The dialog closes right after the request is sent, without waiting for its result, and
        // tolerates state loss.
        dismissAllowingStateLossSafely()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?) =
        MajlisDialogRoomRecreationBinding.inflate(inflater, parent, false)

    /**
     * The sheet height is fixed at 224 dp, converted to pixels.
     */
    override fun getHeightInPx() = getDP(224)
}
