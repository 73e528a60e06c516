/*
 * Works like the room report view, but for a user: it inflates the user report layout into itself
 * during construction. `init` shows only the model's image and name.
 */
package com.common.support.majlis.ui.room.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.databinding.MajlisDialogReportContentUserBinding
import com.common.support.majlis.ui.utils.ImageUtil

class ReportUserDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        MajlisDialogReportContentUserBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Reading the lazy binding forces the layout to inflate at construction rather than on first
     * use.
     */
    init {
        binding
    }

    fun init(model: ReportModel) {
        ImageUtil.setUserAvatar(binding.ivUserAvatar, model.image)

        binding.tvUserName.text = model.name
    }

}
