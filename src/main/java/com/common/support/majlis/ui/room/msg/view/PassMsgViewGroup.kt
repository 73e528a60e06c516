/*
 * Renders a tappable room message row. A tap opens a web page at the URL carried in the model and
 * records a passport visit event. The row fills the width, uses the same padding as the other
 * message rows, and sets its arrow's rotation through rotationYRtlIf180Else0.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.data.notification.PassMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPassBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP

class PassMsgViewGroup(context: Context) : ConstraintLayout(context) {
    private val binding =
        MajlisRecyclerItemRoomMsgPassBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The arrow's Y rotation is set once, at construction, and is not updated on later binds.
        binding.ivArrow.rotationYRtlIf180Else0()
        setPaddingRelative(getDP(10), 0, getDP(64), 0)
    }

    fun showData(model: PassMsgModel) {
        // The whole row is the tap target. The handler reads model.model.url when tapped, so each
        // bind replaces the URL used.
        binding.root.unifiedClick { view ->
            MajlisWebActivity.Builder(view.context, model.model.url).start()
            MajlisCoreEngine.trackEventEngine.trackPassportVisitEvent(3)
        }
    }
}
