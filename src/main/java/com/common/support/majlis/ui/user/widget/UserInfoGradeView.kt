/*
 * Shows the user's level badge, experience text and progress bar, and opens the level web page
 * when tapped. initData installs the click handler first, so the tap works even when the model has
 * no total or user info and the rest of the binding is skipped. Users at full level get a filled
 * bar and a max-level message. All other users get an experience label built from the current and
 * max values and a bar set from the same numbers.
 */
package com.common.support.majlis.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoGradeBinding
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class UserInfoGradeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MajlisUserinfoGradeBinding.bind(
        inflate(context, R.layout.majlis_userinfo_grade, this)
    )

    fun initData(model: UserInfoViewModel) {
        binding.root.unifiedClick {
            // The web page URL is read from the config engine inside a coroutine on MainScope, and
            // the tap is tracked as a level click right after that coroutine is launched.
            MainScope().launch {
                MajlisWebActivity.Builder(
                    context, MajlisCoreEngine.configEngine.getH5UrlConfig().levelUrl
                ).start()
            }
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_LEVEL)
        }
        with(model.totalModel ?: return) {
            val info = userInfo ?: return
            with(binding.userMark) {
                // The mark view is reset with init before the user's level view is added.
                init()
                addLevelView(info.level)
            }
            with(binding) {
                if (info.isFullLevel) {
                    tvLevelProgress.text = string(R.string.majlis_max_level_reached, context)
                    // Setting both max and progress to 1 gives a completely filled bar without
                    // needing real experience values.
                    pbLevel.max = 1
                    pbLevel.progress = 1
                } else {
                    val currentExp = info.levelCurrentExp
                    val maxExp = info.levelMaxExp
                    // In a right-to-left layout the two formatted numbers are joined in reverse
                    // order, max then current; for example, current 1200 and max 5000 are built
                    // with 5000 first, while left-to-right builds 1200 first.
                    tvLevelProgress.text = if (isRtlLayout(context)) {
                        NumberUtil.formatNumberWithComma(maxExp) + "/" + NumberUtil.formatNumberWithComma(currentExp)
                    } else {
                        NumberUtil.formatNumberWithComma(currentExp) + "/" + NumberUtil.formatNumberWithComma(maxExp)
                    }
                    // The bar's max and progress take the experience values after conversion with
                    // toInt.
                    pbLevel.max = maxExp.toInt()
                    pbLevel.progress = currentExp.toInt()
                }
            }
        }
    }
}
