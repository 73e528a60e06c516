/*
 * Shows a list of users who can receive a room share, in one of two modes picked by the argument
 * given to newInstance: recent conversations paged through a Pager, or the friend list fetched
 * once. Setup waits for onFirstUserVisible, which reads the room role and then builds the adapter
 * for the mode, attaches it and starts loading, in that order. initView and loadData both use
 * shareAdapter, so it must exist first. Both modes report emptiness through noDataListener and
 * toggle a centered tip view. Adapter row taps go to invitedListener, and selection changes go
 * through shareLimit.
 */
package com.common.support.majlis.ui.room.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.Pager
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.chat.paging.ChatPagingConfig
import com.common.support.majlis.ui.chat.paging.ConversationPagingSource
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListBinding
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.utils.ToastUtils
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map

class RoomShareUserListFragment : BaseFragment() {

    private lateinit var binding: MajlisDialogRoomShareUserListBinding

    /**
     * Set by the host through setNoDataListener. It receives true when the list is empty or the
     * friend request fails, and false otherwise.
     */
    private var noDataListener: ((Boolean) -> Unit)? = null

    /**
     * Looked up on first use, so MajlisCoreEngine is read only when data loads, not when the
     * fragment is built.
     */
    private val chatEngine by lazy {
        MajlisCoreEngine.userEngine.childChatEngine
    }

    private val friendEngine by lazy {
        MajlisCoreEngine.userEngine.childFriendEngine
    }

    /**
     * The JVM getter is renamed so it does not clash with getShareAdapter() below. It is assigned
     * only in initData and only for the two known page types, and it must be assigned before
     * initView reads it.
     */
    @get:JvmName("shareAdapterProperty")
    lateinit var shareAdapter: RecyclerView.Adapter<*>

    private var invitedListener: ((RoomShareUserBean) -> Unit)? = null

    /**
     * Holds the collection job of the recent-list flow so the pages-updated listener can cancel
     * it.
     */
    private var job: Job? = null

    private var isRoomOwner = false

    private var pageType = TYPE_RECENTLY

    /**
     * Each conversation with friendInfo becomes a bean for that friend, and the rest become the
     * default bean. Any bean whose id is 0 is then dropped.
     */
    private fun getRecentlyPagingData(isRoomOwner: Boolean) = Pager(
        config = ChatPagingConfig.INSTANCE.defaultPagingConfig,
        pagingSourceFactory = {
            ConversationPagingSource(
                chatEngine,
                ChatDataFilter.NONE
            )
        }
    ).flow.map {
        it.map {
            if (it.friendInfo != null) {
                RoomShareUserBean(it.friendInfo!!)
            } else RoomShareUserBean.createDefault()
        }.filter {
            it.id != 0L
        }
    }

    private fun initData() {
        // Without arguments, pageType stays TYPE_RECENTLY and no adapter is created.
        arguments?.let {
            pageType = it.getInt(KEY_TYPE)
            when (pageType) {
                TYPE_RECENTLY -> {
                    shareAdapter =
                        RoomShareRecentlyUserListAdapter({ userBean ->
                            invitedListener?.invoke(userBean)
                        }, { dataList ->
                            shareLimit(dataList)
                        })
                }
                TYPE_FRIEND -> {
                    shareAdapter =
                        RoomShareFriendUserListAdapter({ userBean ->
                            invitedListener?.invoke(userBean)
                        }, { dataList ->
                            shareLimit(dataList)
                        })
                }
            }
        }
    }


