/*
 * Overrides the two window-animation hooks of BaseBottomDialogFragment so that subclasses slide in
 * and out with the bottom enter and exit styles.
 */
package com.common.support.majlis.ui.base;

import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

public abstract class BaseBottomAnimDialogFragment<T extends ViewBinding> extends BaseBottomDialogFragment<T> {

    @Override
    public int windowEnterAnimation() {
        return R.style.majlis_dialog_bottom_anim_enter;
    }

    @Override
    public int windowExitAnimation() {
        return R.style.majlis_dialog_bottom_anim_exit;
    }
}
