/*
 * Vertical, centered empty-state layout whose image and text depend on the hall room type that the
 * callback reports. The binding inflates its layout straight into this view. Each bindData call
 * replaces both the image and the text, so a recycled view never keeps the previous state.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemNoFollowedBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.utils.string

import kotlin.jvm.JvmOverloads

class NoFollowedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children directly to this LinearLayout, and
     * no separate addView call follows.
     */
    private val binding: MajlisHallListItemNoFollowedBinding =
        MajlisHallListItemNoFollowedBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun bindData(entity: HallDataEntity?, callback: HallPartitionCallback, position: Int) {
        binding.run {
            // VISITED and JOINED each get their own drawable and string; any other room type falls
            // through to the followed variant.
            if (callback.hallRoomType() == HallRoomType.VISITED) {
                ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_history)
                tvEmptyText.text = string(R.string.majlis_500303)
            } else if (callback.hallRoomType() == HallRoomType.JOINED) {
                ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_joined)
                tvEmptyText.text = string(R.string.majlis_500304)
            } else {
                ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_followed)
                tvEmptyText.text = string(R.string.majlis_500305)
            }
        }
    }
}
