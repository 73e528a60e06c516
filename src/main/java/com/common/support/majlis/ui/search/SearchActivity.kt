/*
 * Runs a search screen with a text field, a list of history chips and a two-page pager whose pages
 * SearchFragment builds for rooms and users. Typing, editor actions, the search icon and history
 * taps all end in onClickSearch, which trims the text, asks the view model to hide the keyboard
 * and calls refreshPage. The activity collects several view-model flows in lifecycleScope to
 * redraw history, repeat searches and show or hide the keyboard. Window-inset changes pass through
 * a one-slot shared flow and a 100 ms debounce before the field drops focus when the keyboard
 * closes.
 */
package com.common.support.majlis.ui.search

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivitySearchBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.mainHandler
import com.common.support.utils.string
import com.common.support.utils.toast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

class SearchActivity : BaseActivity() {

    private val vm by viewModels<SearchViewModel> { SearchViewModel.Factory }
    lateinit var binding: MajlisActivitySearchBinding
    private var textWatcher: TextWatcher? = null

    /**
     * Pixel sizes come from the system density and are truncated by toInt; at density 3, dp8 is 24
     * px, dp4 is 12 px and dp50 is 150 px.
     */
    private val dp8 by lazy { (8 * Resources.getSystem().displayMetrics.density).toInt() }
    private val dp4 by lazy { (4 * Resources.getSystem().displayMetrics.density).toInt() }
    private val dp50 by lazy { (50 * Resources.getSystem().displayMetrics.density).toInt() }

    /**
     * Chips are cached by position and the list only grows, so after a shorter history arrives the
     * extra chips stay cached but detached.
     */
    private val historyItemViews: MutableList<EffectTextView> = mutableListOf()

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        KeyBoardUtil.showKeyboardFirstInActivity(this, binding.etSearch)

        // The back action requests the keyboard hide first, and finish runs 200 ms later rather
        // than at once.
        initDefaultTitle(R.string.majlis_search_search) {
            KeyBoardUtil.hideKeyBoardOutActivity(this)
            mainHandler.postDelayed({
                finish()
            },200)
        }
        initView()
        initEvent()
        initData()

