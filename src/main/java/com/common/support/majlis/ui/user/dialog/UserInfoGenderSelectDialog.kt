/*
 * A centered dialog for picking one of three sex values and returning the choice through a
 * callback. The secondary constructor stores the starting value and the callback. onViewCreated
 * highlights the starting option and wires every option view to a select method. Each select
 * method records selectSex, clears all highlights through resetAll, which also refreshes the
 * confirm button, then marks its own pair of views. Confirm hands selectSex to the callback and
 * dismisses the dialog.
 */
package com.common.support.majlis.ui.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoGenderSelectBinding
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissSafely

/**
 * Only the secondary constructor sets the lateinit fields, so an instance built through this
 * no-arg constructor has them unset, and isInitialized reports false.
 */
class UserInfoGenderSelectDialog() :
    BaseCenterDialogFragment<MajlisDialogUserinfoGenderSelectBinding>() {

    constructor(
        defaultSex: SexType,
        onSave: (sex: SexType) -> Unit,
    ) : this() {
        this.defaultSex = defaultSex
        this.onSave = onSave
        selectSex = defaultSex
    }

    private lateinit var defaultSex: SexType
    private lateinit var onSave: (sex: SexType) -> Unit
    private lateinit var selectSex: SexType

    override fun getTitleRes(): Int {
        return R.string.majlis_userinfo_edit_gender_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        contentBinding.run {
            // The else branch covers UNSPECIFIED and any other SexType value, so every starting
            // value highlights exactly one option.
            when (defaultSex) {
                SexType.MALE -> {
                    selectMale(this)
                }
                SexType.FEMALE -> {
                    selectFemale(this)
                }
                else -> {
                    selectUnspecified(this)
                }
            }
            selectConfirm(this)
            // Each option has two views, and a tap on either one runs the same select method.
            ivMale.unifiedClick(0L) {
                selectMale(this)
            }
            ivMaleSelect.unifiedClick(0L) {
                selectMale(this)
            }
            ivFemale.unifiedClick(0L) {
                selectFemale(this)
            }
            ivFemaleSelect.unifiedClick(0L) {
                selectFemale(this)
            }
            ivUnspecified.unifiedClick(0L) {
                selectUnspecified(this)
            }
            ivUnspecifiedSelect.unifiedClick(0L) {
                selectUnspecified(this)
            }
            // Confirm uses unifiedClick's default argument, whereas the option views pass 0L.
            tvConfirm.unifiedClick {
                confirm()
            }
        }
    }

    private fun confirm() {
        onSave(selectSex)
        dismissSafely()
    }

    private fun resetAll(binding: MajlisDialogUserinfoGenderSelectBinding) {
        binding.run {
            ivMale.isSelected = false
            ivMaleSelect.isSelected = false
            ivFemale.isSelected = false
            ivFemaleSelect.isSelected = false
            ivUnspecified.isSelected = false
            ivUnspecifiedSelect.isSelected = false
            selectConfirm(this)
        }
    }

    private fun selectConfirm(binding: MajlisDialogUserinfoGenderSelectBinding) {
        binding.tvConfirm.run {
            // The button is enabled only when the choice differs from the starting value. For
            // example, with a MALE default, tapping female enables it and tapping male again
            // disables it.
            setCommonBtnEnabledStatus(selectSex != defaultSex)
        }
    }

    private fun selectMale(binding: MajlisDialogUserinfoGenderSelectBinding) {
        // selectSex must be assigned before resetAll, because resetAll's selectConfirm compares it
        // with defaultSex.
        selectSex = SexType.MALE
        resetAll(binding)
        binding.run {
            ivMale.isSelected = true
            ivMaleSelect.isSelected = true
        }
    }

    private fun selectFemale(binding: MajlisDialogUserinfoGenderSelectBinding) {
        selectSex = SexType.FEMALE
        resetAll(binding)
        binding.run {
            ivFemale.isSelected = true
            ivFemaleSelect.isSelected = true
        }
    }

    private fun selectUnspecified(binding: MajlisDialogUserinfoGenderSelectBinding) {
        selectSex = SexType.UNSPECIFIED
        resetAll(binding)
        binding.run {
            ivUnspecified.isSelected = true
            ivUnspecifiedSelect.isSelected = true
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): MajlisDialogUserinfoGenderSelectBinding {
        return MajlisDialogUserinfoGenderSelectBinding.inflate(inflater, parent, false)
    }

    override fun isInitialized(): Boolean {
        // This is true only when the secondary constructor has run.
        return ::onSave.isInitialized
    }
}
