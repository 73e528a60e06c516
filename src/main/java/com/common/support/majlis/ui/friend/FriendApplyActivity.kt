/*
 * Shows the list of incoming friend requests and lets the user accept or reject the pending ones.
 * Each onResume fetches the list through friendEngine into a CommonAdapter of FriendApplyData, and
 * each row is bound by its status. Accepting or rejecting goes through requestHandleApply. Its
 * success, and some failure codes, change the status of rows in place through
 * updateFriendApplyStatus; one failure code reloads the whole list instead. Rows are also marked
 * accepted when friendRelationFlow reports that a user became a friend.
 */
package com.common.support.majlis.ui.friend

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisActivityFriendApplyBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFriendApplyBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class FriendApplyActivity : BaseActivity() {

    private val userEngine by lazy { MajlisCoreEngine.getUserEngine() }
    private val friendEngine by lazy { userEngine.childFriendEngine }
    /**
     * Used only to send the agreement message after an accept succeeds.
     */
    private val chatEngine by lazy { userEngine.childChatEngine }
    private lateinit var binding: MajlisActivityFriendApplyBinding

    /**
     * The Lazy delegate is kept as its own field so onDestroySafely can test isInitialized without
     * creating the manager.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setRootGravity(Gravity.CENTER)
            buildHsionBar()
            setTipViewClickListener {
                when (it) {
                    // 1001 is the tip shown when loading fails (see requestApplyList), so clicking
                    // it retries the fetch.
                    1001 -> requestApplyList()
                }
            }
        }
    }
    private val tipViewManager by tipViewManagerDelegate

    private val adapter = CommonAdapter<FriendApplyData, MajlisRecyclerItemFriendApplyBinding>(
        onCreateViewBinding = { parent, viewType ->
            MajlisRecyclerItemFriendApplyBinding.inflate(LayoutInflater.from(this@FriendApplyActivity), parent, false)
        },
        onBindViewHolder = { holder, item, position ->
            val itemBinding = holder.itemBinding
            with(itemBinding) {
                ImageUtil.setUserAvatar(ivAvatar, item.targetUser.getAvatarUrl())
                tvName.text = item.targetUser.getName()
                ivSex.setImageResource(ImageUtil.getSexRes(item.targetUser.getSex()))
                tvTime.text = MajlisDateUtils.chatTimeByYear(item.updateTimeMillis)

                // Every branch sets the visibility of tvStatus, llAccept and tvReject, because a
                // recycled holder would otherwise keep the views of its previous item.
                when (item.status) {
                    FriendApplyStatusType.PENDING -> {
                        // Click listeners are set again on every bind, replacing the old ones, so
                        // a recycled row acts on its current item.
                        showPendingView(itemBinding, position, item)
                    }

                    FriendApplyStatusType.ACCEPT -> {
                        showHandledView(itemBinding, item, getString(R.string.majlis_friend_apply_added))
                    }

                    FriendApplyStatusType.REJECT -> {
                        showHandledView(itemBinding, item, getString(R.string.majlis_friend_apply_declined))
                    }

                    FriendApplyStatusType.EXPIRED -> {
                        showHandledView(itemBinding, item, getString(R.string.majlis_friend_apply_expired))
                    }

                    else -> {
                        tvStatus.isVisible = false
                        llAccept.isVisible = false
                        tvReject.isVisible = false
                    }
                }
            }
        },
        onItemClick = { itemView, data, _ ->
            if (data.status != FriendApplyStatusType.PENDING) {
                // Tapping a pending row does nothing; pending rows open the profile only through
                // the avatar.
                showUserInfo(data)
            }
        })

    private fun initView() {
        binding.rvApply.disableAllAnimation()
        binding.rvApply.layoutManager = LinearLayoutManager(this)
        binding.rvApply.adapter = adapter
    }

    private fun requestApplyList() {
        // The spinner is shown only while the list is empty, so refetching on resume over loaded
        // data does not cover it.
        if (adapter.itemCount == 0) {
            showLoadingUnderHsionBar(binding.root)
        }

        request(this, send = {
            friendEngine.getFriendApplyList()
        }, onSuccess = {
            if (adapter.itemCount == 0) {
                dismissLoading(binding.root)
            }

            if (it.isNullOrEmpty()) {
                // For null or an empty list, tip 3020 is shown and the RecyclerView is hidden.
                tipViewManager.showTipView(3020)
                binding.rvApply.gone()
            } else {
                tipViewManager.hideTipView()
                binding.rvApply.visible()
                // The whole data set is replaced; each response element is wrapped in a new
                // FriendApplyData.
                adapter.setDataAndNotify(it.map { FriendApplyData(it) })
            }
        }, onFailure = { code, msg ->
            if (adapter.itemCount == 0) {
                dismissLoading(binding.root)
            }

            tipViewManager.showTipView(1001)

            commonOnFailAction.invoke(code, msg)
        })
    }

    private fun requestHandleApply(data: FriendApplyData, type: FriendApplyStatusType) {
        // onSuccessWithDataNull is used because the handle call may succeed with a null body.
        Request<Any?>(lifecycleScope)
            .onSuccessWithDataNull {
                // Rows are matched by target user id, not applyId, so every request from that user
                // gets the new status.
                updateFriendApplyStatus(type, data.targetUser.id)

                when (type) {
                    FriendApplyStatusType.ACCEPT -> {
                        toastRes(R.string.majlis_friend_apply_accepted_tip)
                        // 通知对方好友申请已同意
                        chatEngine.sendFriendRequestAgreeMsgForSender(FriendModel(data.targetUser))
                    }

                    FriendApplyStatusType.REJECT -> {
                        toastRes(R.string.majlis_friend_apply_declined_tip)
                    }

                    else -> {}
                }
            }
            .onFailure { code, msg ->
                when (code) {
                    // These codes are not raised to the user. 310019 marks the row accepted and
                    // 310037 marks it expired, 310713 reloads the list, and any other code changes
                    // nothing.
                    310019 -> {
                        updateFriendApplyStatus(FriendApplyStatusType.ACCEPT, data.targetUser.id)
                    }

                    310037 -> {
                        updateFriendApplyStatus(FriendApplyStatusType.EXPIRED, data.targetUser.id)
                    }

                    310713 -> requestApplyList()
                }
            }
            .send {
                friendEngine.handleFriendApply(data.applyId, data.targetUser.id, type)
            }
    }

    private fun showHandledView(binding: MajlisRecyclerItemFriendApplyBinding, data: FriendApplyData, statusText: String) {
        with(binding) {
            tvStatus.isVisible = true
            llAccept.isVisible = false
            tvReject.isVisible = false
            tvStatus.text = statusText

            ivAvatar.unifiedClick {
                showUserInfo(data)
            }
        }
    }

    private fun showPendingView(
        binding: MajlisRecyclerItemFriendApplyBinding, i: Int, data: FriendApplyData
    ) {
        with(binding) {
            tvStatus.isVisible = false
            llAccept.isVisible = true
            tvReject.isVisible = true
            tvAccept.unifiedClick {
                // If the wallet is frozen, both accept and reject show the frozen-balance dialog
                // and send no request.
                if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(this@FriendApplyActivity)
                    return@unifiedClick
                }

                requestHandleApply(data, FriendApplyStatusType.ACCEPT)
            }

            tvReject.unifiedClick {
                if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(this@FriendApplyActivity)
                    return@unifiedClick
                }

                requestHandleApply(data, FriendApplyStatusType.REJECT)
            }

            ivAvatar.unifiedClick {
                showUserInfo(data)
            }
        }
    }

    @MainThread
    private fun updateFriendApplyStatus(type: FriendApplyStatusType, id: Long) {
        adapter.getData().forEachIndexed { index, friendApplyData ->
            if (friendApplyData.targetUser.id == id) {
                friendApplyData.status = type
                adapter.notifyItemChanged(index)
            }
        }

    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The binding must be inflated before initView and initObserve, since both read it or the
        // adapter attached to it.
        binding = MajlisActivityFriendApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_chat_msg_apply)
        initView()
        initObserve()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Destroys the manager only if some tip view was ever shown; otherwise the lazy getter
        // would create it here only to destroy it.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, so changes made while the user was on another
        // screen appear when they return.
        requestApplyList()
    }

    private fun initObserve() {
        // The pair's first value is a user id and its second is the new relation; only FRIEND
        // marks that user's rows as accepted.
        observe(friendEngine.friendRelationFlow) {
            if (it.second == UserRelationType.FRIEND) {
                // Posted to the UI thread so updateFriendApplyStatus runs on the main thread, as
                // its annotation requires.
                runOnUiThread {
                    updateFriendApplyStatus(FriendApplyStatusType.ACCEPT, it.first)
                }
            }
        }
    }

    private fun showUserInfo(data: FriendApplyData) {
        // Opens the profile by the target user's id, the same key used to match rows.
        UserInfoActivity.start(this, data.targetUser.id)
    }
}
