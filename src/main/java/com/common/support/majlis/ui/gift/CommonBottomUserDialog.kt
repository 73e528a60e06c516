/*
 * Lets the user pick one room member from a bottom dialog and reports the pick through a callback.
 * The Builder first asks the online engine to refresh the online users. It drops the current user
 * unless told otherwise, puts any extra entries in front and then shows the dialog. Inside the
 * dialog, load-more pages further users from the engine. Room login and logout events keep a list
 * of departed ids, and the paging cursor skips those ids. Tapping a row sends it to the callback
 * and dismisses the dialog.
 */
package com.common.support.majlis.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.ReqRoomUsersResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogSendGiftChangeUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.catchException
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * The state is set only through the private constructor that Builder uses. A fragment made with
 * the public no-arg constructor has no state, and isInitialized then reports false.
 */
class CommonBottomUserDialog() : BaseBottomDialogFragment<MajlisDialogSendGiftChangeUserBinding>() {
    private lateinit var hostActivity: FragmentActivity
    private lateinit var onlineEngine: OnlineEngine
    /**
     * Initial rows: the Builder's extra users followed by the fetched users.
     */
    private lateinit var defaultList: List<BottomUserModel>
    private var isContainMySelf: Boolean = false
    private lateinit var onSelectUser: (BottomUserModel) -> Unit

    /**
     * Assigns every lateinit field at once, so the adapter, initView and loadNextPage can read
     * them safely afterwards.
     */
    private constructor(
        hostActivity: FragmentActivity,
        onlineEngine: OnlineEngine,
        defaultList: List<BottomUserModel>,
        isContainMySelf: Boolean = false,
        onSelectUser: (BottomUserModel) -> Unit,
    ) : this() {
        this.hostActivity = hostActivity
        this.onlineEngine = onlineEngine
        this.defaultList = defaultList
        this.isContainMySelf = isContainMySelf
        this.onSelectUser = onSelectUser
    }

    class Builder(private val activity: FragmentActivity, private val onlineEngine: OnlineEngine) {
        private var defaultUserId: Long? = null
        private var isContainMySelf: Boolean = false

        private val extraUserList: MutableList<BottomUserModel> = mutableListOf()

        /**
         * onSelectUser receives null when the request fails or no selectable user remains. With no
         * defaultUserId set, it first receives the first fetched user automatically. It can then
         * fire again when a row is tapped.
         */
        fun buildAndShow(onSelectUser: (BottomUserModel?) -> Unit, onRequestFinish: () -> Unit) {
            Request<List<RoomUserBean>>(activity)
                .onSuccessWithDataNull { userList ->
                    val finalUserList = if (isContainMySelf) {
                        userList?.map { BottomUserModel(it) }
                    } else {
                        // Without setContainMySelf, the current user's id is removed here, so a
                        // room holding only that user ends in the null branch.
                        userList?.filter { it.id != MajlisConfig.userId }?.map { BottomUserModel(it) }
                    }

                    // Also covers a null userList, since the success handler accepts null data.
                    if (finalUserList.isNullOrEmpty()) {
                        // 房间没人，或者房间只有自己
                        onSelectUser.invoke(null)
                    } else {
                        if (defaultUserId == null) {
                            // Uses the first fetched user, never an extra user, even though the
                            // extra users appear above it in the dialog.
                            onSelectUser.invoke(finalUserList[0])
                        }
                        CommonBottomUserDialog(
                            hostActivity = activity,
                            onlineEngine = onlineEngine,
                            defaultList = extraUserList + finalUserList,
                            isContainMySelf = isContainMySelf,
                            onSelectUser = onSelectUser,
                        ).show(activity)
                    }
                }
                .onFailure { _, _ ->
                    onSelectUser.invoke(null)
                }
                .onFinally {
                    // Runs after success or failure, so callers can clear loading state either
                    // way.
                    onRequestFinish.invoke()
                }
                .send {
                    onlineEngine.refreshOnlineUsers()
                }
        }

        /**
         * Returns nothing, so it cannot be chained. It only takes effect if called before
         * buildAndShow builds the list.
         */
        fun addExtraUser(model: BottomUserModel) {
            this.extraUserList.add(model)
        }

        fun defaultUser(defaultUserId: Long?): Builder {
            this.defaultUserId = defaultUserId
            return this
        }

        fun setContainMySelf() {
            this.isContainMySelf = true
        }
    }

