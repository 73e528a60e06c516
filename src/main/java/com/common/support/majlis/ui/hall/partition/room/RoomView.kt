/*
 * Renders one room card in a hall list. bindData takes a HallDataEntity, sets a tap handler that
 * opens the room through the callback, and then fills each sub-view from the entity's
 * HallRoomModel. On chat pages a finger-guide check can end binding early, leaving the other views
 * as they were. The top corner shows at most one of three badges: all three are hidden first, then
 * one is chosen by priority. Several helpers set visibility both ways, so a card bound again for
 * another room does not keep stale badges or labels.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemRoomBinding
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStart
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

class RoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The generated binding is inflated with this ConstraintLayout as the parent, so the card's
     * child views sit directly under this view.
     */
    private val binding = MajlisHallListItemRoomBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.majlis_ic_hall_roomimage_bg)
    }

    fun bindData(item: HallDataEntity?, callback: HallPartitionCallback, position: Int) {
        val binding = binding
        // A null entity or a null roomList returns before anything is rebound, including the click
        // handler.
        val room = item?.roomList ?: return

        // The tap handler is set before the finger-guide check, so the card stays tappable even
        // when binding stops early.
        binding.root.unifiedClick {
            callback.openRoom(room.roomId)
        }

        // True only on the chat page when the entity's guide status is REFRESH; the image, labels,
        // count and badges then keep what they showed before.
        if (dealWithFingerGuide(binding, callback, item)) {
            return
        }

        showRoomImage(binding, room)
        showRoomTypeIcon(binding, room)
        showNationalFlag(binding, room)
        showRoomLabel(binding, room)
        showRoomTitle(binding, room)
        showRoomOnlineMemberCount(binding, room)
        showMedal(binding, room)
        showTopLabel(binding, room)
    }

    private fun showRoomTitle(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        binding.tvTitle.text = room.name
    }

    private fun showRoomImage(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        ImageUtil.setRoomAvatar(binding.ivImage, room.imageUrl)
    }

    private fun showNationalFlag(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        binding.ivCountry.visibility = View.VISIBLE
        ImageUtil.setImage(binding.ivCountry, CountryInfoUtil.getNationalFlag(room.countryId), isCircle = false)
    }

    private fun showRoomTypeIcon(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        val res = ImageUtil.getRoomTypeRes(room.type)
        // A result of zero or less means the room type has no icon, so the icon view is hidden.
        if (res > 0) {
            binding.ivType.visibility = View.VISIBLE
            binding.ivType.setImageResource(res)
        } else {
            binding.ivType.visibility = View.GONE
        }
    }

    private fun resetTopLabel(binding: MajlisHallListItemRoomBinding) {
        binding.ivOfficial.visibility = View.GONE
        binding.includeActivityTag.root.visibility = View.GONE
        binding.ivRankTop.visibility = View.GONE
    }

    /**
     * 优先级：官方房 > 活动标签 > 排行
     */
    private fun showTopLabel(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        // Hiding all three first means a lower-priority badge from an earlier bind cannot stay
        // under a newer one. For example, an official room ranked 2 shows only the official icon.
        resetTopLabel(binding)

        if (showOfficialRoomIcon(binding, room)) {
            return
        }

        if (showActivityTag(binding, room)) {
            return
        }

        showRoomMemberGroupRankIcon(binding, room)
    }

    private fun showOfficialRoomIcon(binding: MajlisHallListItemRoomBinding, room: HallRoomModel): Boolean {
        binding.ivOfficial.visibility = if (room.isOfficial) View.VISIBLE else View.GONE
        return room.isOfficial
    }

    private fun showActivityTag(binding: MajlisHallListItemRoomBinding, room: HallRoomModel): Boolean {
        val content = room.activityTagType
        // Tag types 1, 2 and 3 each pick their own background. Any other value, such as 0, hides
        // the tag.
        when (content) {
            1 -> {
                binding.includeActivityTag.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_featured)
                binding.includeActivityTag.root.visible()
            }

            2 -> {
                binding.includeActivityTag.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_hot)
                binding.includeActivityTag.root.visible()
            }

            3 -> {
                binding.includeActivityTag.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_tag_activity)
                binding.includeActivityTag.root.visible()
            }

            else -> {

                binding.includeActivityTag.root.gone()
            }
        }
        // The result is read back from the tag's visibility after the when, so it is true exactly
        // for types 1 to 3.
        return binding.includeActivityTag.root.visibility == View.VISIBLE
    }

    private fun showMedal(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        binding.llMark.init()
        // Each worn medal is copied into a UserInfoMedalWearModel with its seat, icon and rank
        // before it is handed to the medal row.
        binding.llMark.addMedalView(room.roomWearMedal.map {
            UserInfoMedalWearModel(it.seat, it.icon, it.rank)
        }, 0.625f, 0.65384615384f, 1.DP)
    }

    private fun showRoomLabel(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        // Joined takes precedence over followed. A room with both flags shows only the joined text
        // and icon.
        val isShow = room.hasJoin || room.hasFollow
        binding.tvLabel.visibility = if (isShow) View.VISIBLE else View.GONE
        if (room.hasJoin) {
            binding.tvLabel.setText(R.string.majlis_400012)
            binding.tvLabel.setDrawableStart(R.drawable.majlis_ic_room_label_join)
        } else if (room.hasFollow) {
            binding.tvLabel.setText(R.string.majlis_400010)
            binding.tvLabel.setDrawableStart(R.drawable.majlis_ic_room_label_follow)
        }
    }

    /**
     * 房间排行
     */
    private fun showRoomMemberGroupRankIcon(binding: MajlisHallListItemRoomBinding, room: HallRoomModel): Boolean {
        // Only ranks 1 to 3 have a badge. Rank 0 or 4 hides it, so the else value 0 inside the
        // when is never used.
        if (room.memberGroupRank in 1..3) {
            binding.ivRankTop.visible()
            binding.ivRankTop.setImageResource(
                when (room.memberGroupRank) {
                    1 -> R.drawable.majlis_ic_room_member_group_top1
                    2 -> R.drawable.majlis_ic_room_member_group_top2
                    3 -> R.drawable.majlis_ic_room_member_group_top3
                    else -> 0
                }
            )
            return true
        } else {
            binding.ivRankTop.gone()
            return false
        }
    }

    /**
     * 展示房间在线人数
     */
    private fun showRoomOnlineMemberCount(binding: MajlisHallListItemRoomBinding, room: HallRoomModel) {
        // Counts up to 9999 are shown as plain digits; 10000 and above get a different text.
        binding.tvOnlineCount.text = if (room.onlineCount > 9999) {
            s.d(byteArrayOf(), "")
        } else {
            "${room.onlineCount}"
        }
        binding.ivAudioAnim.setAnimation(s.d(byteArrayOf(), ""))
    }

    /**
     * @return true: 停止绑定数据
     */
    private fun dealWithFingerGuide(binding: MajlisHallListItemRoomBinding, callback: HallPartitionCallback, item: HallDataEntity): Boolean {
        val pageType = callback.hallPageType()
        // On any page other than chat the finger guide is left untouched and binding continues.
        if (pageType != HallPageType.CHAT) {
            return false
        }
        if (item.showGuideFinger) {
            binding.ivGuideFinger.visible()
        } else {
            // Marking the status HIDDEN makes the check below false, so binding continues whenever
            // the finger is not shown.
            item.fingerGuideStatus = HallFingerGuideStatus.HIDDEN
            binding.ivGuideFinger.gone()
        }
        // Stops binding only when the finger is shown and the entity's status is still REFRESH.
        return item.fingerGuideStatus == HallFingerGuideStatus.REFRESH
    }
}
