/*
 * Shows a popup with two entries, view and change; a tap on either closes the popup and then runs
 * the matching callback passed in by the caller.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupAvatarBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 查看和编辑头像的popup
 */
class UserInfoAvatarPopupWindow(
    context: Context,
    private val actionPreview: () -> Unit,
    private val actionUpload: () -> Unit,
) : BasePopupWindow(context) {

    /**
     * Inflated with no parent while the object is built, so the same view tree backs both
     * getRootView and the content view set in init.
     */
    private val binding = MajlisUserinfoPopupAvatarBinding.inflate(LayoutInflater.from(context))
    override fun getRootView(): FrameLayout {
        return binding.root
    }

    init {
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        with(binding) {
            tvView.unifiedClick {
                // Each handler asks the popup to close before its callback runs.
                dismissSafely()
                actionPreview.invoke()
            }

            tvChange.unifiedClick {
                dismissSafely()
                actionUpload.invoke()
            }
        }
    }
}
