/*
 * A popup whose whole content is one clickable view. A tap runs the caller's callback and then
 * dismisses the popup.
 */
package com.common.support.majlis.ui.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisChatMessageResendBinding
import com.common.support.majlis.ui.widget.unifiedClick

class ChatMessageResendPopupWindow(context: Context, private val callback: () -> Unit) : BasePopupWindow(
    context
) {
    private val binding = MajlisChatMessageResendBinding.inflate(LayoutInflater.from(context))

    init {
        // binding is declared above this block, so its initialiser has already run. If the field
        // were moved below init, binding would still be null here.
        contentView = binding.root
        initEvent()
    }

    private fun initEvent() {
        binding.root.unifiedClick {
            callback()
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }
}
