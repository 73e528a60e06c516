/*
 * Centered dialog where the user picks one of two leave options, then confirms in a TipsDialog
 * before onConfirm gets the choice. isBoth holds the choice, and the two option views mirror it
 * through their selected state. The unjoin-only option is selected when the view opens.
 */
package com.common.support.majlis.ui.room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogUnjoinRoomBinding
import com.common.support.majlis.ui.widget.unifiedClick

class UnjoinRoomDialog() :
    BaseCenterDialogFragment<MajlisDialogUnjoinRoomBinding>() {

    /**
     * True for the tvBoth option and false for tvUnjoin; read on tvYes to pick the follow-up
     * dialog and the flag passed to onConfirm.
     */
    private var isBoth = false

    private lateinit var onConfirm: (isBoth: Boolean) -> Unit

    constructor(onConfirm: (isBoth: Boolean) -> Unit) : this() {
        this.onConfirm = onConfirm
    }

    private fun initEvent() {
        val binding = contentBinding
        binding.tvUnjoin.unifiedClick { selectUnjoin() }
        binding.tvBoth.unifiedClick { selectBoth() }
        binding.tvYes.unifiedClick {
            dismiss()
            // Closes this dialog first, then shows the follow-up on the hosting activity; nothing
            // is shown if the fragment is detached (activity is null).
            activity?.also {
                if (isBoth) {
                    // onConfirm runs only from the tips dialog's confirm action: true here, false
                    // in the else branch.
                    TipsDialog.Builder()
                        .setTitleRes(R.string.majlis_room_unjoin_and_unfollow_dialog_item)
                        .setContentRes(R.string.majlis_room_unjoin_and_unfollow_tip)
                        .setOkCancelBtn({ onConfirm.invoke(true) })
                        .buildAndShow(it)
                } else {
                    TipsDialog.Builder()
                        .setTitleRes(R.string.majlis_room_unjoin_dialog_item)
                        .setContentRes(R.string.majlis_room_unjoin_tip)
                        .setOkCancelBtn({ onConfirm.invoke(false) })
                        .buildAndShow(it)
                }
            }
        }
    }

    /**
     * Keeps isBoth and both views' selected states in step, so exactly one option shows as
     * selected.
     */
    private fun selectBoth() {
        isBoth = true
        val binding = contentBinding
        binding.tvUnjoin.isSelected = false
        binding.tvBoth.isSelected = true
    }

    private fun selectUnjoin() {
        isBoth = false
        val binding = contentBinding
        binding.tvUnjoin.isSelected = true
        binding.tvBoth.isSelected = false
    }

    override fun getTitleRes() = R.string.majlis_room_joined

    /**
     * False after the no-argument constructor, which Android uses when it recreates a fragment,
     * because onConfirm is then never assigned.
     */
    override fun isInitialized() = ::onConfirm.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ) =
        MajlisDialogUnjoinRoomBinding.inflate(inflater, container, false)

    private fun initView() {
        selectUnjoin()
    }
}
