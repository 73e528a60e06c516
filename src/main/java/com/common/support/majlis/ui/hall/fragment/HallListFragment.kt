/*
 * Shows one paged grid of hall rooms and related entries, such as banners, rankings and countries,
 * inside a refreshable list chosen by a room type, a page type and an optional country id passed
 * as arguments. onViewCreated only parses the arguments, and the first time the page becomes
 * visible it installs crash reporting, builds the RecyclerView, hooks up pull-to-refresh and
 * load-more, starts the observers and fires the first refresh. Rooms come from HallEngine:
 * refreshRooms runs on IO, combines extra chat, recommend or country data through
 * HallRequestHelper, and returns on Main to onRequestRoomsSuccess or onRequestRoomsFail. Room
 * removals pushed by HallGlobalUtils wait in needRemovedRoomId and are applied only while the list
 * is idle. Clicks reported through HallPartitionCallback open rooms, rankings and country pages.
 */
package com.common.support.majlis.ui.hall.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.HallChatOperateType
import com.common.support.majlis.config.HallMineOperateType
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.country.CountryActivity
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.databinding.MajlisHallListFragmentBinding
import com.common.support.majlis.ui.hall.HallCountryRoomActivity
import com.common.support.majlis.ui.hall.adapter.HallPartitionAdapter
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.majlis.ui.hall.utils.HallGuideUtil
import com.common.support.majlis.ui.hall.utils.HallRequestHelper
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.ranking.RankingActivity
import com.common.support.majlis.ui.ranking.RankingType
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.crash.CrashHallData
import com.common.support.majlis.ui.utils.crash.CrashHallUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultGridItemDecoration
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements HallPartitionCallback so the adapter can read the room and page type and send clicks
 * back to this fragment.
 */
class HallListFragment : BaseFragment(), HallPartitionCallback {

