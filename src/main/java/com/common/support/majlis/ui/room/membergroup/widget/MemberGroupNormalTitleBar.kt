/*
 * A title bar view for a member-group dialog that shows a title set by the caller and sends taps
 * on its info and close icons to callbacks the caller can replace. By default, the info tap opens
 * the rule page from config.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTitleBarNormalBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick

class MemberGroupNormalTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToParent set to true, so the layout's root becomes a child of this
     * ConstraintLayout and no separate addView is needed.
     */
    private val binding =
        MajlisDialogMemberGroupTitleBarNormalBinding.inflate(LayoutInflater.from(context), this, true)

    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    var onCloseListener: (() -> Unit)? = null
    /**
     * Callers may replace this. By default it reads the rule URL from config on each tap, so a
     * later config change takes effect, and it does nothing when the URL is empty.
     */
    var infoClickListener: () -> Unit = {
        val memberGroupRuleUrl =
            MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().memberGroupRuleUrl
        if (memberGroupRuleUrl.isNotEmpty()) {
            MajlisWebActivity.Builder(context, memberGroupRuleUrl).start()
        }
    }

    fun setTitleBarName(title: String) {
        binding.tvTitle.text = title
    }

    init {
        binding.ivInfo.rotationYRtlIf180Else0()
        // The lambda reads the property at tap time, so a listener assigned after construction is
        // still the one invoked.
        binding.ivInfo.unifiedClick { infoClickListener.invoke() }
        binding.ivClose.unifiedClick { onCloseListener?.invoke() }
    }
}
