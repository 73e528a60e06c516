/*
 * A bottom-sheet dialog lets the user pick a lucky draw range (users on mic, room members or
 * everyone in the room) and a number (one to three), then sends the draw through the room engine.
 * Two selection fields start as UNKNOWN. Each option click sets one field, redraws that option
 * group, then redraws the confirm button, whose look depends on both fields. Confirm goes ahead
 * only when both are set: it sends the request, dismisses the dialog and then records a click
 * event. If there is no room engine when the view is created, the dialog closes before any click
 * handler is wired.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomLuckyDrawBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.color
import com.common.support.utils.DP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 幸运抽奖弹窗
 */
class LuckyDrawDialog : BaseBottomAnimDialogFragment<MajlisDialogRoomLuckyDrawBinding>() {

    /**
     * Range picked by the user; it stays UNKNOWN until one of the three range rows is clicked, and
     * confirm does nothing while it is UNKNOWN.
     */
    private var selectedRangeType = LuckyDrawRangeType.UNKNOWN
    /**
     * Number picked by the user; it follows the same UNKNOWN rule as the range.
     */
    private var selectedNumberType = LuckyDrawNumberType.UNKNOWN

    /**
     * Readiness is reported from whether a room currently exists.
     */
    override fun isInitialized() = MajlisCoreEngine.isRoomExists()

