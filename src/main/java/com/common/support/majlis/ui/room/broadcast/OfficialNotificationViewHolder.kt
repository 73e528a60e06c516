/*
 * Builds the in-room banner for a system notification, showing model.content with an optional go
 * button. Field initialization inflates the binding before the init block. initView must run
 * before initEvent, because initEvent reads the go group's visibility that initView sets. initAnim
 * receives clContent, and onShow reveals it after the base class's show step.
 */
package com.common.support.majlis.ui.room.broadcast

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView

import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.notification.SystemNotificationModel
import com.common.support.majlis.ui.databinding.MajlisViewRoomNotificationOfficialBinding
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

class OfficialNotificationViewHolder(
    private val activity: FragmentActivity,
    private val model: SystemNotificationModel,
    private val currentRoomId: Long
) : BaseNotificationViewHolder(activity) {

    private val binding = MajlisViewRoomNotificationOfficialBinding.inflate(LayoutInflater.from(activity))

    init {
        initView()
        initEvent()
        initAnim(binding.clContent)
    }

    private fun initEvent() {
        binding.viewBg.interceptClick()
        binding.ivHorn.interceptClick()
        // The go listener is attached only when initView showed the group, meaning the model has a
        // positive room id or a non-empty target URL.
        if (binding.groupGo.isVisible) {
            binding.ivGo.unifiedClick {
                // A positive roomId takes precedence; for example, roomId 0 with a non-empty URL
                // routes through PageRouteUtil instead.
                if (model.roomId > 0) {
                    openRoomPage(model.roomId, currentRoomId)
                } else if (model.targetUrl.isNotEmpty()) {
                    PageRouteUtil.jumpToPage(activity, model.targetUrl)
                }
            }
        }
        // Returning true swallows all touches on the root so they never reach views beneath the
        // banner.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // groupGo is only switched on here, never off, so without a target it keeps its layout
        // default.
        if (model.roomId > 0 || model.targetUrl.isNotEmpty()) {
            binding.groupGo.isVisible = true
        }

        // Both text views share a direction so the stroke copy overlays tvContent exactly.
        if (isRtlLayout()) {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvContent.text = model.content
        binding.tvContentStroke.text = model.content

        binding.ivHorn.rotationYRtlIf180Else0()
    }

    override val rootView: HorizontalScrollView
        get() = binding.root

    @MainThread
    override fun onShow() {
        super.onShow()
        // Content becomes visible only after super.onShow() has run, on the main thread.
        binding.clContent.visible()
    }
}