        binds()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // The listener added in initEvent is removed here, so the watcher stops reacting once the
        // activity is destroyed.
        textWatcher?.let {
            binding.etSearch.removeTextChangedListener(it)
        }
    }

    /**
     * 监听数据
     */
    private fun binds() {
        lifecycleScope.launch {
            // Blank entries are dropped; otherwise the text is filled in, the cursor moves to the
            // end, and the same path as a typed search runs.
            vm.historyItemClick
                .filterNot { it.isBlank() }
                .collect {
                    binding.etSearch.setText(it)
                    binding.etSearch.setSelection(binding.etSearch.length())
                    onClickSearch()
                }
        }
        lifecycleScope.launch {
            vm.retrySearch.collect {
                onClickSearch()
            }
        }
        lifecycleScope.launch {
            // Each emission rebuilds the chips, and historyVisible then shows the group only if
            // the view model's current list is not empty.
            vm.historyList.collect {
                refreshHistory(it)
                historyVisible(true)
            }
        }
        lifecycleScope.launch {
            vm.searchModel.collect {
            }
        }
        lifecycleScope.launch {
            // True shows the keyboard and false hides it; onClickSearch sends false and a tap on
            // the field sends true.
            vm.sendKeyboardState.collect {
                if (it) {
                    showKeyboard(binding.etSearch)
                } else {
                    hideKeyboard(binding.etSearch)
                }
            }
        }

        lifecycleScope.launch {
            // The inset listener is set on the root view's rootView only after 500 ms, so changes
            // before then are not reported; it returns the insets unchanged.
            delay(500)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { _, insets ->
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                keyboardCallbackFlow.tryEmit(imeVisible)
                insets
            }
        }
        lifecycleScope.launch {
            // A burst of inset callbacks within 100 ms collapses to its last value; for example,
            // true followed by false 50 ms later delivers only false.
            keyboardCallbackFlow.debounce(100).collect {
                onKeyboardVisibilityChanged(it)
            }
        }
    }

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails; a slow collector sees the newest
     * visibility and loses older ones, and nothing is replayed to later collectors.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 键盘弹出收起
     * @param visible true 键盘显示了
     */
    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            // After focus is cleared, hasFocus normally reads false, so the clear icon hides even
            // when text remains.
            binding.etSearch.clearFocus()
            showClearIcon(binding.etSearch.hasFocus(), binding.etSearch.text.isNullOrEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from another screen, puts focus back in the field with
        // the cursor at the end.
        binding.etSearch.requestFocus()
        binding.etSearch.setSelection(binding.etSearch.length())
    }

    //显示键盘
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context
            .getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(editText: EditText) {
        val imm = editText.context
            .getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * 是否显示搜索历史
     */
    private fun historyVisible(boolean: Boolean) {
        // The group is shown only when asked and the current history is not empty; the delete
        // button passes false to hide it at once.
        binding.groupHistory.visibility = if (boolean && vm.historyList.value.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initView() {
        val stringArray = resources.getStringArray(R.array.majlis_search_header_tabs)

        // Page 0 is rooms and page 1 is users; the mediator below titles them by the same index,
        // so the tab string array needs at least two entries.
        binding.vp.bindAdapter(
            this,
            { SearchFragment.newInstance(SearchFragment.TYPE_ROOMS) },
            { SearchFragment.newInstance(SearchFragment.TYPE_USERS) },
        )

        // Tab selection toggles isSelected on the custom tab view so it can change its own look.
        binding.layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        TabLayoutMediator(binding.layoutHeaderTab, binding.vp) { tab, position ->
            val searchTabView = SearchCustomTabView(tab.view.context)
            tab.customView = searchTabView
            searchTabView.setText(stringArray[position])
        }.attach()

        // A limit of 2 keeps both pages built while the other one is shown.
        binding.vp.offscreenPageLimit = 2
    }

    private fun initEvent() {
        binding.etSearch.unifiedClick {
            vm.sendKeyboardState(true)
        }
        textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // After each edit the clear icon is updated, and an emptied field tells the view model
            // sendSearchModel(false).
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    showClearIcon(binding.etSearch.hasFocus(), s.isEmpty())
                    if (s.isEmpty()) {
                        vm.sendSearchModel(false)
                    }
                }
            }
        }
        textWatcher?.let {
            binding.etSearch.addTextChangedListener(it)
        }
        // The listed IME actions, including UNSPECIFIED, run the search and consume the event; any
        // other action returns false for default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_UNSPECIFIED, -> {
                    onClickSearch()
                    true
                }

                else -> false
            }
        }
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            showClearIcon(hasFocus, binding.etSearch.text.isNullOrEmpty())
        }

        binding.ivSearchIc.unifiedClick {
            onClickSearch()
        }
        // 添加清空搜索内容功能
        val clearSearchAction: (ImageView) -> Unit = {
            binding.etSearch.text?.clear()
        }
        // Clearing the text fires the watcher with empty text, which hides the icon and sends
        // sendSearchModel(false).
        binding.ivSearchClear.unifiedClick(validClick = clearSearchAction)

        // The group is hidden right away instead of waiting for historyList to emit the empty
        // list.
        binding.ivHistoryDel.unifiedClick {
            vm.clearHistory()
            historyVisible(false)
            toast(R.string.majlis_search_cleared.string())
        }
    }

    private fun initData() {
        vm.queryHistory()
    }

    // 显示或者关闭
    private fun showClearIcon(hasFocus: Boolean, isTextEmpty: Boolean) {
        // The clear icon shows only while the field has focus and holds text.
        binding.ivSearchClear.visibility = if (hasFocus && !isTextEmpty) View.VISIBLE else View.GONE
    }

    /**
     * 点击搜索事件
     */
    fun onClickSearch() {
        // Input such as "  abc " becomes "abc", and input of only spaces returns without calling
        // the view model.
        val searchKey = binding.etSearch.text?.trim()
        if (searchKey.isNullOrEmpty()) {
            return
        }
        vm.sendKeyboardState(false)
        vm.refreshPage(searchKey.toString())
    }

    /**
     * 历史搜索item
     */
    fun refreshHistory(list: List<String>) {
        // All chips are detached and re-added in list order, and the cached chip at each index is
        // reused when one exists.
        binding.historyCg.removeAllViews()
        list.forEachIndexed { index, history ->
            val historyItemView = historyItemViews.getOrNull(index) ?: createHistoryItem(history).also {
                historyItemViews.add(it)
            }
            historyItemView.text = history
            binding.historyCg.addView(historyItemView)
            // Setting a new click listener replaces the old one, so a reused chip always sends its
            // current text.
            historyItemView.unifiedClick {
                vm.sendHistoryItem(history)
            }
        }
    }

    /**
     * The chip is built with fixed padding, size, colour and background, and its text is set again
     * in refreshHistory.
     */
    private fun createHistoryItem(text: String): EffectTextView {
        return EffectTextView(this).apply {
            id = View.generateViewId()
            includeFontPadding = false
            setPadding(dp8, dp4, dp8, dp4)
            gravity = Gravity.CENTER
            minWidth = dp50
            setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.majlis_text_size_12.dimenFloat())
            setTextColor(R.color.majlis_FC74.color())
            setBackgroundResource(R.drawable.majlis_bg_search_history_item)
            this.text = text
        }
    }

}
