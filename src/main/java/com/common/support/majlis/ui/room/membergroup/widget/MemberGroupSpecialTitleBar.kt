/*
 * A title bar view for a member-group dialog that shows an optional room-name title and picks an
 * arrow that matches the layout direction when it is built. Taps on the rank, close and title
 * areas go to nullable callbacks set by the owner. The info icon opens the rule page from config
 * when its URL is not empty.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTitleBarSpecialBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MemberGroupSpecialTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This two-argument inflate attaches the inflated views directly into this layout.
     */
    private val binding =
        MajlisDialogMemberGroupTitleBarSpecialBinding.inflate(LayoutInflater.from(context), this)

    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    var onCloseListener: (() -> Unit)? = null

    var onRankWeekClickListener: (() -> Unit)? = null

    var onTitleClickListener: (() -> Unit)? = null

    /**
     * Hides the whole title area, including its arrow and its click target.
     */
    fun hideTitle() {
        binding.clTitle.gone()
    }

    fun setRoomName(name: String) {
        // Makes the title area visible again, so calling this after hideTitle brings it back.
        binding.clTitle.visible()
        binding.tvRoomName.text = name
    }

    init {
        binding.ivInfo.rotationYRtlIf180Else0()
        // Only one arrow is shown: the RTL variant under a right-to-left layout and the LTR one
        // otherwise. The choice is made once here and is not checked again later.
        if (isRtlLayout(context)) {
            binding.ivTitleArrowLtr.gone()
            binding.ivTitleArrowRtl.visible()
        } else {
            binding.ivTitleArrowLtr.visible()
            binding.ivTitleArrowRtl.gone()
        }

        // Unlike in the normal bar, this action cannot be replaced, and it uses the tapped view's
        // context to start the page.
        binding.ivInfo.unifiedClick { view ->
            val memberGroupRuleUrl =
                MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().memberGroupRuleUrl
            if (memberGroupRuleUrl.isNotEmpty()) {
                MajlisWebActivity.Builder(view.context, memberGroupRuleUrl).start()
            }
        }
        binding.ivRankWeek.unifiedClick {
            // Nothing happens when no listener is set.
            onRankWeekClickListener?.invoke()
        }
        binding.ivClose.unifiedClick { onCloseListener?.invoke() }
        binding.clTitle.unifiedClick { onTitleClickListener?.invoke() }
        // This runs after the superclass constructor has applied any background from XML
        // attributes, so the default header drawable is used only when none was given.
        if (background == null) {
            setBackgroundResource(R.drawable.majlis_ic_room_dialog_header_bg)
        }
    }
}
