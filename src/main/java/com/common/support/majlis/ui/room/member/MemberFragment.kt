/*
 * Shows the current room's member list, with pull-to-refresh and paging, a search for a single
 * member, and role actions that only the room owner can use. Setup runs once, on first visibility
 * and only inside a room: initView wires the text watcher, the list and the refresh layout and
 * starts the first load, then click events and a debounced keyboard flow are attached. A refresh
 * replaces the adapter data and caches the member count and the room maximum, loadNextPage
 * appends, and a search replaces the list with one or zero items. After a search, refresh and
 * load-more stay off until the query is cleared. The cached counts drive the "count/max" label,
 * which drops by one locally when the owner removes someone.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.ReqMembersResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.FragmentMemberBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class MemberFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberBinding

    /**
     * Filled from the last successful refresh and zero before it; the remove handler below adjusts
     * the label only when both are positive.
     */
    private var cacheMemberCount: Int = 0
    private var cacheRoomMaxMemberCount: Int = 0

    /**
     * Lazy, so requireActivity and roleEngine are first resolved in initView, once the fragment is
     * attached and a room is known to exist.
     */
    private val adapter: MemberAdapter by lazy {
        MemberAdapter(
            requireActivity(),
            roleEngine,
            avatarClick = { activity, model ->
                KeyBoardUtil.hideKeyBoardOutActivity(requireActivity())
                UserInfoActivity.start(activity, model.userId)
            },
            roleClick = { activity, model ->

                if (roleEngine.isRoomOwner() && model.userId != MajlisConfig.getUserId()) {
                    // The owner tapping another user gets SetRoleDialog for a member or manager
                    // and InviteMemberDialog for any other role.
                    if (model.role == RoomRoleType.MEMBER || model.role == RoomRoleType.MANAGER) {
                        SetRoleDialog(
                            model.userId,
                            model.nickname,
                            model.role,
                            onRemoveMemberListener = {
                                adapter.onRemoveMemberListener.invoke(it)
                                if (adapter.dataList.isEmpty()) {
                                    // Removing the last listed member shows the empty-state group.
                                    binding.groupEmpty.visible()
                                }
                                if (cacheMemberCount > 0 && cacheRoomMaxMemberCount > 0) {
                                    // With cached values 12 and 50, the label changes from "12/50"
                                    // to "11/50".
                                    setQuantityValue(cacheMemberCount - 1, cacheRoomMaxMemberCount)
                                }
                            },
                            onUpgradeManagerListener = adapter.onUpgradeManagerListener,
                            onCancelManagerListener = adapter.onCancelManagerListener
                        ).show(activity)
                    } else {
                        InviteMemberDialog(
                            model.userId,
                            model.nickname,
                        ).show(activity)
                    }

                }
            }
        )
    }
    /**
     * These engines are built only when first touched; before that, onFirstUserVisible checks that
     * a room exists.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberEngine by lazy { roomEngine.childMemberEngine }
    private val roleEngine by lazy { roomEngine.childRoleEngine }
    private val configEngine by lazy {
        MajlisCoreEngine.configEngine
    }

    /**
     * Search turns both gestures off so a paged load cannot overwrite the search result, and
     * clearing the query turns them back on.
     */
    fun enableSmartRefreshLayout(isEnable: Boolean): Unit = with(binding) {
        srlMember.setEnableRefresh(isEnable)
        srlMember.setEnableLoadMore(isEnable)
    }

    /**
     * With one extra slot and DROP_OLDEST, tryEmit from the insets listener never suspends or
     * fails, and a slow collector sees only the latest value.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Register events
     */
    private fun initEvent() = binding.apply {

        ivSearch.unifiedClick {
            // An empty query only re-enables the refresh gestures; emptying the text has already
            // reloaded the full list through the text watcher.
            val str = binding.etSearch.text.toString().trim()
            if (str.isEmpty()) {
                enableSmartRefreshLayout(true)
                return@unifiedClick
            }
            KeyBoardUtil.hideKeyBoardInActivityForce(activity, etSearch)
            request(
                owner = viewLifecycleOwner,
                send = {
                    memberEngine.searchMember(str)
                },
                onSuccess = { roomMemberItemModel ->
                    if (roomMemberItemModel != null) {
                        // Either way paging stays off, so the list shows just the search outcome
                        // until the query is cleared.
                        enableSmartRefreshLayout(false)
                        groupEmpty.gone()
                        adapter.setData(listOf(RoomMemberUIModel(roomMemberItemModel)))
                    } else {
                        enableSmartRefreshLayout(false)
                        groupEmpty.visible()
                        adapter.setData(emptyList())
                    }
                },
                onFailure = { _, _ ->
                    enableSmartRefreshLayout(false)
                    groupEmpty.visible()
                    adapter.setData(emptyList())
                }
            )
        }
        // Setting empty text fires afterTextChanged, which re-enables refresh, reloads the full
        // list and hides this icon.
        ivClose.unifiedClick {
            groupEmpty.gone()
            etSearch.setText("")
            KeyBoardUtil.hideKeyBoardInActivityForce(
                activity,
                etSearch
            )
        }
        ivInfo.unifiedClick {
            viewLifecycleOwner.lifecycleScope.launch {
                // The URL is read inside a coroutine tied to the view lifecycle, and an empty URL
                // opens nothing.
                val h5Url = configEngine.getH5UrlConfig().roomMemberGroupExplainUrl
                if (h5Url.isNotEmpty()) {
                    MajlisWebActivity.Builder(it.context, h5Url).start()
                }
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun initObserve() {

        lifecycleScope.launch {
            // The listener goes on the window's root view after a 500 ms wait, and it returns the
            // insets unchanged so other views still receive them.
            delay(500)
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.root.rootView
            ) { _, insets ->
                val isVisible =
                    insets.isVisible(WindowInsetsCompat.Type.ime())
                keyboardCallbackFlow.tryEmit(isVisible)
                insets

            }
        }

        lifecycleScope.launch {
            // With a 100 ms debounce, quick show/hide bursts collapse into their final state
            // before onKeyboardVisibilityChanged runs.
            keyboardCallbackFlow
                .debounce(100)
                .collect { isVisible ->
                    onKeyboardVisibilityChanged(isVisible)
                }
        }
    }

    /**
     * Initialize view
     */
    private fun initView() {

        binding.ivInfo.rotationYRtlIf180Else0()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the box restores the full list; refresh() defaults to isSearchMode
                // false, so it always fetches again here.
                if (s == null || s.isEmpty()) {
                    enableSmartRefreshLayout(true)
                    refresh()
                }
                // The clear icon shows only while there is text.
                showClearIcon(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The keyboard action (0 is IME_ACTION_UNSPECIFIED, or Done) only hides the keyboard and
        // consumes the event; the search itself starts only from the search icon.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyBoardUtil.hideKeyBoardInActivityForce(
                    activity,
                    binding.etSearch
                )
                return@setOnEditorActionListener true
            }
            false
        }

        binding.rvMember.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMember.adapter = adapter

        // A pull calls refresh in search mode, so it fetches nothing while a query is typed.
        // Reaching the end loads the next page. Auto refresh is off because the first load starts
        // just below.
        startRefreshLoad(
            smartRefreshLayout = binding.srlMember,
            refreshListener = {
                refresh(true)
            },
            refreshEndListener = {
                loadNextPage()
            },
            autoRefresh = false
        )

        // The first load is what makes the root view visible.
        refresh(isFirstLoadData = true)
    }

    private fun refresh(
        isSearchMode: Boolean = false,
        isFirstLoadData: Boolean = false
    ) {
        val currentStr = binding.etSearch.text.toString()
        // Here the pull just ends its animation, reporting empty when the adapter holds no items.
        if (isSearchMode && currentStr.isNotEmpty()) {
            endOnFirstPageSuccessCallback(binding.srlMember, adapter.itemCount == 0)
            return
        }
        // Clears an earlier no-more state so load-more works again after the fresh first page.
        SimpleRefreshLayout.resetNoMore(binding.srlMember)
        Request<ReqMembersResultModel>(lifecycleScope)
            .onSuccessWithDataNull { result ->
                if (result != null) {
                    showDefault(isFirstLoadData)
                    cacheMemberCount = result.memberCount
                    cacheRoomMaxMemberCount = result.roomMaxMemberCount
                    setQuantityValue(result.memberCount, result.roomMaxMemberCount)
                    val originalList = result.memberList.map { RoomMemberUIModel(it) }
                    // Skips setData when the same items are already shown, so an unchanged refresh
                    // does not rebind the list.
                    if (isDataChanged(originalList)) {
                        adapter.setData(originalList)
                    }
                }
                // Reported as empty when the result is null or its member list is null or empty.
                endOnFirstPageSuccessCallback(
                    binding.srlMember,
                    empty = result?.memberList.isNullOrEmpty()
                )
            }
            .onFailure { _, _ ->
                endOnFailureCallback(binding.srlMember)
            }
            .send {
                memberEngine.refreshMembers()
            }
    }

    private fun showDefault(isFirstLoadData: Boolean) {
        if (isFirstLoadData) {
            binding.root.visible()
        }
    }

    // Whether the new list differs from the adapter's current data
    private fun isDataChanged(newList: List<RoomMemberUIModel>): Boolean {
        val currentList = adapter.dataList

        // A size difference alone means changed. Otherwise items are compared by equality at each
        // index: [A, B] against [A, C] differs at index 1 and returns true.
        if (newList.size != currentList.size) return true

        return newList.withIndex().any { (index, newItem) ->
            newItem != currentList.getOrNull(index)
        }
    }

    /**
     * For 12 and 50 the label reads "12/50", with only "12" in the majlis_FFFFFFFF color.
     */
    fun setQuantityValue(memberCount: Int, roomMaxMemberCount: Int) {
        val spannableStringBuilder = SpannableStringBuilder()
        val color = ContextCompat.getColor(binding.root.context, R.color.majlis_FFFFFFFF)
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(memberCount.toString())
        // The span covers exactly the count digits, from start to the current length; the "/max"
        // part appended next stays uncolored.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            start,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append("/$roomMaxMemberCount")
        val spannedString = SpannedString(spannableStringBuilder)
        binding.tvQuantityValue.text = spannedString
    }

    private fun showClearIcon(isSearchEmpty: Boolean) = binding.apply {
        ivClose.isVisible = !isSearchEmpty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so any member that reads it before onCreateView
        // throws.
        binding = FragmentMemberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Outside a room nothing is set up: no list, no click handlers and no keyboard observer.
        if (!MajlisCoreEngine.isRoomExists()) {
            // If not in a room, no data is fetched
            return
        }

        initView()
        initEvent()
        initObserve()
    }

    private fun loadNextPage() {
        request(
            owner = viewLifecycleOwner,
            send = {
                memberEngine.loadNextPageMembers()
            },
            onSuccess = { result ->
                if (result != null) {
                    val originalList = result.memberList.map { RoomMemberUIModel(it) }
                    // Pages are appended to the current data without the change check used on
                    // refresh.
                    adapter.addData(originalList)
                }
                endOnNextPageSuccessCallbackNonCustomized(binding.srlMember, result?.memberList.isNullOrEmpty())
            },
            onFailure = { _, _ ->
                endOnFailureCallback(binding.srlMember)
            }
        )
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        try {
            // Any exception from destroying the member engine is ignored, so teardown of the
            // fragment goes on.
            memberEngine.destroy()
        } catch (_: Exception) {
        }
    }

    /**
     * When the soft keyboard pops up or is closed
     *
     * @param isKeyboardVisible true when shown and false when hidden
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // Only the hidden-keyboard branch changes the UI: it removes focus from the search box and
        // re-evaluates the clear icon.
        if (isKeyboardVisible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            binding.etSearch.clearFocus()
            // A null text counts as empty, so the clear icon is hidden.
            showClearIcon(binding.etSearch.text?.isEmpty() ?: true)
        }
    }
}
