/*
 * Shows one leaderboard page: a three-place podium, a scrolling list for the places after the top
 * three, and a bottom row for the current user or their room. The ranking type and time interval
 * come from the fragment arguments written by newInstance. They choose which RankingEngine request
 * runs and how often the page refreshes itself. A pull-to-refresh, a retry tap or the countdown
 * timer all go through refreshListener, which loads the data and restarts the timer. The result
 * then flows through handleRequestData or handleRequestFailure into the podium, list, empty and
 * own-rank views. The activity-scoped RankingViewModel lets a room-creation click on one page mark
 * other pages for a refresh when they are shown again.
 */
package com.common.support.majlis.ui.ranking

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.GiftRankingModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.ranking.RankingEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentRankingBinding
import com.common.support.majlis.ui.databinding.MajlisIncludeRankingMyBinding
import com.common.support.majlis.ui.databinding.MajlisIncludeRankingPodiumBinding
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableTop
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as g_2

/**
 * Its views are only usable between onCreateView and destruction; initView, initEvent,
 * initObserver and the first autoRefresh run in that order in onViewCreated, because refreshing
 * needs the listener, adapter and podium arrays set up first.
 */
internal class RankingFragment : BaseFragment() {

    private lateinit var binding: MajlisFragmentRankingBinding
    /**
     * Bound to the same root as binding, so the podium views are looked up inside the fragment's
     * own inflated layout.
     */
    private lateinit var layoutPodiumBinding: MajlisIncludeRankingPodiumBinding

    /**
     * Scoped to the activity, so every ranking page in the same activity shares this instance and
     * its refreshRoomFlow.
     */
    private val vm: RankingViewModel by activityViewModels()

    /**
     * Falls back to ROOM_MEMBER when the argument is absent or is not a RankingType; it is read
     * once and then fixed for this instance.
     */
    internal val type by lazy {
        arguments?.getSerializable(s.d(byteArrayOf(), "")) as? RankingType
            ?: RankingType.ROOM_MEMBER
    }

    /**
     * Falls back to WEEK_RANK_TYPE when the argument is absent or of another type;
     * autoRefreshInterval depends on it.
     */
    private val timeInterval by lazy {
        arguments?.getSerializable(s.d(byteArrayOf(), "")) as? RankingTimeInterval
            ?: RankingTimeInterval.WEEK_RANK_TYPE
    }

    /**
     * Computed once from the screen width; the podium point labels use this size, while the list
     * rows and the own-rank row use listIconSize.
     */
    private val topIconSize by lazy {
        RankingIconUtil.getSmallIconSize(true, ScreenUtils.getScreenWidth())
    }

    private val listIconSize by lazy {
        RankingIconUtil.getSmallIconSize(false, ScreenUtils.getScreenWidth())
    }

    private val rankingAdapter: RankingAdapter by lazy {
        RankingAdapter(
            type = type,
            listIconSize = listIconSize,
            onItemClick = rankingAdapterClick,
        )
    }

    /**
     * Created with this fragment's lifecycle.
     */
    private val rankingEngine: RankingEngine by lazy { MajlisCoreEngine.createRankingEngine(lifecycle) }
    private var timer: CountDownTimer? = null
    /**
     * Tracks whether the page is shown to the user; the countdown only refreshes directly while
     * this is true.
     */
    private var isPageVisible = true
    /**
     * Set while the page cannot refresh at once, either by the timer firing while the page is
     * hidden or by a refreshRoomFlow emission. onReUserVisible consumes it with one refresh and
     * then clears it.
     */
    internal var needRefreshOnVisible = false

    /**
     * Both pull-to-refresh and autoRefresh come here, so every load also restarts the countdown
     * from the full interval.
     */
    private val refreshListener = g_2 {
        requestRankingData()
        startCountDown()
    }

