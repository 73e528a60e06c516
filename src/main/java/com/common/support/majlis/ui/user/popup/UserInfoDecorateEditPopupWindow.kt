/*
 * A tap on the card entry or the frame entry closes the popup and then runs actionUpdateCard or
 * actionUpdateFrame respectively; both handlers are attached once, from init.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisUserinfoPopupDecorateEditBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 编辑资料卡和头像框的popup
 */
class UserInfoDecorateEditPopupWindow(
    context: Context,
    private val actionUpdateCard: () -> Unit,
    private val actionUpdateFrame: () -> Unit,
) : BasePopupWindow(context) {

    /**
     * Created during construction before init runs, so init can install it as the content view and
     * attach the click handlers to its views.
     */
    private val binding = MajlisUserinfoPopupDecorateEditBinding.inflate(LayoutInflater.from(context))
    override fun getRootView(): FrameLayout {
        return binding.root
    }

    init {
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        with(binding) {
            tvCard.unifiedClick {
                dismissSafely()
                actionUpdateCard.invoke()
            }

            tvFrame.unifiedClick {
                dismissSafely()
                actionUpdateFrame.invoke()
            }
        }
    }
}
