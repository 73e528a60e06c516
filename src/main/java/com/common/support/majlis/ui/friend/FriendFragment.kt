/*
 * Shows the user's friends in a pull-to-refresh list, filters them locally by name or show id as
 * the search box changes, and opens a chat, a profile or a follow-into-room jump from each row.
 * onViewCreated runs the init steps in order and then requestFriendList, whose result is cached in
 * model and passed to showData. showData chooses between the list, the no-friend tip and the
 * search-empty tip. Edits to the search text reuse the cached model without a network call. While
 * the fragment is resumed, a 30-second poll refreshes in-room status, and friendRelationFlow
 * triggers a full refresh when a relation changes. The fromDialog argument switches row styling
 * and hides the search bar and quantity label.
 */
package com.common.support.majlis.ui.friend

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.data.request.UserRelationModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisFragmentFriendBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFriendBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setHorizontalMargin
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FriendFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key that newInstance writes and initData reads back for the fromDialog flag.
         */
        private val KEY_FROM_DIALOG = s.d(byteArrayOf(), "")

        /**
         * The flag only takes effect when the fragment is created here, because initData reads it
         * from arguments in onViewCreated.
         */
        fun newInstance(fromDialog: Boolean): FriendFragment {
            val fragment = FriendFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_FROM_DIALOG, fromDialog)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; the adapter's bind lambda and every listener read it, so nothing
     * may touch it before the view exists.
     */
    lateinit var binding: MajlisFragmentFriendBinding

    private val userEngine by lazy { MajlisCoreEngine.getUserEngine() }
    private val friendEngine by lazy { userEngine.childFriendEngine }
    private val trackEventEngine by lazy { MajlisCoreEngine.getTrackEventEngine() }
    /**
     * Last successful list result, null until the first success; the search watcher refilters it
     * and initObserve compares relations against it without a new request.
     */
    private var model: FriendListResultModel? = null
    
    /**
     * Kept as a Lazy object rather than a plain by lazy so onDestroySafely can check isInitialized
     * and avoid building the manager only to destroy it; tapping tip type 1001, the one shown on
     * failure, retries the request.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setRootGravity(Gravity.CENTER)
            build()
            setTipViewClickListener { viewType ->
                if (viewType == 1001) requestFriendList()
            }
        }
    }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    /**
     * Read when the adapter inflates rows, so initData must set it before initView attaches the
     * adapter.
     */
    private var fromDialog = false

    /**
     * Supplied by the host; followRoom invokes it for every jump result except 3.
     */
    var dismissRoomChatListDialog: (() -> Unit)? = null

    /**
     * The first lambda styles a new row according to fromDialog; the second fills a row from a
     * UserRelationModel on every bind.
     */
    private val adapter = CommonAdapter<UserRelationModel, MajlisRecyclerItemFriendBinding>(
        { parent, _ ->
            MajlisRecyclerItemFriendBinding.inflate(LayoutInflater.from(activity), parent, false).apply {
                if (fromDialog) {
                    ivAvatar.setStrokeColorResource(R.color.majlis_33FFFFFF)
                    root.setBackgroundResource(0)
                    viewLine.visible()
                } else {
                    ivAvatar.setStrokeColorResource(R.color.majlis_C37)
                    root.setBackgroundResource(R.drawable.majlis_ic_bg_list_friends)
                    viewLine.gone()
                }
            }
        },
        { vh, model, _ ->
            context ?: return@CommonAdapter

            vh.itemBinding.apply {
                // Offline friends are dimmed to 0.4 alpha on each part of the row, and online
                // friends stay at 1.
                ivBg.alpha = if (model.isTargetUserOnline()) 1f else 0.4f
                ivAvatar.alpha = if (model.isTargetUserOnline()) 1f else 0.4f
                ivAvatarFrame.alpha = if (model.isTargetUserOnline()) 1f else 0.4f
                tvName.alpha = if (model.isTargetUserOnline()) 1f else 0.4f
                llMarkTop.alpha = if (model.isTargetUserOnline()) 1f else 0.4f
                viewLine.alpha = if (model.isTargetUserOnline()) 1f else 0.4f

                // The level, VIP and medal marks are rebuilt through init on every bind, so a
                // recycled row does not keep the previous friend's marks.
                llMarkTop.apply {
                    init(getDP(2))
                    addLevelView(model.targetUser.level)
                    addVipIconLevelView(model.targetUser.getVipLevel(), getDP(20f))
                    addMedalView(
                        model.targetUser.userMedal?.wearModelList,
                        0.75f,
                        0.77f,
                        getDP(1)
                    )
                }

                ivAvatarFrame.apply {
                    setFrame(model.targetUser.getAvatarFrameInfo())
                }

                ImageUtil.setUserAvatar(ivAvatar, resourceUrl = model.targetUser.getAvatarUrl())

                ivAvatar.unifiedClick {
                    activity?.let {
                        UserInfoActivity.start(it, model.targetUser.id)
                    }
                }
                
                val name = model.targetUser.getName()
                // Reads the live search text so the highlight matches the filter in showData. For
                // example, name "Sara" with search "ar" gives index 1 and colours characters 1 to
                // 3. Only the first, case-sensitive match is coloured, and a row matched only by
                // showId gets index -1 and a plain name.
                val search = this@FriendFragment.binding.etSearch.text.toString()

                if (search.isEmpty()) {
                    tvName.text = name
                } else {
                    val index = name.indexOf(search)
                    if (index != -1) {
                        val spannableString = SpannableString(name)
                        spannableString.setSpan(
                            ForegroundColorSpan(color(R.color.majlis_FC4)),
                            index,
                            index + search.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvName.text = spannableString
                    } else {
                        tvName.text = name
                    }
                }

                // The follow icon is hidden if my own info forbids following (missing info does
                // not hide it), if the friend forbids it, or if the friend is offline; otherwise
                // it shows only while the friend is in a room.
                val hideFollow = MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.getCanFollowIntoRoom() == false
                        || !model.targetUser.getCanFollowIntoRoom()
                        || !model.isTargetUserOnline()

                if (hideFollow) {
                    ivFollowRoom.gone()
                } else {
                    if (model.isTargetUserInRoom()) {
                        ivFollowRoom.visible()
                        // The listener is set again on each bind so a recycled holder acts on its
                        // current model.
                        ivFollowRoom.unifiedClick {
                            followRoom(model)
                        }
                    } else {
                        ivFollowRoom.gone()
                    }
                }
            }
        },
        onItemClick = { _, model, _ ->
            gotoChatPage(model)
        },
    )

    /**
     * Time in milliseconds of the last requestFriendList call; onReUserVisible compares it with a
     * three-minute window.
     */
    private var lastRefreshTime = 0L

    /**
     * Scrolls to the top and then triggers the refresh listener from initView, which calls
     * requestFriendList.
     */
    @MainThread
    private fun autoRefresh() {
        binding.rvUser.scrollToPosition(0)
        binding.srlUser.autoRefresh()
    }

    internal fun followRoom(model: UserRelationModel) {
        val activity = activity ?: return

        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        trackEventEngine.trackEvent(TrackClickEventType.FRIEND_CLICK_FOLLOW_ROOM)

        // A result of 3 leaves the host dialog open, any other result dismisses it, and 2 also
        // reloads the list.
        JumpUtil.followToRoomPage(activity, model.getTargetUserInRoomId()) { result ->
            if (result != 3) {
                dismissRoomChatListDialog?.invoke()
            }

            if (result == 2) {
                autoRefresh()
            }
        }
    }

    /**
     * Hides the keyboard, then opens a single-conversation chat built from the friend's entity.
     */
    private fun gotoChatPage(model: UserRelationModel) {
        val activity = activity ?: return
        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        ChatDetailActivity.start(activity, ChatConvType.SINGLE.value, model.targetUser.createFriendEntity())
        trackEventEngine.trackEvent(TrackClickEventType.FRIEND_CLICK_ENTER_CHAT)
    }

    private fun initData() {
        arguments?.let {
            fromDialog = it.getBoolean(KEY_FROM_DIALOG)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        // Returns false so the touch still reaches scrolling and child views; it only hides the
        // keyboard on ACTION_DOWN.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etSearch)
            }

            false
        }

        binding.rvUser.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etSearch)
            }

            false
        }

        binding.etSearch.unifiedClick {
            KeyBoardUtil.showKeyBoardInActivityForce(activity, binding.etSearch)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Refilters the cached model on every edit without a request. If the cache is null or
            // has no friends, nothing is redrawn.
            override fun afterTextChanged(editable: Editable?) {
                val canShowClear = editable != null && editable.isNotEmpty()
                binding.ivSearchClear.visibility = if (canShowClear) View.VISIBLE else View.GONE

                model?.let {
                    val friendList = it.friendList
                    if (!friendList.isNullOrEmpty()) {
                        showData(friendList, it.friendQuantity, it.quantityLimit)
                    }
                }
            }
        })

        // Only records the search event when there is text; the filtering itself has already been
        // done by the watcher.
        binding.ivSearchIc.unifiedClick {
            val editable = binding.etSearch.text
            if (editable != null && editable.isNotEmpty()) {
                trackEventEngine.trackEvent(TrackClickEventType.FRIEND_SUCCESS_SEARCH)
            }
        }

        // These IME actions hide the keyboard and consume the event; any other action returns
        // false for default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etSearch)
                    return@setOnEditorActionListener true
                }
            }

            false
        }

        binding.ivSearchClear.unifiedClick {
            // Clearing the text fires afterTextChanged, which shows the full cached list again.
            binding.etSearch.setText("")
            KeyBoardUtil.showKeyBoardInActivityForce(activity, binding.etSearch)
        }
    }

    private fun initView() {
        binding.apply {
            if (fromDialog) {
                srlUser.setHorizontalMargin(0)
            } else {
                srlUser.setHorizontalMargin(getDP(12))
            }

            srlUser.startRefreshLoad(
                refreshListener = {
                    requestFriendList()
                })

            rvUser.layoutManager = LinearLayoutManager(context)
            rvUser.adapter = adapter
        }
    }

    private fun requestFocus() {
        binding.etSearch.requestFocus()
        binding.etSearch.setSelection(binding.etSearch.length())
    }

    /**
     * The time is stamped before sending, so a failed request also resets the three-minute window
     * used in onReUserVisible.
     */
    internal fun requestFriendList() {
        lastRefreshTime = System.currentTimeMillis()

        Request<FriendListResultModel>(lifecycleScope)
            .onSuccess { wrapper ->
                tipViewManager.hideTipView()
                model = wrapper
                showData(wrapper.friendList, wrapper.friendQuantity, wrapper.quantityLimit)
            }
            .onFailure { _, _ ->
                binding.srlUser.endOnFailureCallback()

                // The error tip replaces the list only when no rows are shown; otherwise the stale
                // rows stay on screen.
                if (adapter.itemCount == 0) {
                    binding.srlUser.visibility = View.GONE
                    tipViewManager.build()
                    tipViewManager.showTipView(1001)
                }
            }
            .onFinally {
                // Runs on both success and failure, closing the loading state that onViewCreated
                // opened.
                dismissLoading(binding.root)
            }
            .send {
                friendEngine.getFriendList()
            }
    }

    /**
     * Used by the in-room poll. Its failure handler returns true, so a failed poll shows no error
     * and leaves lastRefreshTime and the tip view untouched.
     */
    internal fun sendFriendInRoomInfoRequest() {
        Request<FriendListResultModel>(lifecycleScope)
            .onSuccess { wrapper ->
                model = wrapper
                showData(wrapper.friendList, wrapper.friendQuantity, wrapper.quantityLimit)
            }
            .onFailureWithDataWithIntercept { _, _, _ -> true }
            .send {
                userEngine.childFriendEngine.updateFriendListInRoomStatus()
            }
    }

    /**
     * Filters by the current search text, matching on name or on showId as a string. For example,
     * search "12" keeps a friend with showId 5123 even when the name lacks "12".
     */
    internal fun showData(
        friendList: List<UserRelationModel>,
        friendQuantity: Int,
        quantityLimit: Int
    ) {
        // Stops the refresh spinner first so it ends on every branch below.
        binding.srlUser.finishRefresh()
        val searchText = binding.etSearch.text

        if (searchText.isNullOrEmpty()) {
            if (friendList.isEmpty()) {
                showNoFriendView()
            } else {
                showFriendListView(friendList, friendQuantity, quantityLimit, false)
            }
        } else {
            val newList = mutableListOf<UserRelationModel>()
            friendList.forEach { model ->
                if (model.targetUser.getName().contains(searchText)
                    || model.targetUser.showId.toString().contains(searchText)
                ) {
                    newList.add(model)
                }
            }

            if (newList.isEmpty()) {
                showSearchEmptyView()
            } else {
                showFriendListView(newList, friendQuantity, quantityLimit, true)
            }
        }
    }

    @MainThread
    private fun showFriendListView(
        friendList: List<UserRelationModel>,
        friendQuantity: Int,
        quantityLimit: Int,
        isSearch: Boolean
    ) {
        // While searching, the label shows the matched count: 3 matches with limit 100 give
        // "3/100". Otherwise it shows the server's friendQuantity, such as 40/100.
        adapter.setDataAndNotify(friendList)
        tipViewManager.hideTipView()
        binding.srlUser.visible()

        if (!fromDialog) {
            binding.clSearch.visible()
            binding.tvQuantity.visible()

            if (isSearch) {
                binding.tvQuantity.text = formatQuantityStr(friendList.size, quantityLimit)
            } else {
                binding.tvQuantity.text = formatQuantityStr(friendQuantity, quantityLimit)
            }
        }
    }

    @MainThread
    private fun showNoFriendView() {
        // Clearing the adapter makes itemCount 0, so onReUserVisible refreshes on the next visit.
        adapter.setDataAndNotify(emptyList())
        binding.tvQuantity.invisible()
        binding.srlUser.gone()
        tipViewManager.build()

        if (!fromDialog) {
            binding.clSearch.gone()
            tipViewManager.showTipView(3017)
        } else {
            tipViewManager.showTipView(3019)
        }
    }

    @MainThread
    private fun showSearchEmptyView() {
        binding.tvQuantity.invisible()
        binding.srlUser.gone()

        if (!fromDialog) {
            binding.clSearch.visible()
            tipViewManager.build(getDP(48))
            tipViewManager.showTipView(3018)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentFriendBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroySafely() {
        super.onDestroySafely()

        // Skips destroying a manager that was never created.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        requestFocus()
        requestFriendInRoomInfo()
    }

    /**
     * Refreshes when the list is empty or at least 180000 ms have passed since the last request;
     * returning two minutes after a request does nothing.
     */
    override fun onReUserVisible() {
        super.onReUserVisible()

        if (adapter.itemCount == 0) {
            autoRefresh()
        } else {
            if ((System.currentTimeMillis() - lastRefreshTime) >= 3 * 60 * 1000) {
                autoRefresh()
            }
        }
    }

    /**
     * The order matters: initData sets fromDialog before initView applies margins and attaches the
     * adapter, and showLoading runs before the request so onFinally can close it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initView()
        initEvent()
        initObserve()
        showLoading(binding.root)
        requestFriendList()
    }

    /**
     * With quantity 40 and limit 100 this gives the localized label followed by " 40/100".
     */
    private fun formatQuantityStr(quantity: Int, quantityLimit: Int): String {
        return "${string(R.string.majlis_friend_list_quantity)} $quantity/$quantityLimit"
    }

    private fun initObserve() {
        // Each emission pairs a user id with a relation. It refreshes when an unknown user becomes
        // FRIEND or a cached friend's relation differs.
        observe(friendEngine.friendRelationFlow) {
            val model = model?.friendList?.find { result ->
                result.targetUser.id == it.first
            }

            if (model == null) {
                if (it.second == UserRelationType.FRIEND) {
                    autoRefresh()
                }
            } else if (model.relation != it.second) {
                autoRefresh()
            }
        }
    }

    internal fun isInSearch(): Boolean {
        return !binding.etSearch.text.isNullOrEmpty()
    }

    /**
     * repeatOnLifecycle starts the flow on each resume and cancels it when the fragment leaves the
     * resumed state, so the first poll after a resume waits a full 30 seconds.
     */
    private fun requestFriendInRoomInfo() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Refresh the friends' in-room status every 30 seconds while resumed
                flow {
                    // delay can be cancelled, so leaving the resumed state ends the loop even
                    // though the condition checks lifecycleScope.
                    while (lifecycleScope.isActive) {
                        delay(30 * 1000)
                        emit(Unit)
                    }
                }
                    .catch { }
                    .collect {
                        // Polls are skipped while a search is active or the fragment is hidden,
                        // but the timer keeps running.
                        if (isInSearch() || this@FriendFragment.isHidden) {
                            return@collect
                        }

                        sendFriendInRoomInfoRequest()
                    }
            }
        }
    }
}