    /**
     * Fixed sheet height of 483 dp, converted to pixels by the DP extension.
     */
    override fun getHeightInPx() = 483.DP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room engine no draw can be sent, so the dialog dismisses and returns before
        // setting up views or clicks.
        val engine = MajlisCoreEngine.roomEngine ?: run {
            dismiss()
            return
        }
        initView(engine)
        // Click handlers capture this engine instance, so confirm uses the engine that existed at
        // view creation.
        initEvent(engine)
    }

    private fun initView(engine: RoomEngine) {
        binding.apply {
            // The same rotation helper is applied to the title, close icon and every arrow, so all
            // directional pieces follow the layout direction together.
            viewTitleBg.rotationYRtlIf180Else0()
            ivClose.rotationYRtlIf180Else0()
            ivUsersOnMicArrow.rotationYRtlIf180Else0()
            ivMembersInRoomArrow.rotationYRtlIf180Else0()
            ivAllUsersInRoomArrow.rotationYRtlIf180Else0()
            ivNumber1Arrow.rotationYRtlIf180Else0()
            ivNumber2Arrow.rotationYRtlIf180Else0()
            ivNumber3Arrow.rotationYRtlIf180Else0()
            // 范围
            viewUsersOnMic.rotationYRtlIf180Else0()
            viewMembersInRoom.rotationYRtlIf180Else0()
            viewAllUsersInRoom.rotationYRtlIf180Else0()
            // 数字
            viewNumber1.rotationYRtlIf180Else0()
            viewNumber2.rotationYRtlIf180Else0()
            viewNumber3.rotationYRtlIf180Else0()
        }
    }

    private fun initEvent(engine: RoomEngine) {
        binding.apply {
            ivClose.unifiedClick {
                dismissSafely()
            }
            // 麦上用户
            tvUsersOnMic.unifiedClick {
                // Range clicks set the field, redraw only the range group, then recheck confirm,
                // because the button's look needs both selections.
                selectedRangeType = LuckyDrawRangeType.ALL_ON_MIC
                refreshRangeView()
                refreshConfirmView()
            }
            // 房间成员
            tvMembersInRoom.unifiedClick {
                selectedRangeType = LuckyDrawRangeType.MEMBERS_IN_ROOM
                refreshRangeView()
                refreshConfirmView()
            }
            // 房间所有人
            tvAllUsersInRoom.unifiedClick {
                selectedRangeType = LuckyDrawRangeType.ALL_IN_ROOM
                refreshRangeView()
                refreshConfirmView()
            }
            // 数字1
            tvNumber1.unifiedClick {
                // Number clicks follow the same pattern as range clicks, redrawing only the number
                // group.
                selectedNumberType = LuckyDrawNumberType.ONE
                refreshNumberView()
                refreshConfirmView()
            }
            // 数字2
            tvNumber2.unifiedClick {
                selectedNumberType = LuckyDrawNumberType.TWO
                refreshNumberView()
                refreshConfirmView()
            }
            // 数字3
            tvNumber3.unifiedClick {
                selectedNumberType = LuckyDrawNumberType.THREE
                refreshNumberView()
                refreshConfirmView()
            }
            // 确认
            ivConfirm.unifiedClick {
                // The button can still be clicked when it looks disabled; these two guards make it
                // do nothing until both values are chosen.
                if (selectedNumberType == LuckyDrawNumberType.UNKNOWN) return@unifiedClick
                if(selectedRangeType == LuckyDrawRangeType.UNKNOWN) return@unifiedClick
                // sendConfirmRequest reads activity right away, so the call has to come before the
                // dismissal while the fragment is still attached.
                sendConfirmRequest(engine, selectedRangeType, selectedNumberType)
                dismissAllowingStateLossSafely()
                // The event is tracked only on the path where a request was actually sent.
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER_SEND)
            }
        }
    }

    /**
     * 范围
     */
    private fun refreshRangeView() {
        binding.apply {
            // Every row is reset first and then only the current one is highlighted. For example,
            // switching from ALL_ON_MIC to ALL_IN_ROOM clears the mic row's arrow, white text and
            // selected state.
            ivUsersOnMicArrow.gone()
            ivMembersInRoomArrow.gone()
            ivAllUsersInRoomArrow.gone()
            tvUsersOnMic.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewUsersOnMic.isSelected = false
            tvMembersInRoom.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewMembersInRoom.isSelected = false
            tvAllUsersInRoom.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewAllUsersInRoom.isSelected = false
            when(selectedRangeType) {
                // 麦上用户
                LuckyDrawRangeType.ALL_ON_MIC -> {
                    ivUsersOnMicArrow.visible()
                    tvUsersOnMic.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewUsersOnMic.isSelected = true
                }
                // 房间成员
                LuckyDrawRangeType.MEMBERS_IN_ROOM -> {
                    ivMembersInRoomArrow.visible()
                    tvMembersInRoom.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewMembersInRoom.isSelected = true
                }
                // 房间所有人
                LuckyDrawRangeType.ALL_IN_ROOM -> {
                    ivAllUsersInRoomArrow.visible()
                    tvAllUsersInRoom.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewAllUsersInRoom.isSelected = true
                }

                else -> {}
            }
        }
    }

    /**
     * 抽奖数字
     */
    private fun refreshNumberView() {
        binding.apply {
            // The reset-then-highlight order matches refreshRangeView, so at most one number row
            // is ever highlighted.
            ivNumber1Arrow.gone()
            ivNumber2Arrow.gone()
            ivNumber3Arrow.gone()
            tvNumber1.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewNumber1.isSelected = false
            tvNumber2.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewNumber2.isSelected = false
            tvNumber3.setTextColor(color(R.color.majlis_room_lucky_draw))
            viewNumber3.isSelected = false
            when(selectedNumberType) {
                // 数字1
                LuckyDrawNumberType.ONE -> {
                    ivNumber1Arrow.visible()
                    tvNumber1.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewNumber1.isSelected = true
                }
                // 数字2
                LuckyDrawNumberType.TWO -> {
                    ivNumber2Arrow.visible()
                    tvNumber2.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewNumber2.isSelected = true
                }
                // 数字3
                LuckyDrawNumberType.THREE -> {
                    ivNumber3Arrow.visible()
                    tvNumber3.setTextColor(color(R.color.majlis_FFFFFFFF))
                    viewNumber3.isSelected = true
                }

                else -> {}
            }
        }
    }

    /**
     * 按钮状态
     */
    private fun refreshConfirmView() {
        binding.apply {
            // The enabled drawables show only when both values are set. For example, TWO with
            // range UNKNOWN still shows the disabled text and background.
            if(selectedNumberType != LuckyDrawNumberType.UNKNOWN
                    && selectedRangeType != LuckyDrawRangeType.UNKNOWN) {
                ivConfirm.setImageResource(R.drawable.majlis_ic_lucky_draw_confirm_text_enable)
                ivConfirm.setBackgroundResource(R.drawable.majlis_ic_lucky_draw_confirm_bg_enable)
            } else {
                ivConfirm.setImageResource(R.drawable.majlis_ic_lucky_draw_confirm_text_disable)
                ivConfirm.setBackgroundResource(R.drawable.majlis_ic_lucky_draw_confirm_bg_disable)
            }
        }
    }

    /**
     * 确认请求
     */
    private fun sendConfirmRequest(
        engine: RoomEngine,
        rangeType: LuckyDrawRangeType,
        numberType: LuckyDrawNumberType
    ) {
        // A detached fragment has no activity, so no request is sent. The send block uses the
        // values passed in, which are the ones checked in the confirm handler.
        activity?.let {
            Request<Unit>(it).send {
                engine.childRecreationEngine.playLuckyDraw(rangeType, numberType)
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomLuckyDrawBinding {
        // The container supplies layout params without attaching the view, since the base dialog
        // places the returned binding's root itself.
        return MajlisDialogRoomLuckyDrawBinding.inflate(inflater, container, false)
    }
}
