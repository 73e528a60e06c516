/*
 * Renders a user message announcing a lucky-number result. showUserData fills the user part and
 * the operating user's bubble becomes the background. The range type picks an icon, and the number
 * is drawn as a row of digit images. createContentView inflates the layout reached here through
 * contentBinding.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgLuckyNumberBinding
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.utils.getDP

@SuppressLint("ViewConstructor")
class LuckyNumberMsgViewGroup(activity: AppCompatActivity) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgLuckyNumberBinding>(activity) {

    fun showData(model: LuckyNumberMsgModel) {
        showUserData(model)
        MajlisBubbleUtil.loadRoomBubble(contentBinding.viewBg, model.luckyNumberModel.operateUser.getBubbleInfo())
        // Range types other than the three listed map to 0, which sets no drawable and leaves the
        // icon empty.
        val typeIcon = when (model.luckyNumberModel.rangeType) {
            LuckyNumberRangeType.RANGE_0_9 -> R.drawable.majlis_ic_room_game_lucky_number_9
            LuckyNumberRangeType.RANGE_0_99 -> R.drawable.majlis_ic_room_game_lucky_number_99
            LuckyNumberRangeType.RANGE_0_999 -> R.drawable.majlis_ic_room_game_lucky_number_999
            else -> 0
        }
        contentBinding.ivIcon.setImageResource(typeIcon)
        // Clears digits from an earlier showData call; without this, new digits would be appended
        // after the old ones.
        contentBinding.llNumber.removeAllViews()
        // One ImageView per character of the decimal string, so 407 gives three images: 4, 0, 7. A
        // character that is not a digit, such as a minus sign, gets resource 0 and shows blank.
        model.luckyNumberModel.number.toString().forEach { c ->
            contentBinding.llNumber.addView(
                ImageView(context).apply {
                    val icon = when (c) {
                        '0' -> R.drawable.majlis_ic_recreation_lucky_number_number_0
                        '1' -> R.drawable.majlis_ic_recreation_lucky_number_number_1
                        '2' -> R.drawable.majlis_ic_recreation_lucky_number_number_2
                        '3' -> R.drawable.majlis_ic_recreation_lucky_number_number_3
                        '4' -> R.drawable.majlis_ic_recreation_lucky_number_number_4
                        '5' -> R.drawable.majlis_ic_recreation_lucky_number_number_5
                        '6' -> R.drawable.majlis_ic_recreation_lucky_number_number_6
                        '7' -> R.drawable.majlis_ic_recreation_lucky_number_number_7
                        '8' -> R.drawable.majlis_ic_recreation_lucky_number_number_8
                        '9' -> R.drawable.majlis_ic_recreation_lucky_number_number_9
                        else -> 0
                    }
                    // Each digit view is added at getDP(19) wide by getDP(24) tall.
                    setImageResource(icon)
                }, getDP(19), getDP(24)
            )
        }
    }

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgLuckyNumberBinding {
        // Inflated with no parent view, so the layout root gets no parent-derived layout params
        // here.
        return MajlisRecyclerItemRoomMsgLuckyNumberBinding.inflate(inflater)
    }

}