    /**
     * Kept as a Lazy object so onDestroySafely can check isInitialized and not build a tip view
     * only to destroy it. Tapping the tip view retries through autoRefresh.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setRootGravity(Gravity.CENTER)
            build(getDP(200))
            setTipViewClickListener { autoRefresh() }
        }
    }

    // Size of the last successfully shown list (0 means no data has been shown yet)
    private val historicalDataSize = AtomicInteger(0)

    private val tipViewManager by tipViewManagerDelegate

    /**
     * autoRefreshAnimationOnly only plays the header animation, so the listener is called by hand
     * to start the actual request and countdown.
     */
    internal fun autoRefresh() {
        binding.srl.autoRefreshAnimationOnly()
        refreshListener.onRefresh(binding.srl)
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Refresh period in milliseconds: daily rankings refresh every 600000 (10 minutes), weekly and
     * last-week ones every 3600000 (one hour), monthly ones every 7200000 (two hours).
     */
    private val autoRefreshInterval: Long
        get() = when (timeInterval) {
            RankingTimeInterval.DATE_RANK_TYPE -> 10 * 60 * 1000L
            RankingTimeInterval.LAST_WEEK_RANK_TYPE,
            RankingTimeInterval.WEEK_RANK_TYPE -> 60 * 60 * 1000L

            RankingTimeInterval.MONTH_RANK_TYPE -> 2 * 60 * 60 * 1000L
        }

    /**
     * Room-type rankings show rooms rather than users, which hides the VIP and medal marks and
     * routes clicks to room pages.
     */
    private val isMemberGroup: Boolean
        get() = type.isRoomType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is shared by both bindings and returned as the fragment view.
        binding = MajlisFragmentRankingBinding.inflate(layoutInflater, container, false)
        layoutPodiumBinding = MajlisIncludeRankingPodiumBinding.bind(binding.getRoot())
        return binding.getRoot()
    }

    /**
     * Stops the countdown so onFinish cannot call autoRefresh on a destroyed view.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
        cancelCountDown()
    }

    /**
     * A refresh requested while the page was hidden runs once here, and the flag is cleared so
     * later reappearances do not refresh again.
     */
    override fun onReUserVisible() {
        super.onReUserVisible()
        isPageVisible = true
        if (needRefreshOnVisible) {
            autoRefresh()
            needRefreshOnVisible = false
        }
    }

    /**
     * Only stops the timer when a refresh is already pending; otherwise the timer keeps running,
     * and if it fires while hidden it sets needRefreshOnVisible instead of refreshing.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        isPageVisible = false
        if (needRefreshOnVisible) {
            cancelCountDown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initObserver()
        autoRefresh()
    }

    private fun initObserver() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each
        // emission only marks the page; the reload waits for onReUserVisible.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.refreshRoomFlow.collect { needRefreshOnVisible = true }
        }
    }

    /**
     * Each podium array holds the first, second and third place views at positions 0, 1 and 2,
     * matching INDEX_TOP1 to INDEX_TOP3 used by showTopView.
     */
    private lateinit var topAvatarFrameViews: Array<UserAvatarFrameView>
    private lateinit var topAvatarViews: Array<ShapeableImageView>
    private lateinit var topNameViews: Array<TextView>
    private lateinit var topMarkViews: Array<RoomUserMarkLayout>
    private lateinit var topNameBgViews: Array<View>
    private lateinit var topPointsViews: Array<TextView>
    private lateinit var topSeatViews: Array<ImageView>

