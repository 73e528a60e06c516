/*
 * Shows a room's profile page: avatar, name, ID, level progress, member and country details, and
 * the follow and join buttons. Observers are registered on first visibility, and every resume asks
 * the activity-scoped view model to fetch the room again. Each non-null room profile fills the
 * views and wires the click handlers. Later room-info changes and member join or removal events
 * patch individual views. The followed, joined and dues fields hold the button state, so every
 * path that changes them then calls setFollowView and setJoinMemberView to redraw both buttons.
 */
package com.common.support.majlis.ui.room.profile

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.TrackMemberGroupJoinEntranceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.FragmentRoomProfileBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.membergroup.MemberGroupJoinDialog
import com.common.support.majlis.ui.room.membergroup.MemberGroupNonownerDialog
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.toastRes
import com.common.support.utils.UrlUtils
import com.common.support.utils.catchException
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.DP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RoomProfileFragment : BaseFragment() {
    private lateinit var binding: FragmentRoomProfileBinding
    /**
     * Scoped to the host activity, so the fetched profile is shared with anything else in that
     * activity using the same factory.
     */
    private val vm by activityViewModels<RoomProfileViewModel>(factoryProducer = RoomProfileViewModelFactoryProvider)
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    /**
     * Created lazily from the room engine the first time it is read, and destroyed in
     * onDestroySafely.
     */
    private val profileEngine by lazy { roomEngine.createChildProfileEngine() }
    val roleEngine by lazy { roomEngine.childRoleEngine }
    private val configEngine by lazy { MajlisCoreEngine.configEngine }

    /**
     * Membership fee shown on the join button; it is drawn only while the user has not joined and
     * the value is above zero.
     */
    private var dues = 0
    /**
     * Local mirror of the server state; it is seeded from the profile and then changed by follow,
     * unfollow, join and quit results, not by refetching.
     */
    var followed = false
    var joined = false

    /**
     * Invoked after a successful join through MemberGroupJoinDialog, so a host can close this
     * page.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Assigned only when vm.roomInfo emits; initEvent runs after that, so the click handlers that
     * read it cannot fire before it is set.
     */
    lateinit var profileEntity: RoomProfileModel

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Observers are registered once, on first visibility; any exception while wiring them is
        // caught instead of crashing the fragment.
        catchException {
            initObserve()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so edits made in RoomSettingActivity appear when the user
        // returns; the roomInfo observer then rebuilds the whole view.
        vm.fetchRoomInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun initEvent() {
        // Tapping the ID copies the raw showId, not the formatted label text, and then confirms
        // with a toast.
        binding.tvId.unifiedClick {
            copyPlainText(it.context, profileEntity.showId)
            toastRes(R.string.majlis_400003)
        }
        binding.ivSettings.unifiedClick {
            startActivity(Intent(requireActivity(), RoomSettingActivity::class.java))
        }
        binding.tvLevel.unifiedClick {
            showExpInfoDialog()
        }
        binding.pbLevel.unifiedClick {
            showExpInfoDialog()
        }
        binding.ivExpInfo.unifiedClick {
            showExpInfoDialog()
        }
        binding.tvLevelProgress.unifiedClick {
            showExpInfoDialog()
        }
        // The click is tracked with 1 first; the current role engine state, not the local followed
        // flag, decides whether to unfollow or follow.
        binding.tvFollow.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackRoomFollowClickEvent(1)
            if (roleEngine.isFollowingRoom()) {
                unfollow()
            } else {
                follow()
            }
        }
        binding.tvJoin.unifiedClick {
            if (roleEngine.isRoomMember()) {
                unjoinMember()
            } else {
                joinMember()
            }
        }
    }


    private fun initObserve() {
        // Each change event carries a set of change types, and only the views for types in that
        // set are touched, so one event can update several fields at once.
        observe(roomEngine.roomInfoChangeFlow()) {
            if (it.changeType.contains(RoomInfoChangeType.NAME)) {
                binding.tvName.text = it.name
            }
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                ImageUtil.setRoomAvatar(
                    binding.ivImage,
                    it.localImageUrl ?: it.imageUrl
                )
            }
            if (it.changeType.contains(RoomInfoChangeType.ANNOUNCEMENT)) {
                binding.tvAnnouncement.text = it.announcement
            }
            if (it.changeType.contains(RoomInfoChangeType.MEMBER_NUM)) {
                binding.tvMember.text = it.memberNum.toString()
            }
            if (it.changeType.contains(RoomInfoChangeType.MEMBER_GROUP_MAME)) {
                if (it.memberGroupName.isEmpty()) {
                    binding.tvGroupName.gone()
                } else {
                    binding.tvGroupName.visible()
                    binding.tvGroupName.text = it.memberGroupName
                }
            }
            if (it.changeType.contains(RoomInfoChangeType.DUES)) {
                dues = it.dues
                // The joined label never shows the fee, so the button is rebuilt only while the
                // user is not a member.
                if (!joined) {
                    setJoinMemberView()
                }
            }
            logD(logTag) { "room info changed" }
        }
        observe(vm.roomInfo.filterNotNull()) {
            binding.root.visible()
            // Each emission replaces the entity and resets dues, joined and followed from it,
            // discarding any local changes made since the last fetch.
            profileEntity = it
            dues = profileEntity.dues
            joined = profileEntity.hasJoinMember
            followed = profileEntity.hasFollow
            initView()
            initEvent()
        }
        observe(roomEngine.childRoleEngine.joinMemberFlow()) {
            // Only events about the current user matter; joining also counts as following, so both
            // flags become true.
            if (it.user.id == MajlisConfig.userId) {
                followed = true
                joined = true
                setJoinMemberView()
                setFollowView()
            }
        }
        observe(roomEngine.childRoleEngine.removeMemberFlow()) {
            if (it.userId == MajlisConfig.userId) {
                // Removal clears only membership, and the follow state is kept; the follow button
                // reappears because setFollowView shows it whenever joined is false.
                joined = false
                setJoinMemberView()
                setFollowView()
            }
        }
    }

    private fun initView() {
        // Mirrors the info icon horizontally in right-to-left layouts.
        binding.ivExpInfo.rotationYRtlIf180Else0()
        ImageUtil.setRoomAvatar(
            binding.ivImage,
            profileEntity.imageUrl
        )
        binding.tvName.text = profileEntity.name
        binding.tvId.text = UserInfoUtils.getShowIdText(resources, profileEntity.showId)

        showExpInfo()

        // Owners cannot follow or join their own room, so both buttons are hidden and the settings
        // entry is shown instead.
        if (profileEntity.isOwner) {
            binding.tvFollow.gone()
            binding.tvJoin.gone()
            binding.ivSettings.visible()
        } else {
            binding.tvJoin.visible()
            binding.ivSettings.gone()
            setFollowView()
            setJoinMemberView()
        }
        moveClubTagView(profileEntity.isOwner)

        binding.tvMember.text = profileEntity.memberCount.toString()
        binding.tvPoints.text = NumberUtil.formatRound(profileEntity.memberGroupIntegral)
        binding.tvLanguage.text =
            CountryInfoUtil.getRegionTypeShowName(profileEntity.region)
        binding.tvCountry.text = profileEntity.countryName
        ImageUtil.setImage(
            binding.ivCountry,
            CountryInfoUtil.getNationalFlag(profileEntity.country)
        )

        if (profileEntity.memberGroupName.isEmpty()) {
            binding.tvGroupName.gone()
        } else {
            binding.tvGroupName.visible()
            binding.tvGroupName.text = profileEntity.memberGroupName
        }
        binding.tvAnnouncement.text = profileEntity.announcement

        binding.ivOfficial.visibility = if (profileEntity.isOfficial) View.VISIBLE else View.GONE
    }

    /**
     * The dialog result chooses between two requests. Quitting as well clears both flags, while
     * leaving the member group keeps the room followed. In both cases the views are redrawn only
     * in the success callback.
     */
    private fun unjoinMember() {
        val dialog = UnjoinRoomDialog { isquit ->
            var toastText =
                getString(R.string.majlis_common_operate_success)
            ToastUtils.safeShowToast(toastText)
            if (isquit) {
                if (activity != null) {
                    request(
                        this,
                        { unjoinMemberAndUnfollowRequest() }, {
                            followed = false
                            joined = false
                            setJoinMemberView()
                            setFollowView()
                        })
                }
            } else {
                request(
                    this,
                    { unjoinMemberRequest() }, {
                        followed = true
                        joined = false
                        setJoinMemberView()
                        setFollowView()
                    })
            }
        }
        dialog.show(parentFragmentManager)
    }


    private fun joinMember() {
        MajlisCoreEngine.trackEventEngine.trackMemberGroupJoinVisitEvent(
            TrackMemberGroupJoinEntranceType.ROOM_PROFILE
        )
        activity?.let { activity ->
            val dialog = MemberGroupJoinDialog({
                followed = true
                joined = true
                setJoinMemberView()
                setFollowView()
                MemberGroupNonownerDialog().show(activity)
                dismissListener?.let { it() }
            })
            dialog.show(parentFragmentManager)
        }
    }

    /**
     * For owners, the club tag is pinned to the parent's end and top-aligned with tvMemberTitle;
     * otherwise it sits at the start, below that title. The opposite horizontal edge and the old
     * top link are cleared first so the two anchors never conflict.
     */
    private fun moveClubTagView(layout: Boolean) {
        if (layout) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clClubBg)
            constraintSet.clear(binding.clClubTag.id, ConstraintSet.START)
            constraintSet.clear(binding.clClubTag.id, ConstraintSet.TOP)
            constraintSet.connect(binding.clClubTag.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(binding.clClubTag.id, ConstraintSet.TOP, binding.tvMemberTitle.id, ConstraintSet.TOP)
            constraintSet.applyTo(binding.clClubBg)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clClubBg)
            constraintSet.clear(binding.clClubTag.id, ConstraintSet.END)
            constraintSet.clear(binding.clClubTag.id, ConstraintSet.TOP)
            constraintSet.connect(binding.clClubTag.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.clClubTag.id, ConstraintSet.TOP, binding.tvMemberTitle.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.clClubBg)
        }
    }

    /**
     * The follow request takes a one-element list of room IDs; the flag changes and the toast
     * appears only after the request succeeds.
     */
    private fun follow() {
        request(this, {
            roleEngine.followRoom(listOf(profileEntity.roomId))
        }, {
            followed = true
            setFollowView()
            ToastUtils.safeShowToast(getString(R.string.majlis_room_follow_success))
        })
    }

    /**
     * Swaps text, colour, icon, background and gradient between the followed and unfollowed
     * styles. The button is hidden whenever the user has joined, because members follow the room
     * implicitly.
     */
    fun setFollowView() {
        if (followed) {
            binding.tvFollow.text = getString(R.string.majlis_400010)
            binding.tvFollow.setTextColor(color(R.color.majlis_room_profile_followed))
            binding.tvFollow.setDrawableRelative(0, R.drawable.majlis_ic_room_unfollow)
            binding.tvFollow.setBackgroundResource(R.drawable.majlis_ic_room_info_follow_btn_bg)
            binding.tvFollow.removeGradient()
        } else {
            binding.tvFollow.text = getString(R.string.majlis_400009)
            binding.tvFollow.setTextColor(color(R.color.majlis_room_profile_unfollow))
            binding.tvFollow.setDrawableRelative(0, R.drawable.majlis_ic_room_follow)
            binding.tvFollow.setBackgroundResource(R.drawable.majlis_ic_room_info_unfollow_btn_bg)
            binding.tvFollow.setGradient(EffectGradientOrientationMode.VERTICAL, color(R.color.majlis_FFFFFFFF), color(R.color.majlis_FFF38783))
        }
        binding.tvFollow.visibility =
            if (joined) View.GONE else View.VISIBLE
    }

    fun setJoinMemberView() {
        if (joined) {
            binding.tvJoin.text = getString(R.string.majlis_400012)
            binding.tvJoin.setTextColor(color(R.color.majlis_room_profile_joined))
            binding.tvJoin.setDrawableRelative(0, R.drawable.majlis_ic_room_quit_member)
        } else {
            // The unjoined label starts with the base join text. When dues is above zero, text is
            // appended around an optional diamond icon and the fee number. For example, with dues
            // = 50, the label becomes the base text, the icon and "50", all tinted from startIndex
            // onward.
            val ssb = SpannableStringBuilder()
            ssb.append(getString(R.string.majlis_400011))
            if (dues > 0) {
                val color =
                    ContextCompat.getColor(binding.root.context, R.color.majlis_FFD88AFF)
                val colorSpan =
                    ForegroundColorSpan(color)
                val startIndex = ssb.length
                ssb.append(s.d(byteArrayOf(), ""))
                val drawable = ImageUtil.getDiamondBitmap(
                    binding.root.context,
                    12.DP
                )
                if (drawable != null) {
                    // The bitmap is carried by an ImageSpan over a single space character, so the
                    // icon takes one character of the text. If no bitmap is returned, the number
                    // follows directly.
                    val imageSpan = ImageSpan(binding.root.context, drawable)
                    val iconStart = ssb.length
                    ssb.append(" ")
                    ssb.setSpan(
                        imageSpan,
                        iconStart,
                        ssb.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                ssb.append(dues.toString())
                ssb.append(s.d(byteArrayOf(), ""))
                // The colour span starts at startIndex, which is before the icon, so everything
                // appended after the base label is tinted and the label itself keeps the button
                // colour.
                ssb.setSpan(
                    colorSpan,
                    startIndex,
                    ssb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // An immutable copy of the builder is assigned to the TextView.
            val spannedString = SpannedString(ssb)
            binding.tvJoin.text = spannedString
            binding.tvJoin.setTextColor(color(R.color.majlis_room_profile_unjoin))
            binding.tvJoin.setDrawableRelative(0, R.drawable.majlis_ic_room_join)
        }
    }

    /**
     * Asks for confirmation first; only the OK action sends the unfollow request, and the flag is
     * cleared only on success.
     */
    private fun unfollow() {
        activity?.let {
            TipsDialog.Builder().setTitleRes(R.string.majlis_400018)
                .setContentRes(R.string.majlis_400019)
                .setOkCancelBtn({
                    request(this, {
                        roleEngine.unfollowRoom(listOf(profileEntity.roomId))
                    }, {
                        followed = false
                        setFollowView()
                    })

                }).buildAndShow(it)
        }
    }

    /**
     * At full level, the bar is forced to 100 of 100 and a text label replaces the numbers.
     * Otherwise, the bar's maximum is this level's maximum experience and its progress is the
     * current experience, both narrowed to Int.
     */
    private fun showExpInfo() {
        if (profileEntity.isFullLevel()) {
            // 如果满级，进度条应该显示满格。
            binding.pbLevel.max = 100
            binding.pbLevel.progress = 100

            // 文本也应该显示满级状态。
            binding.tvLevelProgress.text = getString(R.string.majlis_max_level_reached)
        } else {
            // 普通等级，按经验值显示进度。
            binding.pbLevel.max = profileEntity.currentLevelMaxExp.toInt()
            binding.pbLevel.progress = profileEntity.exp.toInt()

            // 根据语言环境决定经验值文本的显示顺序。
            val progressText = if (isRtlLayout()) {
                getString(
                    R.string.majlis_length_format,
                    NumberUtil.formatNumberWithComma(profileEntity.currentLevelMaxExp),
                    NumberUtil.formatNumberWithComma(profileEntity.exp)
                )
            } else {
                getString(
                    R.string.majlis_length_format,
                    NumberUtil.formatNumberWithComma(profileEntity.exp),
                    NumberUtil.formatNumberWithComma(profileEntity.currentLevelMaxExp)
                )
            }
            binding.tvLevelProgress.text = progressText
        }

        // 等级数字和背景。
        binding.tvLevel.text = profileEntity.level.toString()
        binding.tvLevel.setBackgroundResource(ImageUtil.getRoomLevelIconRes(profileEntity.level))
    }

    /**
     * Owners are tracked as 0 and others as 1. Owners open a web page, while other users get an
     * experience dialog, unless the room is already at full level.
     */
    private fun showExpInfoDialog() {
        MajlisCoreEngine.trackEventEngine.trackRoomLevelClickEvent(
            if (profileEntity.isOwner) 0 else 1
        )
        if (profileEntity.isOwner) {
            // Runs in the view's lifecycle scope, so the launch is cancelled if the view is
            // destroyed first; a detached fragment returns early.
            viewLifecycleOwner.lifecycleScope.launch {
                val activity = getActivity() ?: return@launch
                // The query values come from roomEngine.roomInfo, not from profileEntity, so they
                // reflect the engine's current room.
                val url = UrlUtils.buildUrl(configEngine.getH5UrlConfig().roomLevelUrl, mapOf(
                    s.d(byteArrayOf(), "") to roomEngine.roomInfo.roomId.toString(),
                    s.d(byteArrayOf(), "") to roomEngine.roomInfo.level.toString()
                ))
                MajlisWebActivity.Builder(activity, url).start()
            }
        } else {
            if (profileEntity.isFullLevel()) {
                toastRes(R.string.majlis_400828)
                return
            }

            // If the child engine is null, no request is sent; the dialog opens only if the
            // fragment is still attached when the response arrives.
            val engine = profileEngine ?: return
            Request<RoomExpInfoModel>(this)
                .onSuccess { info ->
                    val activity = getActivity()
                    if (activity != null) {
                        ExpInfoDialog(info).show(activity)
                    }
                }
                .send {
                    engine.requestRoomExpInfo()
                }
        }
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Exceptions from tearing down the child engine are logged so the rest of destruction is
        // not interrupted.
        try {
            profileEngine?.destroy()
        } catch (e: Exception) {
            logE(logTag, e)
        }
    }


    companion object {
        private val logTag = RoomProfileFragment::class.java.simpleName
    }
}
