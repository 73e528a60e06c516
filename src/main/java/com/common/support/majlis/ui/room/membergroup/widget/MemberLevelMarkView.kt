/*
 * Shows a room member's role mark: an icon, a group name and, for anyone but the owner, a level
 * number. setData rebuilds the icon size, name margin and level visibility from the role each time
 * it is called, so one view can be reused for different roles. updateGroupName later changes only
 * the text.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisMemberLevelMarkViewBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.uikit.ScaleConstraintLayout
import com.common.support.utils.color
import com.common.support.utils.getDP

class MemberLevelMarkView @JvmOverloads constructor(
  context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0
) : ScaleConstraintLayout(context, attrSet, defStyle) {

  /**
   * Passing this as the parent puts the inflated layout straight inside this view, so no separate
   * addView is needed.
   */
  private val binding = MajlisMemberLevelMarkViewBinding.inflate(LayoutInflater.from(context), this)

  fun setData(type: RoomRoleType, level: Int, name: String) {
    binding.apply {
      tvName.text = name
      // The owner gets a fixed 25dp club icon with no bottom margin, a 7dp gap before the name,
      // and no level badge.
      if (type == RoomRoleType.OWNER) {//房主
        ivIcon.apply {
          layoutParams.width = getDP(25)
          (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
          setImageResource(R.drawable.majlis_ic_room_member_club_joined)
        }
        (tvName.layoutParams as ConstraintLayout.LayoutParams).marginStart = getDP(7)
        tvLevel.isVisible = false
      } else {//非房主
        ivIcon.apply {
          layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
          setImageResource(ImageUtil.getGrowthIcon(level))
        }
        (tvName.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
        tvLevel.apply {
          isVisible = true
          // The level is shown as its plain number, for example 12 becomes "12".
          text = level.toString()
          // ImageUtil picks the stroke colour, given the default member-group stroke colour, and
          // draws it 0.5dp wide around the level text.
          setStrokeByDraw(
            ImageUtil.getContributeRankStrokeColor(color(R.color.majlis_room_member_group_level_stroke)),
            getDP(0.5f)
          )
        }
      }
    }
  }

  /**
   * Only the name changes; the icon and level stay as the last setData call left them.
   */
  fun updateGroupName(name: String) {
    binding.tvName.text = name
  }

}
