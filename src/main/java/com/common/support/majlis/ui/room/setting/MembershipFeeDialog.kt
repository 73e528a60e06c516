/*
 * Shows a centred dialog where the user types a new room membership fee, and passes the checked
 * whole number to a callback from the caller. The secondary constructor stores the room engine and
 * callback, and copies the fee limits from the room info. Once the view exists, the field is
 * filled and the range is shown. Then the text and click handlers and the connection observers are
 * set up, in that order. A valid confirm hides the keyboard, calls the callback, then dismisses.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomMembershipFeeBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.toast
import com.common.support.utils.widget.dismissAllowingStateLossSafely

internal class MembershipFeeDialog() :
    BaseCenterDialogFragment<DialogRoomMembershipFeeBinding>() {

    /**
     * Only the secondary constructor assigns this, so the no-arg constructor leaves it unset.
     */
    private lateinit var roomEngine: RoomEngine
    lateinit var onConfirm: (Int) -> Unit
        private set

    /**
     * min and max are read once at construction, so later changes to the room's limits don't reach
     * an open dialog.
     */
    var min = 0
        private set
    var max = 0
        private set

    constructor(roomEngine: RoomEngine, onConfirm: (Int) -> Unit) : this() {
        this.roomEngine = roomEngine
        this.onConfirm = onConfirm
        min = roomEngine.roomInfo.minDues
        max = roomEngine.roomInfo.maxDues
    }

    // made again by the system without its room engine: the base class closes it
    override fun isInitialized() = ::roomEngine.isInitialized

    override fun getTitleRes() = R.string.majlis_room_settings_membership_fee_title

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ) = DialogRoomMembershipFeeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        with(contentBinding) {
            etFee.setText(roomEngine.roomInfo.dues.toString())
            // Puts the cursor after the prefilled value, or at 0 when the text is null.
            etFee.setSelection(etFee.text?.length ?: 0)
            tvLimitValue.text = getString(R.string.majlis_room_settings_membership_fee_range_value, min.toString(), max.toString())
            tvConfirm.setCommonBtnEnabledStatus(false)
        }
    }

    private fun initEvent() {
        // Captured once, and compared as text, so typing "05" when dues are 5 still enables
        // confirm.
        val old = roomEngine.roomInfo.dues.toString()
        with(contentBinding) {
            // Confirm is only enabled for a non-empty value that differs from the current dues
            etFee.doAfterTextChanged {
                if (!it?.toString().isNullOrEmpty() && it?.toString() != old) {
                    tvConfirm.setCommonBtnEnabledStatus(true)
                } else {
                    tvConfirm.setCommonBtnEnabledStatus(false)
                }
            }
            tvConfirm.unifiedClick {
                // Text that isn't a number, or doesn't fit in an Int, gives null, and the click
                // then does nothing with no message.
                val input = etFee.text.toString().toIntOrNull()
                if (input != null) {
                    // Both bounds are inclusive: with min 10 and max 100, 5 shows the min toast,
                    // 150 the max toast, and 10 or 100 pass.
                    if (input < min) {
                        toast(getString(R.string.majlis_membership_fee_min_limit, min.toString()))
                        return@unifiedClick
                    }
                    if (input > max) {
                        toast(getString(R.string.majlis_membership_fee_max_limit, max.toString()))
                        return@unifiedClick
                    }

                    KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
                    onConfirm(input)
                    dismiss()
                }
            }
        }
    }

    private fun initObserve() {
        observe(MajlisCore.roomConnectionStateFlow()) {
            // A disconnect only hides the keyboard and leaves the dialog open.
            if (it == ConnectionStateType.DISCONNECTED) {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
            }
        }
        // A network error dialog closes this one even after state is saved.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) {
            dismissAllowingStateLossSafely()
        }
    }

    override fun onCLickCloseBtn() {
        KeyboardUtils.hideSystemKeyBoard(contentBinding.etFee)
        super.onCLickCloseBtn()
    }

    override fun onShow() {
        super.onShow()
        // Shows the keyboard 100 ms after onShow, posted on the root view.
        contentBinding.root.postDelayed({
            KeyboardUtils.showKeyboard(contentBinding.etFee)
        }, 100)
    }
}
