/*
 * Styles RecyclerView animation and EffectTextView buttons. Each button-state function sets
 * isSelected and/or isEnabled, then applies a text colour and a stroke colour of width getDP(1f)
 * through setStrokeByDrawThenNotify. NonCustomized variants use majlis_common_dialog colours
 * instead of the numbered FC palette. The Status functions choose one of two state functions from
 * a boolean. The Selected, UnSelected and Negatived variants leave one of the two flags untouched,
 * so its value from an earlier call persists.
 */
package com.common.support.majlis.ui.utils.ext

import androidx.recyclerview.widget.RecyclerView

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.getDP

/**
 * Zeroes the durations of the current item animator and then removes it, so later adapter changes
 * appear without animation.
 */
public fun RecyclerView.disableAllAnimation() {
    itemAnimator?.apply {
        removeDuration = 0
        moveDuration = 0
        changeDuration = 0
        addDuration = 0
    }
    itemAnimator = null
}

// 购买按钮组件特殊样式
public fun EffectTextView.setBuyBtnSelected() {
    // Does not touch isEnabled, so a button disabled earlier stays disabled.
    isSelected = true
    setTextColor(color(R.color.majlis_FC94))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC95), getDP(1f))
}

/**
 * Uses the same FC92/FC93 colours as setCommonBtnUnSelected. Only the flags differ: this one also
 * clears isEnabled.
 */
public fun EffectTextView.setCommonBtnDisabled() {
    isSelected = false
    isEnabled = false
    setTextColor(color(R.color.majlis_FC92))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC93), getDP(1f))
}

public fun EffectTextView.setCommonBtnDisabledNonCustomized() {
    isSelected = false
    isEnabled = false
    setTextColor(color(R.color.majlis_common_dialog_disable_text_non_customized))
    setStrokeByDrawThenNotify(
        color(R.color.majlis_common_dialog_disable_stroke_non_customized), getDP(1f)
    )
}

/**
 * Shares the FC88/FC89 colours with setCommonBtnSelected but also sets isEnabled to true.
 */
public fun EffectTextView.setCommonBtnEnabled() {
    isSelected = true
    isEnabled = true
    setTextColor(color(R.color.majlis_FC88))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC89), getDP(1f))
}

public fun EffectTextView.setCommonBtnEnabledNonCustomized() {
    isSelected = true
    isEnabled = true
    setTextColor(color(R.color.majlis_common_dialog_positive_text_non_customized))
    setStrokeByDrawThenNotify(
        color(R.color.majlis_common_dialog_positive_stroke_non_customized), getDP(1f)
    )
}

/**
 * Leaves isSelected as it was. It only enables the button and applies the negative colours.
 */
public fun EffectTextView.setCommonBtnNegatived() {
    isEnabled = true
    setTextColor(color(R.color.majlis_FC90))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC91), getDP(1f))
}

public fun EffectTextView.setCommonBtnNegativedNonCustomized() {
    isEnabled = true
    setTextColor(color(R.color.majlis_common_dialog_negative_text_non_customized))
    setStrokeByDrawThenNotify(
        color(R.color.majlis_common_dialog_negative_stroke_non_customized), getDP(1f)
    )
}

public fun EffectTextView.setCommonBtnSelected() {
    isSelected = true
    setTextColor(color(R.color.majlis_FC88))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC89), getDP(1f))
}

public fun EffectTextView.setCommonBtnSelectedNonCustomized() {
    isSelected = true
    setTextColor(color(R.color.majlis_common_dialog_positive_text_non_customized))
    setStrokeByDrawThenNotify(
        color(R.color.majlis_common_dialog_positive_stroke_non_customized), getDP(1f)
    )
}

public fun EffectTextView.setCommonBtnUnSelected() {
    isSelected = false
    setTextColor(color(R.color.majlis_FC92))
    setStrokeByDrawThenNotify(color(R.color.majlis_FC93), getDP(1f))
}

public fun EffectTextView.setCommonBtnUnSelectedNonCustomized() {
    isSelected = false
    setTextColor(color(R.color.majlis_common_dialog_disable_text_non_customized))
    setStrokeByDrawThenNotify(
        color(R.color.majlis_common_dialog_disable_stroke_non_customized), getDP(1f)
    )
}

/**
 * The false branch applies the common unselected style. That style clears isSelected but keeps
 * isEnabled, so a button that was enabled stays enabled.
 */
public fun EffectTextView.setBuyBtnSelectedStatus(isEnabled: Boolean) {
    if (isEnabled) {
        setBuyBtnSelected()
    } else {
        setCommonBtnUnSelected()
    }
}

/**
 * Sets both flags in each branch, so the result does not depend on earlier calls.
 */
public fun EffectTextView.setCommonBtnEnabledStatus(isEnabled: Boolean) {
    if (isEnabled) {
        setCommonBtnEnabled()
    } else {
        setCommonBtnDisabled()
    }
}

public fun EffectTextView.setCommonBtnEnabledStatusNonCustomized(isEnabled: Boolean) {
    if (isEnabled) {
        setCommonBtnEnabledNonCustomized()
    } else {
        setCommonBtnDisabledNonCustomized()
    }
}

/**
 * Changes selection only. Enablement is set by setCommonBtnEnabledStatus or the Enabled and
 * Disabled functions.
 */
public fun EffectTextView.setCommonBtnSelectedStatus(isSelected: Boolean) {
    if (isSelected) {
        setCommonBtnSelected()
    } else {
        setCommonBtnUnSelected()
    }
}

public fun EffectTextView.setCommonBtnSelectedStatusNonCustomized(isSelected: Boolean) {
    if (isSelected) {
        setCommonBtnSelectedNonCustomized()
    } else {
        setCommonBtnUnSelectedNonCustomized()
    }
}