    /**
     * Kept as a Lazy delegate so onDestroySafely can check isInitialized and avoid creating the
     * tip view just to destroy it. The tip view attaches to binding.root, so its first use must
     * come after onCreateView.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(binding.root).apply {
            setRootGravity(Gravity.CENTER)
            build()
        }
    }

    private val tipViewManager by tipViewManagerDelegate

    private fun initView() {
        with(binding.rvShareUser) {
            disableAllAnimation()
            setLayoutManager(LinearLayoutManager(requireContext()))
            adapter = shareAdapter
        }
    }

    private fun loadData() {
        when (pageType) {
            TYPE_RECENTLY -> {
                job = observe(getRecentlyPagingData(isRoomOwner)) {
                    (shareAdapter as RoomShareRecentlyUserListAdapter).apply {
                        // On each page update the collecting job is cancelled first, and any
                        // exception from that is only logged. The adapter's item count then sets
                        // the empty state: zero items send true to noDataListener and show tip
                        // 3011, while any items hide the tip.
                        addOnPagesUpdatedListener {
                            try {
                                job?.cancel()
                            } catch (e: Exception) {
                                logE(e.message ?: "", e)
                            }
                            noDataListener?.invoke(this@apply.itemCount <= 0)
                            if (this@apply.itemCount > 0) {
                                tipViewManager.hideTipView()
                            } else {
                                tipViewManager.showTipView(3011)
                            }
                        }
                        // Passing the fragment lifecycle ties the submitted PagingData to it.
                        submitData(lifecycle, it)
                    }
                }
            }
            TYPE_FRIEND -> {
                request(this, {
                    friendEngine.getFriendList()
                }, {
                    // A null response, a null list and an empty list all end up as null here, so
                    // each of them reaches the empty branch below. Each friend becomes a bean
                    // carrying its online state.
                    val friendInfoList = it?.friendList?.takeIf {
                        // 不为空的返回list 其它为null
                        it.isNotEmpty()
                    }?.map { friendRequestUserModel ->
                        RoomShareUserBean(
                            friendRequestUserModel.targetUser, friendRequestUserModel.isTargetUserOnline()
                        )
                    }?.toMutableList()
                    if (friendInfoList.isNullOrEmpty()) {
                        noDataListener?.invoke(true)
                        tipViewManager.showTipView(3012)
                    } else {
                        noDataListener?.invoke(false)
                        tipViewManager.hideTipView()
                        (shareAdapter as RoomShareFriendUserListAdapter).setData(
                            friendInfoList.toList()
                        )
                    }
                }, { code, msg ->
                    noDataListener?.invoke(true)
                    // A failed request is handled the same way as an empty list.
                    tipViewManager.showTipView(3012)
                })
            }
        }
    }

    /**
     * Counts the selected beans in the list the adapter passes in. It returns true and shows the
     * limit toast only when exactly 10 are selected: 9 returns false and 10 returns true.
     */
    private fun shareLimit(dataList: List<RoomShareUserBean>): Boolean {
        val selectNum = dataList.count {
            it.selected
        }
        if (selectNum == 10) {
            ToastUtils.safeShowToast(
                getString(R.string.majlis_share_friend_limit)
            )
            return true
        }
        return false
    }

    /**
     * Returns null instead of throwing when called before onFirstUserVisible has built the
     * adapter.
     */
    fun getShareAdapter(): RecyclerView.Adapter<*>? {
        if (::shareAdapter.isInitialized) {
            return shareAdapter
        }
        return null
    }

    fun setInvitedListener(listener: (RoomShareUserBean) -> Unit) {
        invitedListener = listener
    }

    fun setNoDataListener(listener: (Boolean) -> Unit) {
        this.noDataListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MajlisDialogRoomShareUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The tip view is destroyed only if it was ever created.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Read before initData and loadData. A missing room engine or role engine counts as not
        // owner.
        isRoomOwner = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomOwner() == true
        initData()
        initView()
        loadData()
    }

    companion object {
        /**
         * Bundle key for the page type. newInstance writes it and initData reads it.
         */
        private val KEY_TYPE = s.d(byteArrayOf(), "")
        const val TYPE_RECENTLY = 0
        const val TYPE_FRIEND = 1

        /**
         * The type should be TYPE_RECENTLY or TYPE_FRIEND, because initData creates no adapter for
         * any other value.
         */
        fun newInstance(type: Int): RoomShareUserListFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            val fragment = RoomShareUserListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