    private fun initView() {
        binding.rv.setAdapter(rankingAdapter)

        // Adds 6 dp of spacing on each side of every row.
        val dividerDecoration = BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
            .leftRight(getDP(6))
            .topBottom(getDP(6))
            .build()
        binding.rv.addItemDecoration(dividerDecoration)

        topAvatarFrameViews = arrayOf(
            layoutPodiumBinding.ivAvatarTop1Frame,
            layoutPodiumBinding.ivAvatarTop2Frame,
            layoutPodiumBinding.ivAvatarTop3Frame
        )

        topAvatarViews = arrayOf(
            layoutPodiumBinding.ivAvatarTop1,
            layoutPodiumBinding.ivAvatarTop2,
            layoutPodiumBinding.ivAvatarTop3
        )

        topNameViews = arrayOf(
            layoutPodiumBinding.tvNameTop1,
            layoutPodiumBinding.tvNameTop2,
            layoutPodiumBinding.tvNameTop3
        )

        topMarkViews = arrayOf(
            layoutPodiumBinding.llMarkTop1,
            layoutPodiumBinding.llMarkTop2,
            layoutPodiumBinding.llMarkTop3
        )

        topNameBgViews = arrayOf(
            layoutPodiumBinding.viewNameBgTop1,
            layoutPodiumBinding.viewNameBgTop2,
            layoutPodiumBinding.viewNameBgTop3
        )

        topPointsViews = arrayOf(
            layoutPodiumBinding.tvPointsTop1,
            layoutPodiumBinding.tvPointsTop2,
            layoutPodiumBinding.tvPointsTop3
        )

        topSeatViews = arrayOf(
            layoutPodiumBinding.ivSeatTop1,
            layoutPodiumBinding.ivSeatTop2,
            layoutPodiumBinding.ivSeatTop3
        )

        // Each podium points label gets an icon chosen by ranking type at its start side, sized by
        // topIconSize.
        layoutPodiumBinding.tvPointsTop1.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0,
            topIconSize, topIconSize
        )
        layoutPodiumBinding.tvPointsTop2.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0,
            topIconSize, topIconSize
        )
        layoutPodiumBinding.tvPointsTop3.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0,
            topIconSize, topIconSize
        )

        // The own-rank points label uses the list icon size, matching the list rows rather than
        // the larger podium icons.
        binding.bottomMy.tvMyPoints.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0,
            listIconSize, listIconSize
        )
    }

    private fun initEvent() {
        binding.srl.setOnRefreshListener(refreshListener)
        // Only the first page of data is ever fetched, so load-more stays disabled.
        binding.srl.setEnableLoadMore(false)
    }

    /**
     * Each ranking type pairs one engine call with its response model. Room rankings read
     * MemberGroupRankingModel and use currentRoomRank for the bottom row; user rankings read
     * GiftRankingModel and use myRank. In every branch top50RankList is mapped into a presized
     * list of RankUIModel before both go to handleRequestData.
     */
    private fun requestRankingData() {
        when (type) {
            RankingType.ROOM_MEMBER -> {
                Request<MemberGroupRankingModel>(this)
                    .onSuccess {
                        val list = it.top50RankList.mapTo(ArrayList(it.top50RankList.size)) {
                            RankUIModel(it)
                        }
                        handleRequestData(list, RankUIModel(it.currentRoomRank))
                    }
                    .onFailure { code, message -> handleRequestFailure(code, message) }
                    .send { rankingEngine.requestRoomMemberRanking(timeInterval) }
            }

            RankingType.USER_RECEIVE_GIFT -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        val list = it.top50RankList.mapTo(ArrayList(it.top50RankList.size)) {
                            RankUIModel(it)
                        }
                        handleRequestData(list, RankUIModel(it.myRank))
                    }
                    .onFailure { code, message -> handleRequestFailure(code, message) }
                    .send { rankingEngine.requestUserReceiveGiftRanking(timeInterval) }
            }

            RankingType.USER_SEND_GIFT -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        val list = it.top50RankList.mapTo(ArrayList(it.top50RankList.size)) {
                            RankUIModel(it)
                        }
                        handleRequestData(list, RankUIModel(it.myRank))
                    }
                    .onFailure { code, message -> handleRequestFailure(code, message) }
                    .send { rankingEngine.requestUserSendGiftRanking(timeInterval) }
            }

            RankingType.USER_RECHARGE -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        val list = it.top50RankList.mapTo(ArrayList(it.top50RankList.size)) {
                            RankUIModel(it)
                        }
                        handleRequestData(list, RankUIModel(it.myRank))
                    }
                    .onFailure { code, message -> handleRequestFailure(code, message) }
                    .send { rankingEngine.requestUserRechargeRanking(timeInterval) }
            }

            RankingType.ROOM_GIFT -> {
                Request<MemberGroupRankingModel>(this)
                    .onSuccess {
                        val list = it.top50RankList.mapTo(ArrayList(it.top50RankList.size)) {
                            RankUIModel(it)
                        }
                        handleRequestData(list, RankUIModel(it.currentRoomRank))
                    }
                    .onFailure { code, message -> handleRequestFailure(code, message) }
                    .send { rankingEngine.requestRoomGiftRanking(timeInterval) }
            }
        }
    }

    /**
     * Always hides the tip view, ends the refresh animation and updates the own-rank row, even
     * when the list is empty, so the user's own position shows either way.
     */
    @MainThread
    private fun handleRequestData(list: List<RankUIModel>, model: RankUIModel) {
        tipViewManager.hideTipView()
        binding.srl.finishRefresh()
        showMyView(model)
        if (list.isNullOrEmpty()) {
            showListEmptyView(false)
        } else {
            showListView(list)
        }
    }

    /**
     * The error tip only replaces the page when no list has been shown yet; after any earlier
     * success the old podium and list stay on screen and only the common failure action runs.
     */
    private fun handleRequestFailure(code: Int, message: String) {
        binding.srl.finishRefresh()
        if (historicalDataSize.get() == 0) {
            showListEmptyView(true)
        }
        commonOnFailAction(code, message)
    }

    /**
     * The first podium slot is made INVISIBLE rather than GONE, so it keeps its space, while the
     * second and third slots are removed. showError chooses between the retryable tip view and the
     * type-specific empty text and picture.
     */
    private fun showListEmptyView(showError: Boolean) {
        layoutPodiumBinding.groupTop1.setVisibility(View.INVISIBLE)
        layoutPodiumBinding.groupTop2.setVisibility(View.GONE)
        layoutPodiumBinding.groupTop3.setVisibility(View.GONE)

        binding.tvNoMoreData.setVisibility(View.GONE)
        binding.groupList.setVisibility(View.GONE)

        if (showError) {
            binding.groupEmpty.setVisibility(View.GONE)
            tipViewManager.showTipView(1001)
        } else {
            binding.groupEmpty.setVisibility(View.VISIBLE)
            // Room-member, room-gift and all user rankings each have their own empty text; the
            // picture only tells room rankings from user rankings.
            val emptyText = when {
                type.isRoomMember -> R.string.majlis_ranking_member_group_empty
                type.isRoomGift -> R.string.majlis_500430
                else -> R.string.majlis_ranking_gift_empty
            }
            binding.tvEmpty.text = getString(emptyText)
            val emptyIcon = if (type.isRoomType) {
                R.drawable.majlis_ic_empty_content
            } else {
                R.drawable.majlis_ic_empty_friend
            }
            binding.ivEmpty.setImageResource(emptyIcon)
        }
    }

    /**
     * Returns early on an empty list, so historicalDataSize only ever records a non-empty size.
     */
    private fun showListView(list: List<RankUIModel>) {
        if (list.isNullOrEmpty()) return

        historicalDataSize.set(list.size)

        handleTopView(list)

        binding.groupEmpty.setVisibility(View.GONE)
        binding.groupList.setVisibility(View.VISIBLE)
        binding.srl.setVisibility(View.VISIBLE)

        // The podium already shows the first three entries, so the list gets the rest plus a
        // footer row. For 50 entries the adapter receives entries 4 to 50 (47 rows) and the
        // footer. With three or fewer entries the list is cleared and the no-more-data label with
        // its icon shows instead.
        if (list.size > 3) {
            rankingAdapter.submitList(list.subList(3, list.size) + RankUIModel.createFooterModel())
            binding.tvNoMoreData.setVisibility(View.GONE)
        } else {
            rankingAdapter.submitList(emptyList())
            binding.tvNoMoreData.setVisibility(View.VISIBLE)
            val icon = if (type.isRoomType) {
                R.drawable.majlis_ic_empty_content
            } else {
                R.drawable.majlis_ic_empty_friend
            }
            binding.tvNoMoreData.setDrawableTop(icon)
        }
    }

    /**
     * Expects at least one entry, since list[INDEX_TOP1] is read without a check. For example, two
     * entries show first and second place and hide the third slot.
     */
    private fun handleTopView(list: List<RankUIModel>) {
        layoutPodiumBinding.groupTop1.setVisibility(View.VISIBLE)
        showTopView(INDEX_TOP1, list[INDEX_TOP1])
        if (list.size >= 2) {
            layoutPodiumBinding.groupTop2.setVisibility(View.VISIBLE)
            showTopView(INDEX_TOP2, list[INDEX_TOP2])
        } else {
            layoutPodiumBinding.groupTop2.setVisibility(View.GONE)
        }

        if (list.size >= 3) {
            layoutPodiumBinding.groupTop3.setVisibility(View.VISIBLE)
            showTopView(INDEX_TOP3, list[INDEX_TOP3])
        } else {
            layoutPodiumBinding.groupTop3.setVisibility(View.GONE)
        }
    }

    /**
     * Shows or hides the whole own-rank row together with its main child views in one call.
     */
    private fun MajlisIncludeRankingMyBinding.groupMyVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        root.setVisibility(visibility)
        tvMyRanking.setVisibility(visibility)
        ivMyAvatar.setVisibility(visibility)
        ivMyAvatarFrame.setVisibility(visibility)
        ivCountry.setVisibility(visibility)
        tvMyPoints.setVisibility(visibility)
    }

    /**
     * Fills the bottom row from the user's or room's own rank; tapping it calls onItemClick with
     * isMy set, which is the only click allowed on recharge rankings.
     */
    private fun showMyView(model: RankUIModel) {
        val myView = binding.bottomMy
        myView.groupMyVisible(true)
        myView.tvNoRoom.setVisibility(View.GONE)

        // Show user avatar frame
        myView.ivMyAvatarFrame.setFrame(model.avatarFrameInfo, 0, false, false)
        // Show avatar
        setAvatar(myView.ivMyAvatar, model.avatarUrl, type)
        // Show name
        myView.tvMyName.text = model.name

        // A rank counts only when it is positive and the model has points, and the number or
        // growth hint only shows when checkDiffPoints also passes.
        val hasRank = model.rank > 0 && model.hasPoints
        val checkDiffPoints = checkDiffPoints(type, model)

        // The growth hint is never shown for recharge rankings or last week's rankings. Otherwise
        // it needs a valid rank above first place, because rank 1 has no higher place to reach.
        val showRise = if (type.isUserRecharge) {
            // invisible for Recharge
            false
        } else {
            when (timeInterval) {
                // invisible for my ranking on last week
                RankingTimeInterval.LAST_WEEK_RANK_TYPE -> false
                else -> hasRank && checkDiffPoints && model.rank > 1
            }
        }

        // Show ranking
        myView.tvMyRanking.text = if (hasRank && checkDiffPoints) {
            // Ranks 1 to 50 are shown as the number, for example rank 7 as "7"; a rank such as 73,
            // outside the top 50 list, shows a fixed text instead, as does a missing rank.
            if (model.rank <= 50) model.rank.toString() else s.d(byteArrayOf(), "")
        } else {
            s.d(byteArrayOf(), "")
        }

        if (showRise) {
            // Show growth text
            myView.tvMyGrowth.setVisibility(View.VISIBLE)
            myView.tvMyGrowth.text = getGrowthStr(type, model)
        } else {
            // invisible for growth text
            myView.tvMyGrowth.setVisibility(View.GONE)
            // invisible for vip icon or medal
            myView.llMyMark.setVisibility(View.GONE)

            // Show the create-room hint when the user has no room
            if (isMemberGroup && model.id == 0L) {
                myView.tvNoRoom.text = getString(R.string.majlis_ranking_have_not_create_room)
                showNoRoom(myView)
            }
        }

        // For user rankings the mark layout is shown again and rebuilt from scratch, so hiding it
        // in the branch above only lasts for room rankings.
        if (!isMemberGroup) {
            // Show vip icon
            myView.llMyMark.setVisibility(View.VISIBLE)
            myView.llMyMark.init()
            if (model.vipLevel > 0) {
                myView.llMyMark.addVipIconLevelView(model.vipLevel, getDP(17f))
            }

            // Show medal
            showMedalView(myView.llMyMark, model.userMedal)

            // The mark layout stays visible only when at least one VIP or medal view was added to
            // it.
            val llMarkVisibility = if (myView.llMyMark.getChildCount() == 0) 0 else 1
            myView.llMyMark.setVisibility(if (llMarkVisibility != 0) View.VISIBLE else View.GONE)
        }

        // Show points
        myView.tvMyPoints.text = formatPoints(type, model)

        myView.root.unifiedClick { onItemClick(model, true) }

        // Show country flag
        ImageUtil.setImage(myView.ivCountry, CountryInfoUtil.getNationalFlag(model.countryId))
    }

    /**
     * Show Set up A room layout
     */
    private fun showNoRoom(myView: MajlisIncludeRankingMyBinding) {
        myView.tvMyRanking.setVisibility(View.VISIBLE)
        myView.ivMyAvatar.setVisibility(View.VISIBLE)
        myView.ivCountry.setVisibility(View.GONE)
        myView.tvMyPoints.setVisibility(View.VISIBLE)
        myView.tvNoRoom.setVisibility(View.VISIBLE)
        myView.ivMyAvatar.setImageResource(R.drawable.majlis_ic_ranking_create_room)
    }

    /**
     * pos is an index into the podium arrays (0 to 2). A 2 dp stroke outlines the avatar only when
     * there is no avatar frame URL, because a frame would draw around it anyway.
     */
    private fun showTopView(pos: Int, model: RankUIModel) {
        val info = model.avatarFrameInfo
        if (info?.url.isNullOrEmpty()) {
            topAvatarViews[pos].strokeWidth = getDP(2f)
        } else {
            topAvatarViews[pos].strokeWidth = 0f
        }
        topAvatarFrameViews[pos].setFrame(model.avatarFrameInfo, 0, false, false)
        setAvatar(topAvatarViews[pos], model.avatarUrl, type)
        topNameViews[pos].text = model.name
        // Room entries show no VIP or medal marks; user entries get the mark layout cleared and
        // rebuilt on each call, so a refresh does not stack old marks.
        if (isMemberGroup) {
            topMarkViews[pos].setVisibility(View.GONE)
        } else {
            topMarkViews[pos].setVisibility(View.VISIBLE)
            topMarkViews[pos].init()
            if (model.vipLevel > 0) {
                topMarkViews[pos].addVipIconLevelView(model.vipLevel, getDP(17f))
            }
            showMedalView(topMarkViews[pos], model.userMedal)
        }
        topPointsViews[pos].text = formatPoints(type, model)
        // Every tappable part of a podium slot opens the same entry with isMy false, so on
        // recharge rankings these taps are ignored.
        topAvatarViews[pos].unifiedClick { onItemClick(model) }
        topNameBgViews[pos].unifiedClick { onItemClick(model) }
        topMarkViews[pos].unifiedClick { onItemClick(model) }
        topPointsViews[pos].unifiedClick { onItemClick(model) }
        topSeatViews[pos].unifiedClick { onItemClick(model) }
    }

    /**
     * Ranks up to 50 get the "points to a higher rank" text and deeper ranks the "points to get on
     * the ranking" text, each worded for room members or for gifts. Recharge rankings use the
     * preformatted diffPointsStr; the others print diffPoints as a number.
     */
    private fun getGrowthStr(type: RankingType, model: RankUIModel): CharSequence {
        val text = if (model.rank <= 50) {
            if (type.isRoomMember) {
                R.string.majlis_ranking_member_group_points_to_higher_rank
            } else {
                R.string.majlis_ranking_gift_points_to_higher_ranking
            }
        } else {
            if (type.isRoomMember) {
                R.string.majlis_ranking_member_group_points_to_on_ranking
            } else {
                R.string.majlis_ranking_gift_points_to_on_ranking
            }
        }
        val number = if (type == RankingType.USER_RECHARGE) {
            model.diffPointsStr
        } else {
            model.diffPoints.toString()
        }
        return getHighlightedText(requireContext(), text, R.color.majlis_FC130, number)
    }

    /**
     * Formats the string resource with the given arguments, then colors the first place each
     * argument's text appears in the result; an argument that cannot be found stays uncolored.
     */
    private fun getHighlightedText(
        context: Context,
        @StringRes strId: Int,
        @ColorRes colorId: Int,
        vararg text: CharSequence
    ): Spannable {
        val fullText = context.getString(strId, *text)
        val spanText = SpannableString(fullText)

        for (it in text) {
            // Only the first match is colored, so if the template itself already contains the same
            // characters earlier, that earlier text gets the color.
            val startIndex = fullText.indexOf(it.toString(), ignoreCase = false)
            if (startIndex != -1) {
                val endIndex = startIndex + it.length
                spanText.setSpan(
                    /*  what      = */ ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    /*  start     = */ startIndex,
                    /*  end       = */ endIndex,
                    /*  flags     = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanText
    }

    /**
     * The difference in points and the rank number are hidden for users flagged as white users.
     */
    private fun checkDiffPoints(type: RankingType, model: RankUIModel) = !model.isWhiteUser

    /**
     * Recharge rankings ignore taps on other users' entries, and footer rows are never clickable.
     * A detached fragment has no activity, so the tap is dropped.
     */
    internal fun onItemClick(model: RankUIModel, isMy: Boolean = false) {
        if (type.isUserRecharge && !isMy) {
            // ignore
            return
        }

        if (model.isFooter) {
            // ignore
            return
        }

        val hostActivity = activity ?: return
        if (isMemberGroup) {
            // A room-ranking user without a room (id 0 or less) tapping their own row first marks
            // the sibling ranking pages for a refresh through the shared view model, then opens
            // the room-creation flow.
            if (isMy && model.id <= 0) {
                vm.sendRefreshRoom()
                JumpUtil.createAndOpenRoom(hostActivity)
            } else {
                JumpUtil.openRoomPage(hostActivity, model.id)
            }
        } else {
            UserInfoActivity.start(hostActivity, model.id, s.d(byteArrayOf(), ""))
        }
    }

    /**
     * Always cancels the previous timer first, so only one countdown runs. With the same value as
     * total time and tick interval, onTick does nothing and onFinish fires once after
     * autoRefreshInterval.
     */
    private fun startCountDown() {
        cancelCountDown()
        timer = object : CountDownTimer(autoRefreshInterval, autoRefreshInterval) {
            override fun onTick(millisUntilFinished: Long) = Unit
            // While visible it scrolls back to the top and refreshes, and that refresh starts the
            // next countdown. While hidden it only marks the page, and the refresh and new
            // countdown wait for onReUserVisible.
            override fun onFinish() {
                if (isPageVisible) {
                    binding.rv.scrollToPosition(0)
                    autoRefresh()
                } else {
                    needRefreshOnVisible = true
                }
            }
        }.also {
            it.start()
        }
    }

    companion object {

        private const val INDEX_TOP1 = 0
        private const val INDEX_TOP2 = 1
        private const val INDEX_TOP3 = 2

        /**
         * Stores the ranking type and time interval as serializable arguments, which the lazy type
         * and timeInterval properties read back after the fragment is recreated.
         */
        fun newInstance(type: RankingType, interval: RankingTimeInterval): RankingFragment =
            RankingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(s.d(byteArrayOf(), ""), type)
                    putSerializable(s.d(byteArrayOf(), ""), interval)
                }
            }

    }

}
