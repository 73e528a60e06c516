/*
 * Fills a ConstraintLayout with the room report layout, then `init` copies a ReportModel's image,
 * name, announcement and club name into it. The layout is inflated while the view is constructed,
 * so its children already exist when `init` runs.
 */
package com.common.support.majlis.ui.room.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogReportContentRoomBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.utils.string

class ReportRoomDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        // Passing `this` as the parent attaches the inflated children directly to this layout.
        MajlisDialogReportContentRoomBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Reading the lazy binding here forces inflation in the constructor; otherwise the children
     * would appear only on the first `init` call.
     */
    init {
        binding
    }

    fun init(model: ReportModel) {
        ImageUtil.setRoomAvatar(binding.ivRoomAvatar, model.image)

        binding.tvRoomName.text = model.name
        // An empty announcement shows a placeholder string instead of a blank field.
        binding.tvAnnouncement.text = model.announcement.ifEmpty {
            string(R.string.majlis_room_announcement_empty)
        }
        binding.tvClubName.text = model.clubName
    }
}
