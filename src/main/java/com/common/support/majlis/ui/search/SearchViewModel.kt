/*
 * Holds the state of a search screen that finds rooms and users by a keyword, each list loaded
 * page by page. refreshPage stores a non-blank keyword and records it as history through the
 * engine. It then resets both page counters to 1 and asks for the first room page and the first
 * user page, and loadNextRoomPage and loadNextUserPage ask for later pages. Each request runs
 * through Request on viewModelScope, and its result goes out as a triple on roomList or userList,
 * or as a code on searchErrorState, unless the keyword has changed in the meantime. The other
 * flows carry history, retry, keyboard and searching signals to the view.
 */
package com.common.support.majlis.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.search.SearchEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The view model for the search screen.
 */
class SearchViewModel constructor(lifecycle: Lifecycle) : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
        const val DEFAULT_PAGE = 1
        private const val MAX_HISTORY_COUNT = 5

        /**
         * Builds the view model from the creation extras; the saved-state registry owner must be
         * present, otherwise requireNotNull throws IllegalArgumentException, and its lifecycle is
         * passed to the constructor.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val savedStateRegistryOwner =
                    requireNotNull(this[SAVED_STATE_REGISTRY_OWNER_KEY]) { s.d(byteArrayOf(), "") }
                SearchViewModel(savedStateRegistryOwner.lifecycle)
            }
        }
    }

    // the view model outlives a screen that is made again, so its engine works on the app's lifecycle
    private val engine: SearchEngine by lazy {
        MajlisCoreEngine.createSearchEngine(ProcessLifecycleOwner.get().lifecycle)
    }

    /**
     * Next page to ask for in each list. loadNext*Page reads and advances it with getAndIncrement,
     * so the first call after a refresh asks for page 1 and leaves 2.
     */
    private val roomPageIndex = AtomicInteger(1)
    private val userPageIndex = AtomicInteger(1)

    /** The keyword to search. */
    private val _keyword = MutableStateFlow("")
    val keyword: StateFlow<String> = _keyword.asStateFlow()

    /** The search history list. */
    private val _historyList = MutableStateFlow<List<String>>(emptyList())
    val historyList: StateFlow<List<String>> = _historyList.asStateFlow()

    /** Found rooms: page, items and whether the page was full. */
    internal val _roomList =
        MutableSharedFlow<Triple<Int, List<SearchRoomResultModel.SearchRoomItem>, Boolean>>()
    val roomList: SharedFlow<Triple<Int, List<SearchRoomResultModel.SearchRoomItem>, Boolean>> =
        _roomList.asSharedFlow()

    /** Found users: page, items and whether the page was full. */
    internal val _userList =
        MutableSharedFlow<Triple<Int, List<SearchUserResultModel.SearchUserItem>, Boolean>>()
    val userList: SharedFlow<Triple<Int, List<SearchUserResultModel.SearchUserItem>, Boolean>> =
        _userList.asSharedFlow()

    /** The value of the selected history. */
    private val _historyItemClick = MutableSharedFlow<String>()
    val historyItemClick: SharedFlow<String> = _historyItemClick.asSharedFlow()

    private val _retrySearch = MutableSharedFlow<Unit>()
    val retrySearch: SharedFlow<Unit> = _retrySearch.asSharedFlow()

    /**
     * Set to true when a room or user request starts; only sendSearchModel changes it.
     */
    private val _searchModel = MutableStateFlow(false)
    val searchModel: StateFlow<Boolean> = _searchModel.asStateFlow()

    /**
     * Carries 1 when a room search fails and 2 when a user search fails.
     */
    internal val _searchErrorState = MutableSharedFlow<Int>()
    val searchErrorState: SharedFlow<Int> = _searchErrorState.asSharedFlow()

    /**
     * The buffer of three with DROP_OLDEST lets tryEmit succeed without suspending; if collectors
     * fall behind, the oldest buffered state is dropped.
     */
    private val _sendKeyboardState = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val sendKeyboardState = _sendKeyboardState.asSharedFlow()

    /**
     * The keyword is set before any request starts, because the stale-reply checks in the
     * callbacks compare against it.
     */
    private fun sendKeyword(text: String) {
        _keyword.value = text
        engine.addHistory(text)
    }

    private fun sendSearchRoomRequest(keyword: String, page: Int, pageSize: Int = PAGE_SIZE) {
        sendSearchModel(true)
        Request<SearchRoomResultModel>(coroutineScope = viewModelScope).onSuccess {
            // a reply for an earlier keyword is no longer wanted
            if (keyword != _keyword.value) return@onSuccess
            viewModelScope.launch {
                // The flag is true when the page came back full, for example 20 items of a page
                // size of 20, so another page may follow; 15 items gives false.
                _roomList.emit(Triple(page, it.data, it.data.size >= pageSize))
            }
        }.onFailure { code, message ->
            if (keyword != _keyword.value) return@onFailure
            // Steps the counter back so the failed page is asked for again: a failed page 1 had
            // left the counter at 2, and this returns it to 1.
            roomPageIndex.getAndDecrement()
            commonOnFailAction(code, message)
            viewModelScope.launch {
                _searchErrorState.emit(1)
            }
        }.send {
            engine.searchRoom(keyword, page, pageSize)
        }
    }

    private fun sendSearchUserRequest(keyword: String, page: Int, pageSize: Int = PAGE_SIZE) {
        sendSearchModel(true)
        Request<SearchUserResultModel>(coroutineScope = viewModelScope).onSuccess {
            // a reply for an earlier keyword is no longer wanted
            if (keyword != _keyword.value) return@onSuccess
            viewModelScope.launch {
                _userList.emit(Triple(page, it.data, it.data.size >= pageSize))
            }
        }.onFailure { code, message ->
            if (keyword != _keyword.value) return@onFailure
            userPageIndex.getAndDecrement()
            commonOnFailAction(code, message)
            viewModelScope.launch {
                _searchErrorState.emit(2)
            }
        }.send {
            engine.searchUser(keyword, page, pageSize)
        }
    }

    fun loadNextRoomPage() {
        // A blank keyword means no search has been set, so no request is sent and the counter is
        // not moved.
        if (!checkKeyword()) {
            return
        }
        val page = roomPageIndex.getAndIncrement()
        sendSearchRoomRequest(_keyword.value, page)
    }

    fun loadNextUserPage() {
        if (!checkKeyword()) {
            return
        }
        val page = userPageIndex.getAndIncrement()
        sendSearchUserRequest(_keyword.value, page)
    }

    /**
     * Blank input, such as only spaces, is ignored and leaves the keyword, counters and results as
     * they are.
     */
    fun refreshPage(value: String) {
        if (value.isBlank()) {
            return
        }
        sendKeyword(value)
        roomPageIndex.set(1)
        userPageIndex.set(1)
        loadNextRoomPage()
        loadNextUserPage()
    }

    private fun checkKeyword(): Boolean {
        return !_keyword.value.isBlank()
    }

    fun clearHistory() {
        // The shown list is emptied from the engine's callback rather than at once.
        engine.clearHistory {
            _historyList.value = emptyList()
        }
    }

    fun queryHistory() {
        // Asks the engine for at most five of the latest entries and publishes the list its
        // callback gives.
        engine.queryLatestHistory(MAX_HISTORY_COUNT) {
            _historyList.value = it
        }
    }

    fun retrySearchRequest() {
        // This flow has no buffer, so emit suspends until collectors take the value, which is why
        // it runs in a coroutine.
        viewModelScope.launch {
            _retrySearch.emit(Unit)
        }
    }

    /**
     * Send the value of the selected history to the view.
     */
    fun sendHistoryItem(item: String) {
        viewModelScope.launch {
            _historyItemClick.emit(item)
        }
    }

    fun sendKeyboardState(show: Boolean) {
        // tryEmit is used so the call returns at once without a coroutine.
        _sendKeyboardState.tryEmit(show)
    }

    fun sendSearchModel(isSearching: Boolean) {
        _searchModel.value = isSearching
    }
}