    /**
     * Inflates each row from hostActivity, so the adapter only works once the private constructor
     * has run.
     */
    private val userAdapter = CommonAdapter<BottomUserModel, MajlisRecyclerItemSendGiftUserBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisRecyclerItemSendGiftUserBinding.inflate(LayoutInflater.from(hostActivity), parent, false)
        },
        onBindViewHolder = { holder, itemData, _ ->
            holder.itemBinding.apply {
                itemData.showAvatar(ivAvatar)
                tvName.text = itemData.nickname
            }
        },
        onItemClick = { _, data, _ ->
            onSelectUser.invoke(data)
            dismiss()
        },
    )

    /**
     * Ids of users who logged out while the dialog was open. A later login removes the id again.
     */
    private val leaveRoomUserList = mutableListOf<Long>()

    private fun initEvent() {
        // 点击消失
        binding.root.unifiedClick(isInterruptWhenRvScrolling = true) {
            // Ignores taps while the refresh layout is busy, for example during a load-more.
            if (binding.srlUser.state != RefreshState.None) return@unifiedClick
            dismiss()
        }

        binding.srlUser.setOnLoadMoreListener {
            loadNextPage()
        }
    }

    private fun initObserve() {
        // If no room engine exists, departures are not tracked, and paging uses the last row's id
        // as the cursor.
        MajlisCoreEngine.roomEngine?.apply {
            observe(userLoginRoomFlow()) {
                leaveRoomUserList.remove(it.user.id)
            }
            observe(userLogoutRoomFlow()) {
                leaveRoomUserList.add(it.user.id)
            }
        }
    }

    private fun initView() {
        binding.rvUser.layoutManager = LinearLayoutManager(hostActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvUser.adapter = userAdapter
        userAdapter.setDataAndNotify(defaultList)

        binding.srlUser.setEnableRefresh(false)
        // Together with the next line, lets a short first list start paging automatically without
        // a scroll.
        binding.srlUser.setEnableAutoLoadMore(true)
        binding.srlUser.setEnableLoadMoreWhenContentNotFull(true)
    }

    /**
     * Cursor choice, for example rows [A, B, C] where C has left: C is skipped and B's id is sent.
     * If every row has left, onlineEngine.getLastUserId() is used instead.
     */
    private fun loadNextPage() {
        // 取列表中最后一个仍在房间内的用户作为分页起点
        val lastReqUserId = kotlin.run {
            for (item in userAdapter.data.reversed()) {
                if (leaveRoomUserList.contains(item.userId)) continue
                return@run item.userId
            }
            return@run null
        } ?: onlineEngine.getLastUserId()

        request<ReqRoomUsersResultModel>(
            owner = hostActivity,
            onSuccess = { data ->
                data?.apply {
                    // 用户列表人数 + 1，大于在线人数说明已经加载完成了
                    val showingUsers = userAdapter.data.filter {
                        // Entries flagged isAllOnMic or isAllInRoom are not counted as users.
                        return@filter !(it.isAllOnMic || it.isAllInRoom)
                    }
                    // Example: 4 counted rows and onlineCount 5 gives 4 + 1 >= 5, so the page is
                    // finished. Its members are ignored, and load-more closes as having no more
                    // data.
                    val isListFinished = showingUsers.size + 1 >= data.onlineCount
                    if (!isListFinished) {
                        // Skips the current user and any id already in the adapter, so overlapping
                        // pages add no duplicates.
                        val needToAddUserList = data.memberList.mapNotNull {
                            if (it.id == MajlisConfig.userId) {
                                return@mapNotNull null
                            }
                            val isExist = userAdapter.data.any { showingUser -> showingUser.userId == it.id }
                            if (isExist) {
                                return@mapNotNull null
                            }
                            it
                        }
                        if (needToAddUserList.isNotEmpty()) {
                            userAdapter.addDataAndNotify(needToAddUserList.map { BottomUserModel(it) })
                        }
                    }

                    // Ends the load-more. When empty is true, the layout is marked as having no
                    // more data.
                    endOnNextPageSuccessCallbackNonCustomized(binding.srlUser, empty = isListFinished)
                }
            },
            onFailure = { errorCode, errorMsg ->
                binding.srlUser.finishLoadMore(false)
                commonOnFailAction(errorCode, errorMsg)
            },
            send = {
                onlineEngine.loadNextPageOnlineUsers(
                    lastReqUserId,
                )
            }
        )
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // Leaves the screen behind the dialog undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup, such as reading unset lateinit state, goes to the first
        // block, which dismisses the dialog.
        catchException({
            dismissAllowingStateLossSafely()
        }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    override fun createContentView(inflater: LayoutInflater, contentParent: ViewGroup?): MajlisDialogSendGiftChangeUserBinding {
        return MajlisDialogSendGiftChangeUserBinding.inflate(inflater, contentParent, false)
    }

    /**
     * Reports false for an instance created without the private constructor, as happens when the
     * system rebuilds the fragment.
     */
    override fun isInitialized(): Boolean {
        return ::hostActivity.isInitialized
    }
}