    /**
     * Lazy because it needs requireContext(), so it must first be touched while the fragment is
     * attached; initView binds it to the list.
     */
    internal val partitionAdapter by lazy { HallPartitionAdapter(requireContext(), this) }
    private lateinit var binding: MajlisHallListFragmentBinding
    /**
     * Falls back to -1 when the arguments or the key are missing; refreshRooms gives the value 0
     * special handling on the explore page.
     */
    private val countryId by lazy {
        arguments?.getInt(COUNTRY_TYPE, -1) ?: -1
    }
    /**
     * Lazy because hallRoomType is lateinit: reading hallEngine before initData has run throws, so
     * its first use must come after onViewCreated.
     */
    internal val hallEngine: HallEngine by lazy {
        MajlisCoreEngine.createHallEngine(hallRoomType, countryId, lifecycle)
    }

    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.createTrackEventEngine()
    }

    /**
     * The delegate is kept separately so onDestroySafely can call isInitialized without forcing
     * the manager to be created.
     */
    private val tipViewManagerDelegate = lazy { createTipViewManager() }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    /**
     * Scoped to the host activity, so it is shared with the other fragments of that activity.
     */
    internal val vm: HallActionViewModel by activityViewModels()
    /**
     * Room id waiting to be removed, where 0 means nothing is pending; the removal flow sets it
     * and dealWithRoomRemove clears it before searching.
     */
    internal val needRemovedRoomId = AtomicLong(0)
    /**
     * False while the list is dragging or settling; removals wait until the scroll listener sets
     * it back to true.
     */
    private var isIdleStatus = true
    internal var crashReportTag = ""

    internal lateinit var hallRoomType: HallRoomType
    private lateinit var hallPageType: HallPageType
    /**
     * elapsedRealtime at the last onPause, compared in tryRefreshRooms; it stays 0 until the first
     * pause.
     */
    private var lastLeaveTimestamp = 0L
    private var crashReportListener: (() -> Unit)? = null
    private var noRoomTipClick: (() -> Unit)? = null

    /**
     * Lets the host react to taps on tip 3003, which showNoRoomTipView shows for POPULAR rooms.
     */
    fun setNoRoomTipClick(noRoomTipClick: () -> Unit) {
        this.noRoomTipClick = noRoomTipClick
    }

    /**
     * Tip 1001, shown after a failed load with an empty list, triggers a full refresh and on the
     * MINE page also asks the shared view model to refresh the user's own room; tip 3003 forwards
     * to noRoomTipClick; other codes do nothing.
     */
    private fun createTipViewManager() = TipViewManager(this).apply {
        setImageSize(90)
        setImageTopMargin(30)
        setTipViewClickListener {
            when (it) {
                1001 -> {
                    autoRefresh()
                    if (hallPageType == HallPageType.MINE) {
                        vm.sendRefreshMineMyRoom()
                    }
                }

                3003 -> {
                    noRoomTipClick?.invoke()
                }
            }
        }
        build()
    }

    /**
     * Returns early while scrolling and leaves the id pending, so the scroll listener can apply it
     * once the list settles. The scan records the room's index and the last banner index seen, and
     * stops once the room is found past index 5. Example: a banner at 2 and the room at 1 give
     * bannerPosition 2 and position 1, so both are removed.
     */
    internal fun dealWithRoomRemove() {
        if (isIdleStatus.not()) return
        val currentRoomId = needRemovedRoomId.get()
        if (currentRoomId <= 0) return
        // Cleared before the search so that the scroll listener and the flow cannot both remove
        // the same id.
        needRemovedRoomId.set(0)
        var bannerPosition = -1
        var position = -1
        for ((index, partition) in partitionAdapter.partitionList.withIndex()) {
            // Assumes every partition carries a HallDataEntity; any other type throws
            // ClassCastException.
            val entity = partition.data as HallDataEntity
            if (entity.roomList?.roomId == currentRoomId) {
                position = index
            }
            if (entity.banner != null) {
                bannerPosition = index
            }
            if (index > 5 && position != -1) {
                break
            }
        }
        // Logs the banner index, the room index and the item count before anything changes.
        CrashHallUtils.writeHallContent {
            crashReportTag + s.d(byteArrayOf(), "") + bannerPosition + s.d(byteArrayOf(), "") + position +
                s.d(byteArrayOf(), "") + partitionAdapter.itemCount
        }
        // The room is not in the current list, so there is nothing to remove, and the pending id
        // is already cleared.
        if (position == -1) return
        if (bannerPosition >= 0 && position <= bannerPosition) {
            // 房间位于 banner 之前时, banner 与房间一并移除
            partitionAdapter.data = partitionAdapter.data.toMutableList().apply {
                // The banner goes first because it has the higher index; removing the room first
                // would shift the banner one slot up. Example: banner 3 and room 1 run removeAt(3)
                // then removeAt(1), and both indexes are still right.
                this.removeAt(bannerPosition)
                this.removeAt(position)
            }
            CrashHallUtils.writeHallContent {
                crashReportTag + s.d(byteArrayOf(), "") + bannerPosition + s.d(byteArrayOf(), "") + position +
                    s.d(byteArrayOf(), "") + partitionAdapter.itemCount
            }
            return
        }
        // Otherwise only the room partition is removed, and any banner before it stays.
        partitionAdapter.removePartition(position)
        CrashHallUtils.writeHallContent {
            crashReportTag + s.d(byteArrayOf(), "") + bannerPosition + s.d(byteArrayOf(), "") + position +
                s.d(byteArrayOf(), "") + partitionAdapter.itemCount
        }
    }

    private fun initView() = binding.apply {
        // 初始化 recyclerview
        rvRoom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every state change updates the idle flag, and reaching IDLE applies any removal
                // that dealWithRoomRemove put off.
                isIdleStatus = newState == RecyclerView.SCROLL_STATE_IDLE
                if (isIdleStatus) {
                    dealWithRoomRemove()
                }
            }
        })
        rvRoom.disableAllAnimation()
        rvRoom.addItemDecoration(
            BaseItemDecoration.Builder(DefaultGridItemDecoration::class.java)
                .leftRight(10.getDP())
                .top(10.getDP())
                .build()
        )
        rvRoom.layoutManager = GridLayoutManager(
            requireContext(), 2520
        )
        CrashHallUtils.writeHallContent { crashReportTag + s.d(byteArrayOf(), "") }
        // The adapter is attached last, after the scroll listener, decoration and layout manager
        // are in place.
        rvRoom.adapter = partitionAdapter
    }

    /**
     * Reverses the ordinals stored by newInstance and returns false when the arguments are absent
     * or an ordinal matches no enum entry. A missing key reads as 0 through Bundle.getInt and so
     * maps to the first entry. hallRoomType is assigned before the page type is checked, so it can
     * be set even when the result is false.
     */
    private fun initData(): Boolean {
        val args = arguments ?: return false
        val type =
            HallRoomType.values()
                .find { it.ordinal == args.getInt(ROOM_TYPE) } ?: return false
        hallRoomType = type
        hallPageType = HallPageType.values()
            .find { it.ordinal == args.getInt(PAGE_TYPE) } ?: return false
        return true
    }

    private fun initCrashHall() {
        // The tag is built from the string forms of both types and prefixes the crash log entries.
        crashReportTag = "$hallPageType-$hallRoomType"
        // The listener is created once and kept, but it is registered again on every call,
        // including from onReUserVisible.
        if (crashReportListener == null) {
            crashReportListener = {
                val hallData = partitionAdapter.data.map {
                    // Each adapter entry becomes a CrashHallData: partition type (UNKNOWN when no
                    // enum value matches), room id (0 when absent), and flags for banner,
                    // recommend, member gift and country.
                    val type = HallPartitionType.values().find { pType ->
                        pType.value == it.partitionType
                    } ?: HallPartitionType.UNKNOWN
                    CrashHallData(
                        type,
                        it.roomList?.roomId ?: 0L,
                        it.banner.isNullOrEmpty().not(),
                        it.isRecommendRoom,
                        it.memberGift != null,
                        it.country.isNullOrEmpty().not()
                    )
                }
            }
        }
        crashReportListener?.let {
            CrashHallUtils.setListener(it)
        }
    }

    /**
     * Scrolls to the top, starts the refresh layout's animation and calls refreshRooms directly;
     * used by tip retries and by tryRefreshRooms.
     */
    internal fun autoRefresh() {
        binding.rvRoom.scrollToPosition(0)
        binding.srlRoom.autoRefreshAnimationOnly()
        refreshRooms()
    }

    private fun initEvent() {
        val srlRoom = binding.srlRoom
        // Pull-to-refresh runs refreshRooms and load-more runs loadNextPageRooms.
        srlRoom.startRefreshLoad({
            refreshRooms()
        }, {
            loadNextPageRooms()
        }, false)
    }

    private fun initObserver() {
        // 监听需要移除的房间
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, not the view's, so removals still arrive
            // while the view is stopped; they stay pending while the list is scrolling.
            HallGlobalUtils.removeRoomFlow.collect { roomState ->
                needRemovedRoomId.set(roomState)
                dealWithRoomRemove()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Restarted each time the view reaches STARTED and cancelled when it stops, so refresh
            // requests are handled only while the page is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectRefreshRoomType()
            }
        }
    }

    private fun loadNextPageRooms() {
        request(this, send = {
            hallEngine.loadNextPageRooms()
        }, onSuccess = {
            CrashHallUtils.writeHallContent {
                // The merged page replaces the adapter data through
                // HallRequestHelper.deduplication, and the layout then gets true when the page was
                // null or empty.
                crashReportTag + s.d(byteArrayOf(), "") + partitionAdapter.data.size
            }
            val roomList = it?.roomList
            if (roomList != null) {
                partitionAdapter.data = HallRequestHelper.deduplication(partitionAdapter.data, roomList)
                CrashHallUtils.writeHallContent {
                    crashReportTag + s.d(byteArrayOf(), "") + roomList.size
                }
            }
            binding.srlRoom.endOnNextPageSuccessCallback(roomList.isNullOrEmpty())
        }, onFailure = { code, message ->
            binding.srlRoom.endOnFailureCallback()
            commonOnFailAction(code, message)
        })
    }

    private fun refreshRooms() {
        // Clears the layout's no-more state first so load-more works again after a new first page.
        SimpleRefreshLayout.resetNoMore(binding.srlRoom)
        // The room list is awaited before the chat requests start, so on CHAT those two run in
        // parallel with each other but only after the main list has loaded.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            val roomsAsync = async { hallEngine.refreshRooms() }
            val roomListRes = roomsAsync.await()
            val roomList = roomListRes.data?.roomList

            val chatRoomsAsync = if (hallPageType == HallPageType.CHAT) {
                async { hallEngine.chatRooms() }
            } else null
            val chatRecommendRoomsAsync = if (hallPageType == HallPageType.CHAT) {
                async { hallEngine.chatRecommend() }
            } else null
            // MINE reads the recommend list from the same room response and makes no second
            // request.
            val recommendList = if (hallPageType == HallPageType.MINE) {
                roomListRes.data?.recommendList
            } else null

            // Country data is fetched only on EXPLORE with countryId 0; the default -1 and any
            // other id skip it.
            val exploreRoomsAsync = if (hallPageType == HallPageType.EXPLORE && countryId == 0) {
                async { CountryInfoUtil.requestRemoteData() }
            } else null

            // Only the main response decides success. The extra requests are passed to
            // HallRequestHelper still unawaited, and on failure they are ignored.
            if (roomListRes.isSuccess) {
                val listData = HallRequestHelper.createListData(
                    hallPageType,
                    roomList,
                    chatRoomsAsync,
                    chatRecommendRoomsAsync,
                    recommendList,
                    exploreRoomsAsync
                )
                // Adapter and view updates must run on Main, so the result switches back from IO.
                withContext(Dispatchers.Main) {
                    onRequestRoomsSuccess(listData)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onRequestRoomsFail(roomListRes)
                }
            }
        }
    }

    private fun showNoRoomTipView() {
        // FOLLOWING shows no tip at all, while RECOMMEND and any unlisted type share tip 3002.
        when (hallRoomType) {
            HallRoomType.POPULAR -> {
                tipViewManager.showTipView(3003)
            }

            HallRoomType.FOLLOWING -> {
                tipViewManager.hideTipView()
            }

            HallRoomType.JOINED -> {
                tipViewManager.showTipView(3005)
            }

            HallRoomType.VISITED -> {
                tipViewManager.showTipView(3004)
            }

            HallRoomType.RECOMMEND -> {
                tipViewManager.showTipView(3002)
            }

            else -> {
                tipViewManager.showTipView(3002)
            }
        }
    }

    /**
     * Acts only on CHAT. When HallRequestHelper.fingerGuideIndex is in range and that partition is
     * not HIDDEN, it sets showGuideFinger to the opposite of HallGuideUtil.onceFingerFlag, marks
     * the partition REFRESH and pushes the update. When the finger is not to be shown, the index
     * is reset to -1, so later calls stop at the range check.
     */
    private fun tryHideFinger() {
        if (hallPageType != HallPageType.CHAT) return
        val fingerIndex = HallRequestHelper.fingerGuideIndex
        if (fingerIndex >= 0 && fingerIndex < partitionAdapter.data.size) {
            val partition = partitionAdapter.getPartition(fingerIndex)
            if ((partition.data as HallDataEntity).fingerGuideStatus == HallFingerGuideStatus.HIDDEN) {
                return
            }
            CrashHallUtils.writeHallContent {
                crashReportTag + s.d(byteArrayOf(), "") + fingerIndex + s.d(byteArrayOf(), "") + partition.position +
                    s.d(byteArrayOf(), "") + partitionAdapter.itemCount
            }
            val showGuideFinger = HallGuideUtil.onceFingerFlag.not()
            partitionAdapter.updatePartition(
                (partition.data as HallDataEntity).apply {
                    this.showGuideFinger = showGuideFinger
                    fingerGuideStatus = HallFingerGuideStatus.REFRESH
                }, partition.position
            )
            if (showGuideFinger.not()) {
                HallRequestHelper.fingerGuideIndex = -1
            }
            CrashHallUtils.writeHallContent {
                crashReportTag + s.d(byteArrayOf(), "") + partitionAdapter.itemCount
            }
        }
    }

    private fun tryRefreshRooms() {
        if (partitionAdapter.data.isNotEmpty()) {
            // 如果离开页面时间小于3分钟, 不刷新, 否则自动刷新
            if (SystemClock.elapsedRealtime() - lastLeaveTimestamp > 180 * 1000) {
                autoRefresh()
            }
        } else {
            // An empty list always reloads, with the loading view in place of the pull animation.
            showLoading(binding.root)
            refreshRooms()
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Throws if called before initData has assigned the lateinit type.
     */
    override fun hallRoomType(): HallRoomType {
        return hallRoomType
    }

    override fun hallPageType(): HallPageType {
        return hallPageType
    }

    override fun tag(): String {
        return s.d(byteArrayOf(), "") + hallRoomType + s.d(byteArrayOf(), "")
    }

    override fun scrollToTop() {
        // Scrolls only when hallEngine.isRefresh() returns true; otherwise the position is kept.
        if (hallEngine.isRefresh()) {
            binding.rvRoom.scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every other method that reads it must run after this.
        binding = MajlisHallListFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initData().not()) {
            // Finishes the whole host activity, not just this fragment, when the arguments don't
            // parse; the method then returns normally.
            requireActivity().finish()
        }
    }

    override fun onFirstUserVisible(bundle: Bundle?) {
        // Reading the property forces the lazy TipViewManager to be built now, before any tip is
        // needed.
        tipViewManager
        // Only the chat and mine operate types show the loading view; other types load without it.
        if (MajlisConfig.operateType is HallChatOperateType
            || MajlisConfig.operateType is HallMineOperateType
        ) {
            showLoading(binding.root)
        }
        // The order matters: the crash tag needs the parsed types, the view must be set up before
        // the refresh and observer hooks that use binding and the adapter, and refreshRooms comes
        // last, once the list can take data.
        initCrashHall()
        initView()
        initEvent()
        initObserver()
        refreshRooms()
    }

    override fun onPause() {
        super.onPause()
        // Stored so that tryRefreshRooms can measure the time spent away.
        recordPageLeaveTimestamp()
    }

    override fun onReUserVisible() {
        super.onReUserVisible()
        // Registers this page's crash listener again, hides a pending finger guide, then refreshes
        // if the list is empty or stale.
        initCrashHall()
        tryHideFinger()
        tryRefreshRooms()
    }

    private fun recordPageLeaveTimestamp() {
        lastLeaveTimestamp = SystemClock.elapsedRealtime()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        crashReportListener = null
        // Skips building a TipViewManager just to destroy it when the page never became visible.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    /**
     * Each rank opener records its click event and then starts RankingActivity with its ranking
     * type and the given interval; when the fragment is detached, the elvis branch only logs
     * through logE.
     */
    override fun openRankRoomGiftTab(interval: RankingTimeInterval) {
        activity?.let {
            trackEventEngine.trackEvent(
                eventType = TrackClickEventType.ROOM_CLICK_SEND_GIFT_RANK
            )
            RankingActivity.start(it, RankingType.ROOM_GIFT, interval)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    override fun openRankRoomMemberTab(interval: RankingTimeInterval) {
        activity?.let {
            trackEventEngine.trackEvent(
                eventType = TrackClickEventType.HALL_CLICK_MEMBER_GROUP
            )
            RankingActivity.start(it, RankingType.ROOM_MEMBER, interval)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    override fun openRankUserReceiveGiftTab(interval: RankingTimeInterval) {
        activity?.let {
            trackEventEngine.trackEvent(
                eventType = TrackClickEventType.HALL_CLICK_RECEIVE_GIFT
            )
            RankingActivity.start(it, RankingType.USER_RECEIVE_GIFT, interval)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    override fun openRankUserRechargeTab(interval: RankingTimeInterval) {
        activity?.let {
            trackEventEngine.trackEvent(
                eventType = TrackClickEventType.ROOM_CLICK_RECHARGE_RANK
            )
            RankingActivity.start(it, RankingType.USER_RECHARGE, interval)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    override fun openRankUserSendGiftTab(interval: RankingTimeInterval) {
        activity?.let {
            trackEventEngine.trackEvent(
                TrackClickEventType.HALL_CLICK_SEND_GIFT
            )
            RankingActivity.start(it, RankingType.USER_SEND_GIFT, interval)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    /**
     * Emptiness is checked on the incoming list before distinctByHall, and the layout is told
     * whether the first page came back empty.
     */
    internal fun onRequestRoomsSuccess(data: List<HallDataEntity>) {
        dismissLoading(binding.root)
        binding.srlRoom.endOnFirstPageSuccessCallback(data.isEmpty())
        partitionAdapter.data = with(HallRequestHelper) { data.distinctByHall() }
        if (data.isEmpty()) {
            showNoRoomTipView()
        } else {
            tipViewManager.hideTipView()
        }
    }

    /**
     * Keeps the rows already shown on failure; the full-page retry tip 1001 appears only when the
     * adapter has no items.
     */
    internal fun onRequestRoomsFail(response: Response<HallRoomListModel>) {
        dismissLoading(binding.root)
        binding.srlRoom.endOnFailureCallback()
        if (partitionAdapter.itemCount == 0) {
            tipViewManager.showTipView(1001)
        } else {
            commonOnFailAction(response.code, response.message)
        }
    }

    override fun openRoom(roomId: Long) {
        // Opens the room page first and records a click only for EXPLORE and CHAT; other page
        // types record nothing.
        activity?.let {
            JumpUtil.openRoomPage(it, roomId)
            when (hallPageType) {
                HallPageType.EXPLORE -> {
                    trackEventEngine.trackEvent(
                        eventType = TrackClickEventType.ROOM_CLICK_EXPLORE_ROOM
                    )
                }

                HallPageType.CHAT -> {
                    trackEventEngine.trackEvent(
                        eventType = TrackClickEventType.ROOM_CLICK_HOT_ROOM
                    )
                }

                else -> {}
            }
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    /**
     * Banner taps open the room without recording any click event.
     */
    override fun openRoomForBanner(roomId: Long) {
        activity?.apply {
            JumpUtil.openRoomPage(this, roomId)
        } ?: logE(tag()) { s.d(byteArrayOf(), "") }
    }

    override fun openCountryListTab() {
        // Nothing happens when the fragment is detached; unlike the room openers, there is no log.
        activity?.let {
            val intent = Intent(it, CountryActivity::class.java)
            startActivity(intent)
        }
    }

    override fun openCountryRoom(model: CountryInfoModel) {
        activity?.let {
            HallCountryRoomActivity.start(it, model)
        }
    }

    override fun userClickBanner(bannerId: Int) {
        // Runs in the view's lifecycle scope, so the banner click request is cancelled if the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            hallEngine.requestClickBanner(bannerId)
        }
    }

    companion object {
        private val ROOM_TYPE = s.d(byteArrayOf(), "")
        private val PAGE_TYPE = s.d(byteArrayOf(), "")
        private val COUNTRY_TYPE = s.d(byteArrayOf(), "")

        /**
         * Stores enum ordinals under the bundle keys, so reordering HallRoomType or HallPageType
         * entries changes what a stored bundle maps to in initData. countryId defaults to -1.
         */
        fun newInstance(
            roomType: HallRoomType,
            pageType: HallPageType,
            countryId: Int = -1
        ) =
            HallListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ROOM_TYPE, roomType.ordinal)
                    putInt(PAGE_TYPE, pageType.ordinal)
                    putInt(COUNTRY_TYPE, countryId)
                }
            }
    }
}
