/*
 * Shows one tab of search results, either rooms or users, picked by an int argument. onCreateView
 * inflates the binding. onViewCreated then sets up the list, the load-more callback and a scroll
 * listener, and starts the collectors. Results come from an activity-scoped SearchViewModel, so
 * each collector reads only the flow or events for this fragment's type. Each page either replaces
 * or extends the adapter's list, with duplicates dropped by id. Errors show the tip view when the
 * list is empty, and a false search-mode value clears the list.
 */
package com.common.support.majlis.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisActivitySearchFragmentBinding
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.DP
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment() {

    lateinit var binding: MajlisActivitySearchFragmentBinding

    /**
     * activityViewModels gives every SearchFragment in the same activity one shared
     * SearchViewModel, which is why the error events below are filtered by type.
     */
    internal val vm by activityViewModels<SearchViewModel> { SearchViewModel.Factory }

    private val searchNormalColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.majlis_FC9)
    }

    private val searchHighColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.majlis_FC4)
    }

    /**
     * Created lazily because it needs vm and a context, so it must first be touched after the
     * fragment is attached. A click hides the keyboard before opening the room page.
     */
    internal val roomAdapter by lazy {
        SearchRoomAdapter(vm, searchHighColor) {
            KeyBoardUtil.hideKeyBoardOutActivity(requireActivity())
            JumpUtil.openRoomPage(requireActivity(), it.roomId)
        }
    }

    internal val userAdapter by lazy {
        SearchUserAdapter(vm, searchNormalColor, searchHighColor) {
            KeyBoardUtil.hideKeyBoardOutActivity(requireActivity())
            UserInfoActivity.start(requireActivity(), it.userId)
        }
    }

    /**
     * Lazy on binding, so first use must come after onCreateView. Tapping the tip view asks the
     * view model to repeat the last search request.
     */
    internal val tipViewManager: TipViewManager by lazy {
        val tipViewManager = TipViewManager(binding.flErrorRoot)
        tipViewManager.setImageSize(90)
        tipViewManager.setTipViewClickListener {
            vm.retrySearchRequest()
        }
        tipViewManager
    }

    /**
     * A missing bundle or missing key both fall back to TYPE_ROOMS, and isRoomType treats any
     * other value as the users list.
     */
    internal val type by lazy {
        arguments?.getInt(TYPE, TYPE_ROOMS) ?: TYPE_ROOMS
    }

    internal val isRoomType get() = type == TYPE_ROOMS

    /**
     * A drag that starts on the list reports a hidden-keyboard state to the view model.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                vm.sendKeyboardState(false)
        }
    }

    private fun binds() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only error events carrying this fragment's type are handled. The error tip appears
            // only when nothing is listed, so results already shown stay visible after a failed
            // next page.
            vm.searchErrorState.filter { it == type }.collect {
                if (isRoomType) {
                    if (roomAdapter.currentList.isEmpty()) tipViewManager.showTipView(1001)
                } else {
                    if (userAdapter.currentList.isEmpty()) tipViewManager.showTipView(1001)
                }
                binding.srl.endOnFailureCallback()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The no-more state is reset first so it cannot carry over from an earlier search.
            // True enables load-more, while false hides the tip and empties the list.
            vm.searchModel.collect {
                SimpleRefreshLayout.resetNoMore(binding.srl)
                binding.srl.setEnableLoadMore(it)
                if (!it) {
                    tipViewManager.hideTipView()
                    clearAdapterData()
                }
            }
        }
        if (isRoomType) {
            viewLifecycleOwner.lifecycleScope.launch {
                vm.roomList.collect {
                    // first == 1 replaces the list, and any other value appends to the items shown
                    // now. For example, shown ids [1, 2] plus an incoming [2, 3] become [1, 2, 3],
                    // because distinctBy keeps the first occurrence. The tip choice waits for
                    // submitList's commit callback, since currentList changes only after the diff
                    // is applied.
                    val currentData = if (it.first == 1) it.second else roomAdapter.currentList + it.second
                    roomAdapter.submitList(currentData.distinctBy{ it.roomId }) {
                        if (roomAdapter.currentList.isEmpty()) tipViewManager.showTipView(3026) else tipViewManager.hideTipView()
                    }
                    // A first page and a later page end the refresh layout through different
                    // callbacks, and both receive the negated third value.
                    if (it.first == 1) {
                        binding.srl.endOnFirstPageSuccessCallback(!it.third)
                    } else {
                        binding.srl.endOnNextPageSuccessCallback(!it.third)
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                vm.userList.collect {
                    val currentData = if (it.first == 1) it.second else userAdapter.currentList + it.second
                    userAdapter.submitList(currentData.distinctBy{ it.userId }) {
                        if (userAdapter.currentList.isEmpty()) tipViewManager.showTipView(3026) else tipViewManager.hideTipView()
                    }
                    if (it.first == 1) {
                        binding.srl.endOnFirstPageSuccessCallback(!it.third)
                    } else {
                        binding.srl.endOnNextPageSuccessCallback(!it.third)
                    }
                }
            }
        }
    }

    internal fun clearAdapterData() {
        if (isRoomType) {
            roomAdapter.submitList(emptyList())
        } else {
            userAdapter.submitList(emptyList())
        }
    }

    private fun initEvent(binding: MajlisActivitySearchFragmentBinding) {
        // The refresh callback is an empty lambda, and the load-more callback requests the next
        // page for this fragment's type.
        binding.srl.startRefreshLoad({ }, {
            loadNextPage()
        },false)
        // Removing before adding keeps the listener from being registered twice if initEvent runs
        // again on the same RecyclerView.
        binding.rv.removeOnScrollListener(scrollListener)
        binding.rv.addOnScrollListener(scrollListener)
    }

    private fun initView(binding: MajlisActivitySearchFragmentBinding) {
        binding.rv.adapter = if (isRoomType) roomAdapter else userAdapter
        binding.rv.disableAllAnimation()
        // Adds 12dp of spacing on the left and right and 12dp on top of each item.
        binding.rv.addItemDecoration(
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java).leftRight(12.DP).top(12.DP).build()
        )
    }

    private fun loadNextPage() {
        if (isRoomType) {
            vm.loadNextRoomPage()
        } else {
            vm.loadNextUserPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MajlisActivitySearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // binding is lateinit, so reading it before onCreateView has run would throw. runCatching
        // swallows that case.
        kotlin.runCatching { binding.rv.removeOnScrollListener(scrollListener) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initEvent(binding)
        // binds runs last so the adapter and refresh callbacks are in place before the first
        // emission arrives.
        binds()
    }

    companion object {
        private val TYPE = s.d(byteArrayOf(), "")

        const val TYPE_ROOMS = 1
        const val TYPE_USERS = 2

        /**
         * Stores the type under TYPE, which the lazy type property reads back.
         */
        fun newInstance(type: Int): Fragment {
            return SearchFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }
}
