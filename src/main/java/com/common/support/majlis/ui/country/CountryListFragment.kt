/*
 * Shows a searchable list of countries from a view model shared with the host activity, with
 * pull-to-refresh and an empty-state tip panel. Data flows from the view model's list flow into
 * the adapter, and a search box filters it through vm.searchCountry. Typed text is debounced and
 * only an emptied box re-runs the search automatically; a query runs from the search icon or the
 * keyboard's search action. Keyboard visibility arrives through window insets and, once hidden,
 * clears the search box's focus. Setup in onViewCreated must run after onCreateView, because every
 * step and the lazy tip manager read binding.
 */
package com.common.support.majlis.ui.country

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.country.adapter.CountryAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentRoomCountriesBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.keyboard.KeyboardUtils
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout as f_2

class CountryListFragment : BaseFragment() {




    /**
     * Scoped to the activity, so this fragment shares one view model instance with the host
     * activity and other fragments using the same factory.
     */
    private val vm by activityViewModels<CountryViewModel> {
        CountryViewModel.Factory
    }

    private lateinit var binding: MajlisFragmentRoomCountriesBinding

    internal val countryAdapter by lazy {
        CountryAdapter()
    }

    /**
     * One buffered slot with DROP_OLDEST means tryEmit never fails and only the newest visibility
     * state waits for the collector.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentRoomCountriesBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initSearchChange()
        initData()
        binds()
    }

    private fun binds() {
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty list shows tip 1001 but does not submit to the adapter, so any rows already
            // shown stay underneath the tip panel.
            vm.countryList.collect {
                if (it.isEmpty()) {
                    binding.flErrorRoot.visibility = View.VISIBLE
                    tipViewManager.showTipView(1001)
                } else {
                    binding.flErrorRoot.visibility = View.GONE
                    tipViewManager.hideTipView()
                    countryAdapter.submitList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission stops the pull-to-refresh spinner, whether the fetch came from a pull
            // or from initData.
            vm.finishRefresh.collect {
                binding.refreshCountries.finishRefresh()
            }
        }

        // 设置键盘可见性监听
        lifecycleScope.launch {
            // The insets listener is installed only after 500 ms, so keyboard changes before then
            // are not reported.
            delay(500)
            val rootView = binding.root.rootView
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // Called from the insets callback, which is not a coroutine, so the non-suspending
                // tryEmit is used.
                keyboardCallbackFlow.tryEmit(imeVisible)
                insets
            }
        }

        lifecycleScope.launch {
            // Debouncing collapses quick show/hide bursts: true then false within 100 ms delivers
            // only false.
            keyboardCallbackFlow
                .debounce(100) // 添加100ms防抖延迟
                .collect { isKeyboardVisible ->
                   onKeyboardVisibilityChanged(isKeyboardVisible)
                }
        }
    }

    private val tipViewManager by lazy {
        TipViewManager(binding.flErrorRoot).apply {
            setImageSize(90)
            // Code 1001 is the tip shown for an empty country list, so tapping it fetches the list
            // again; other codes do nothing.
            setTipViewClickListener { code ->
                when (code) {
                    1001 -> initData()
                    else -> {

                    }
                }
            }
        }

    }

    internal fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            // 键盘隐藏时，清除焦点
            binding.etSearch.clearFocus()

            // 立即更新清除按钮的显示状态
            showClearIcon(
                binding.etSearch.hasFocus(),
                binding.etSearch.text?.isEmpty() ?: true
            )
        }
    }


    private fun initEvent() {
        binding.ivSearchDelete.unifiedClick {
            binding.etSearch.text?.clear()
        }

        binding.ivSearch.unifiedClick {
            // An empty box runs search with an empty query, which restores the full list.
            search(binding.etSearch.text ?: "")
        }

        val title = binding.tvHeadTitle.text
    }

    private fun initView() {
        binding.majlisPageHeader.setTitle(R.string.majlis_country_title)
        binding.majlisPageHeader.showDefault {
            requireActivity().finish()
        }

        binding.refreshCountries.setOnRefreshListener { refreshData(it) }

        binding.rvCountry.adapter = countryAdapter
        // With no item animator, each submitted list replaces rows without change animations.
        binding.rvCountry.itemAnimator = null

        binding.rvCountry.addItemDecoration(CountryAdapter.ItemDecoration())
    }


    private fun initSearchChange() {
        val regex = Regex("\n")
        // The watcher is registered only while this flow is collected; awaitClose removes it when
        // the view lifecycle scope is cancelled.
        callbackFlow<CharSequence?> {
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    trySend(text)
                }

                override fun afterTextChanged(editable: Editable) {
                    // 去除输入中的换行符
                    if (regex.containsMatchIn(editable)) {
                        // Replacing the text fires the watcher again; the new text has no newline,
                        // so this branch does not repeat. For example "ab\ncd" becomes "abcd" with
                        // the cursor at 4.
                        val replaced = regex.replace(editable, "")
                        binding.etSearch.setText(replaced)
                        binding.etSearch.setSelection(replaced.length)
                    }
                }
            }
            binding.etSearch.addTextChangedListener(textWatcher)
            awaitClose { binding.etSearch.removeTextChangedListener(textWatcher) }
        }
            .debounce(300)
            .filterNotNull()
            .map { it.trim() }
            .onEach {
                showClearIcon(
                    binding.etSearch.hasFocus(),
                    it.isEmpty()
                )
            }
            .onEach {
                if (it.isEmpty()) {
                    // Only an emptied query searches automatically here, restoring the full list;
                    // non-empty text waits for an explicit search.
                    search(it)
                }
            }
            .catch { }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            showClearIcon(
                hasFocus,
                binding.etSearch.text?.isEmpty() ?: true
            )
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; other actions return false so the
                // default editor handling still applies.
                search(v.text)
                true
            } else {
                false
            }
        }
    }

    private fun search(trim: CharSequence) {
        // The header title is visible only while no query is active.
        binding.tvHeadTitle.visibility = if (trim.isEmpty()) View.VISIBLE else View.GONE
        if (trim.isEmpty()) {
            tipViewManager.hideTipView()
            binding.flErrorRoot.visibility = View.GONE
            // An empty query bypasses searchCountry and restores the list the view model currently
            // holds.
            countryAdapter.submitList(vm.getCurrentCountryList())
        } else {
            val list = vm.searchCountry(trim.toString())
            if (list.isEmpty()) {
                binding.flErrorRoot.visibility = View.VISIBLE
                // Code 3029 is the tip shown when a non-empty query matches no country; the empty
                // result is still submitted so the list clears.
                tipViewManager.showTipView(3029)
            } else {
                binding.flErrorRoot.visibility = View.GONE
                tipViewManager.hideTipView()
            }
            countryAdapter.submitList(list)
        }

        if (trim.isNotEmpty()) {
            KeyboardUtils.hideSystemKeyBoard(binding.etSearch)
        }
    }

    private fun showClearIcon(hasFocus: Boolean, empty: Boolean) {
        // The clear button shows only when the box has focus and holds text.
        binding.ivSearchDelete.visibility = if (hasFocus && !empty) View.VISIBLE else View.GONE
    }

    internal fun initData() {
        vm.fetchCountryList()
    }

    /**
     * Reloads exactly as initData does; the spinner is stopped by the finishRefresh collector in
     * binds.
     */
    private fun refreshData(f: f_2) {
        vm.fetchCountryList()
    }

}
