/*
 * Builds a horizontal row of small user badges: flag, official tag, VIP icon, medals, member
 * level, birthday, level, role, mute, on-mic, sex and contribution rank. Each add method creates
 * one view and appends it, so badges appear on screen in call order. Nearly every add path goes
 * through the four-argument addView, which gives each child after the first a start margin equal
 * to the divider width, so the spacing lives in margins. dividerWidth is shared state: init
 * replaces it and clears the row, so a rebind should call init before adding badges again. Many
 * methods return silently when their input means there is nothing to show.
 */
package com.common.support.majlis.ui.room

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.effect.EffectTextView
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.UserInfoMedalWearModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.room.membergroup.widget.MemberLevelMarkView
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.uikit.ScaleConstraintLayout
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.dp2px
import com.common.support.utils.getDP
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.startMargin
import ijiami_SDK_Auth.s.s.s
import kotlin.math.roundToInt

class RoomUserMarkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val logTag: String = RoomUserMarkLayout::class.java.simpleName

    /**
     * Default gap of 4 dp, converted to pixels once at construction; init may later replace it.
     */
    private var dividerWidth: Int = dp2px(context,4)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * 初始化
     */
    fun init(dividerWidth: Int? = null) {
        // A null argument keeps the current width, so init() after init(10) still uses 10.
        if (dividerWidth != null) {
            this.dividerWidth = dividerWidth
        }
        // Drops every badge added so far, so a rebind does not duplicate them.
        removeAllViews()
    }

    /**
     * Sends the framework's three-argument addView, and this class's own three-argument calls that
     * resolve to it, into the overload below so they get the divider margin.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        addView(child, width, height, dividerWidth)
    }

    /**
     * The dividerWidth parameter lets one caller pick a per-child gap; calling super avoids
     * recursing back into the override.
     */
    fun addView(child: View?, width: Int, height: Int, dividerWidth: Int = this.dividerWidth) {
        super.addView(child, width, height)
        // The first child never gets a margin, and a zero or negative width adds none; for
        // example, a third child with a 4 dp gap gets a 4 dp start margin.
        if (dividerWidth > 0 && childCount > 1 && child != null) {
            child.startMargin(dividerWidth)
        }
    }

    fun addCountryView(countryId: Int, scale: Float = 1f) {
        // No flag bitmap for the id means no view is added at all.
        val bitmap =
            CountryInfoUtil.getNationalFlagBitmap(countryId) ?: return
        val icon = ImageView(context)
        icon.setImageBitmap(bitmap)
        // 24×16 dp at scale 1; scale 1.5 gives 36×24 dp, truncated to whole pixels.
        addView(icon, getDP(24 * scale).toInt(), getDP(16 * scale).toInt())
    }

    fun addOfficialView(isOfficial: Boolean, scale: Float = 1f) {
        if (!isOfficial) return
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.majlis_ic_user_official)
        addView(icon, getDP(37 * scale).toInt(), getDP(14 * scale).toInt())
    }

    fun addVipIconView(level: Long, scale: Float = 1f): View? {
        // Levels below the minimum VIP level add nothing and return null.
        if (level < VipLevelConstants.minLevel()) {
            return null
        }
        val svgaImageView = MajlisSVGAImageView(context)
        addView(svgaImageView, getDP(22 * scale).toInt(), getDP(22 * scale).toInt())
        VipUtils.showVipIcon(svgaImageView, level, true)
        return svgaImageView
    }

    fun addVipIconLevelView(level: Long, scale: Float): View? {
        // A non-positive scale is rejected as well, since scale sets the height in pixels below.
        if (level < VipLevelConstants.minLevel() || scale <= 0f) {
            return null
        }
        val svgaImageView = MajlisSVGAImageView(context)
        // The pair holds width and height ratio values; the height is scale truncated to pixels
        // and the width is the ratio times scale, so [2, 1] with scale 18.5 gives width 37 and
        // height 18.
        val pair = VipUtils.getWithHeightRatio(level)
        if (pair.size == 2 && pair[0] != 0f && pair[1] != 0f) {
            addView(svgaImageView, (pair[0].div(pair[1]) * scale).toInt(), scale.toInt())
        } else {
            // When the pair is not two non-zero numbers, logs at debug level, adds nothing and
            // returns null.
            logD(logTag) { s.d(byteArrayOf(), "") }
            return null
        }
        VipUtils.showVipIconLevel(svgaImageView, level, true)
        return svgaImageView
    }

    fun addMedalView(
        medals: List<UserInfoMedalWearModel>?,
        textScale: Float = 1f,
        scale: Float = 1f,
        dividerWidth: Int = this.dividerWidth
    ) {
        // A null list adds nothing; an empty list also adds nothing through the chain below.
        medals ?: return
        // Medals with an empty icon are dropped and the rest are ordered by seat, ascending.
        medals
            .filter { it.icon.isNotEmpty() }
            .sortedBy { it.seat }
            .forEachIndexed { index, medal ->
                val constraintLayout = ScaleConstraintLayout(context)
                val imageView = ImageView(constraintLayout.context)
                // The rank label is built inside the image listener, so it is attached only when
                // that callback runs; a rank of 0 or below gets no label.
                ImageUtil.setImageWithListener(imageView, medal.icon) {
                    if (medal.rank > 0) {
                        val medalRankTextView = EffectTextView(imageView.context)
                        medalRankTextView.text = medalRankTextView.context.getString(
                            R.string.majlis_common_no_point,
                            medal.rank.toString()
                        )
                        medalRankTextView.setTextColor(color(R.color.majlis_FFFFF2A2))
                        medalRankTextView.setGradient(
                            EffectGradientOrientationMode.VERTICAL,
                            color(R.color.majlis_FFFFFAD6),
                            color(R.color.majlis_FFFFEB83)
                        )
                        medalRankTextView.setStrokeByDraw(
                            color(R.color.majlis_FF1D082D),
                            getDP(1f)
                        )
                        medalRankTextView.includeFontPadding = false
                        medalRankTextView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            dimenFloat(R.dimen.majlis_text_size_8) * textScale
                        )
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Pins the label to the bottom centre; the bottom margin is half of minus
                        // one dp, and integer division truncates it toward zero.
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomMargin = getDP(-1) / 2
                        constraintLayout.addView(medalRankTextView, params)
                    }
                }
                // The medal image is a fixed 26 dp square centred in its container; its on-screen
                // size changes only through the container scale.
                val medalLayoutParams = ConstraintLayout.LayoutParams(
                    getDP(26),
                    getDP(26)
                )
                medalLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                medalLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                medalLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                medalLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                constraintLayout.addView(imageView, medalLayoutParams)
                constraintLayout.scale = scale
                // The first medal uses the layout's own gap and later medals use the argument;
                // even so, addView adds no margin when this medal is the row's first child.
                val margin = if (index == 0) {
                    this@RoomUserMarkLayout.dividerWidth
                } else {
                    dividerWidth
                }
                addView(
                    constraintLayout,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    margin
                )
            }
    }

    fun addMemberLevelView(
        roomUserBean: RoomUserBean,
        countryCode: String,
        scale: Float = 1f
    ): View? {
        // Added only for room members with member level 1 or higher; otherwise the method returns
        // null and adds nothing.
        return if (roomUserBean.isRoomMember() && roomUserBean.getMemberLevel() >= 1) {
            val memberLevelMarkView = MemberLevelMarkView(context)
            memberLevelMarkView.id = R.id.majlis_room_member_level_view
            memberLevelMarkView.scale = scale
            memberLevelMarkView.setData(
                roomUserBean.roomRole,
                roomUserBean.getMemberLevel(),
                countryCode
            )
            addView(
                memberLevelMarkView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            memberLevelMarkView
        } else {
            null
        }

    }

    /**
     * 添加生日View
     */
    fun addBirthdayView(text: String, textScale: Float = 1f) {
        // Empty text adds nothing.
        if (text.isEmpty()) return
        val imageView = EffectTextView(context)
        // Forcing LTR keeps the text and the start padding on the left, even in RTL locales.
        imageView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        imageView.text = text
        imageView.gravity = Gravity.CENTER_VERTICAL
        imageView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimenFloat(R.dimen.majlis_text_size_8) * textScale
        )
        imageView.setTextColor(color(R.color.majlis_FC106))
        imageView.setBackgroundResource(R.drawable.majlis_ic_userinfo_birth_bg)
        // Because the direction is forced to LTR, the 18 dp start padding always sits on the left
        // and the 3 dp end padding on the right.
        imageView.setPaddingRelative(
            getDP(18),
            imageView.paddingTop,
            getDP(3),
            imageView.paddingBottom
        )
        // This height of 16 dp times textScale takes effect only in the RTL branch; the other
        // branch replaces the params with wrap-content sizes.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (getDP(16) * textScale).toInt()
        )
        // In RTL the one-argument addView skips the start-margin logic, so when this is not the
        // first child it gets an end margin of the gap instead.
        if (isRtlLayout(context)) {
            addView(imageView)
            if (dividerWidth > 0 && childCount > 1) {
                imageView.endMargin(dividerWidth)
            }
        } else {
            // In LTR this goes through the overload with the default divider width, which applies
            // a start margin.
            addView(
                imageView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * There is no guard, so every level gets a badge; the background and stroke colour are both
     * chosen from the level.
     */
    fun addLevelView(level: Long, textScale: Float = 1f) {
        val imageView = EffectTextView(context)
        imageView.gravity = Gravity.CENTER
        imageView.setBackgroundResource(ImageUtil.getUserLevelIconRes(level))
        imageView.setStrokeByDraw(color(ImageUtil.getUserLevelStrokeRes(level), imageView.context))
        imageView.text = imageView.context.getString(R.string.majlis_common_lv, level.toString())
        imageView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimenFloat(R.dimen.majlis_text_size_9, imageView.context) * textScale
        )
        imageView.setTextColor(color(R.color.majlis_FFFFFFFF, imageView.context))
        // 34×14 dp times textScale; textScale 2 gives 68×28 dp.
        addView(
            imageView,
            (getDP(34 * textScale)).toInt(),
            (getDP(14 * textScale)).toInt()
        )
    }

    /**
     * 添加身份View
     */
    fun addRoleView(type: RoomRoleType, scale: Float = 1f) {
        // Any role other than owner, manager or member adds nothing.
        if (type != RoomRoleType.OWNER && type != RoomRoleType.MANAGER && type != RoomRoleType.MEMBER) return
        val imageView = ImageView(context)
        imageView.setImageResource(ImageUtil.getUserRoleTypeRes(type))
        // Mirrors the icon horizontally in RTL layouts.
        imageView.rotationYRtlIf180Else0()
        addView(imageView, (getDP(18 * scale)).toInt(), (getDP(18 * scale)).toInt())
    }

    /**
     * 添加身份View, 仅限房主与管理员
     */
    fun addOwnerAndAdminRoleView(type: RoomRoleType, scale: Float = 1f) {
        // Filters out MEMBER, which addRoleView would otherwise accept.
        if (type != RoomRoleType.OWNER && type != RoomRoleType.MANAGER) return
        addRoleView(type, scale)
    }

    /**
     * 禁言
     */
    fun addForbiddenView(size: Int = getDP(12)) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.majlis_ic_room_online_user_silence)
        addView(imageView, size, size)
    }

    /**
     * 是否在麦
     */
    fun addOnMicView(width: Int = getDP(10), height: Int = getDP(12)) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.majlis_ic_room_is_on_mic)
        addView(imageView, width, height)
    }

    /**
     * 添加性别View
     */
    fun addSexView(type: SexType, scale: Float = 1f) {
        // No guard: every SexType gets an icon, 14 dp square times scale.
        val imageView = ImageView(context)
        imageView.setImageResource(ImageUtil.getSexRes(type))
        addView(imageView, (getDP(14 * scale)).toInt(), (getDP(14 * scale)).toInt())
    }

    /**
     * 添加贡献排行榜View
     */
    fun addContributeRankingView(
        dailyRank: Int,
        weeklyRank: Int,
        textScale: Float = 1f,
        scale: Float = 1f
    ): View? {
        // The weekly rank wins when it is in 1..10; otherwise the daily rank is used if it is in
        // 1..10. For example, daily 3 with weekly 12 shows 3 as a daily rank, and ranks outside
        // 1..10 on both add nothing.
        val (rank, isWeeklyRank) = if (weeklyRank in 1..10) {
            weeklyRank to true
        } else if (dailyRank in 1..10) {
            dailyRank to false
        } else {
            return null
        }
        val constraintLayout = ScaleConstraintLayout(context)
        val rankImageView = ImageView(constraintLayout.context)
        rankImageView.setImageResource(
            if (isWeeklyRank) {
                R.drawable.majlis_ic_contribute_ranking_weekly
            } else {
                R.drawable.majlis_ic_contribute_ranking_daily
            }
        )
        // FIT_XY stretches the art to exactly 36×19 dp, and it is mirrored in RTL.
        rankImageView.scaleType = ImageView.ScaleType.FIT_XY
        rankImageView.rotationYRtlIf180Else0()
        val rankImageViewLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        rankImageViewLayoutParams.width = getDP(36)
        rankImageViewLayoutParams.height = getDP(19)
        rankImageViewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        rankImageViewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        rankImageViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        rankImageViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        constraintLayout.addView(rankImageView, rankImageViewLayoutParams)

        val rankTextView = EffectTextView(constraintLayout.context)
        rankTextView.text = rank.toString()
        rankTextView.setTextColor(color(R.color.majlis_FFFFF2A2))
        // The weekly and daily badges differ only in their background art and in this vertical
        // text gradient.
        if (isWeeklyRank) {
            rankTextView.setGradient(
                EffectGradientOrientationMode.VERTICAL,
                color(R.color.majlis_FFFFFDF2),
                color(R.color.majlis_FFFFE648)
            )
        } else {
            rankTextView.setGradient(
                EffectGradientOrientationMode.VERTICAL,
                color(R.color.majlis_FFFAFEFF),
                color(R.color.majlis_FFB5D8FD)
            )
        }
        rankTextView.includeFontPadding = false
        rankTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, dimenFloat(R.dimen.majlis_text_size_13) * textScale
        )
        val rankTextViewLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        rankTextViewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        rankTextViewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        rankTextViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        rankTextViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // The start margin is 40% of the 36 dp badge width, rounded. The text is constrained to
        // both parent sides, so it is centred in the space after that margin, which pushes the
        // number toward the end side of the badge.
        rankTextViewLayoutParams.marginStart = (0.4 * getDP(36)).roundToInt()
        constraintLayout.addView(rankTextView, rankTextViewLayoutParams)

        // Scales the badge and the number together, apart from textScale, which sizes only the
        // text.
        constraintLayout.scale = scale
        addView(
            constraintLayout,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Returns the container so the caller can adjust or remove it later.
        return constraintLayout
    }
}
