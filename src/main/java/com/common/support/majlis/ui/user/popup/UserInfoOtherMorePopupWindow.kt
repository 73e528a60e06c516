/*
 * Popup menu for a user-info page that offers a report action and, when showDelete is true, a
 * delete action. The inflated binding becomes the content view during construction, and each tap
 * dismisses the popup before running the caller's callback; delete also hands the popup itself to
 * its callback.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupOtherMoreBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

/**
 * 用户信息页更多
 */
class UserInfoOtherMorePopupWindow(
    context: Context,
    private val showDelete: Boolean,
    private val actionReport: () -> Unit,
    private val actionDelete: (PopupWindow) -> Unit,
) : BasePopupWindow(context) {

    private val binding = MajlisUserinfoPopupOtherMoreBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.tvReport.unifiedClick {
            dismissSafely()
            actionReport.invoke()
        }
        // When showDelete is false, the divider and delete entry keep the layout's own visibility
        // and get no click handler.
        if (showDelete) {
            binding.viewLine.visible()
            binding.tvDelete.visible()
            binding.tvDelete.unifiedClick {
                dismissSafely()
                actionDelete(this)
            }
        }
    }

    override fun getRootView(): FrameLayout = binding.root

}
