/*
 * A chat message row that inflates its binding into itself and shows the given text in the content
 * view; subclasses reuse the binding to style the text.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgCommonBinding
import com.common.support.utils.DP

open class CommonMsgViewGroup(context: Context) : ConstraintLayout(context) {

    val binding = MajlisRecyclerItemRoomMsgCommonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Padding is relative, so under right-to-left layouts the 10dp and 64dp sides swap.
        setPaddingRelative(10.DP, 0, 64.DP, 0)
    }

    fun showData(msg: CharSequence) {
        binding.tvContent.text = msg
    }
}
