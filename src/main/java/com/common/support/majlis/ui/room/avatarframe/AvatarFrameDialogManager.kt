/*
 * Builds and drives a full-height bottom dialog for picking an avatar frame from a four-column
 * grid and sending it to a chosen user or to everyone on mic. showDialog is the entry point. The
 * first call inflates the binding and wires clicks and flow observers, while later calls only swap
 * the target user. Each call then loads frames from the engine cache or a network request,
 * refreshes the backpack red point and balances, and shows a new dialog around the same root view.
 * The selected frame decides which currency balance is shown and which top-up dialog opens when
 * funds are short.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.content.Intent
import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.avatarframe.AvatarFrameEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.databinding.MajlisViewSendAvatarFrameBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onSendAvatarFrameFail
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

/**
 * Holds one reusable binding per activity. Selection state lives here, not in the adapter, so it
 * persists across dialog openings until the list data is reset.
 */
class AvatarFrameDialogManager(private val activity: FragmentActivity) {
    private lateinit var binding: MajlisViewSendAvatarFrameBinding
    var dialog: BottomContainerDialog? = null
    private lateinit var userHandler: AvatarFrameUserHandler
    /**
     * The highlighted cell view. It is kept so the previous cell can be unselected when another
     * one is tapped.
     */
    private var selectedAvatarFrameView: AvatarFrameViewGroup? = null
    private var selectedAvatarFrame: StoreGoodsModel? = null
    private val dataList = mutableListOf<StoreGoodsModel>()
    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine by lazy { userEngine.childWalletEngine }
    /**
     * Callbacks run once on the next dismissal, then discarded.
     */
    private var dismissListeners = mutableListOf<() -> Unit>()
    /**
     * The adapter reports both the tapped cell and its position, so selection and scrolling can be
     * handled here.
     */
    private val newAdapter = AvatarFrameRvAdapter(activity) { group, index ->
        onClickItem(group, index)
    }

    /**
     * @return true表示礼物数据可用，否主动发起数据请求，外部可进行自定义处理
     */
    private fun checkGiftsElseRequest(avatarFrameEngine: AvatarFrameEngine) =
        if (avatarFrameEngine.avatarFrames.isNotEmpty()) {
            true
        } else {
            // The engine cache is empty, so the list is filled asynchronously from this request's
            // callback instead of by initData.
            Request<List<StoreGoodsModel>>(activity)
                .onSuccess {
                    // An empty successful result shows the empty state rather than a grid with
                    // nothing selected.
                    if (it.isEmpty()) {
                        showEmptyView()
                    } else {
                        initListData(it)
                        updateListView(it)
                    }
                }
                .onFailure { code, _ ->
                    if (RespCode.isNetworkError(code)) {
                        showNetworkErrorView()
                    }
                }
                .send {
                    avatarFrameEngine.requestAllAvatarFrames()
                }
            false
        }

    /**
     * With no frame selected, or a non-diamond frame, the exchange dialog opens. Only diamond
     * frames lead to recharge.
     */
    private fun handleClickWallet() {
        val gift = selectedAvatarFrame
        if (gift != null && gift.isDiamondCurrency()) {
            QuickRechargeDialog(activity).show(activity)
        } else {
            QuickExchangeDialog(activity).show(activity)
        }
    }

    private fun initData(avatarFrameEngine: AvatarFrameEngine) {
        if (checkGiftsElseRequest(avatarFrameEngine)) {
            val data = avatarFrameEngine.avatarFrames
            initListData(data)
            updateListView(data)
        }
    }

    private fun initDialog(user: BottomUserModel?) {
        // Runs only on the first showDialog, so the flow observers below are registered once per
        // manager.
        binding = MajlisViewSendAvatarFrameBinding.inflate(activity.layoutInflater)
        userHandler = AvatarFrameUserHandler(activity, binding.layoutUser)
        userHandler.setUser(user)
        initView()
        initEvent()
        initObserve()
    }

    private fun initEvent() {
        binding.run {
            viewWalletBg.unifiedClick {
                handleClickWallet()
            }
            ivTip.unifiedClick {
                AvatarFrameRulesDialog().show(activity)
            }
            ivBackpack.unifiedClick {
                // Opens the bag filtered to the frame goods type. The red point is hidden locally
                // without another server request.
                activity.startActivity(Intent(activity, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
                })
                ivBackpackRedPoint.gone()
            }
            layoutSend.tvSend.unifiedClick {
                val user = userHandler.getSelectedUser()
                // Sending needs a selected frame, so a tap with no selection does nothing.
                val avatarFrame = selectedAvatarFrame ?: return@unifiedClick
                sendAvatarFrame(user, avatarFrame)
                // The tracked target type is 0 when sending to oneself, 1 for everyone on mic, and
                // 2 for any other single user.
                val type = when {
                    user.isMe -> 0
                    user.isAllOnMic -> 1
                    else -> 2
                }
                MajlisCoreEngine.trackEventEngine.trackRoomGiftAvatarFrameClickEvent(avatarFrame.id, type)
            }
            rv.run {
                layoutManager = GridLayoutManager(context, 4)
                adapter = newAdapter
            }
        }
    }

    @MainThread
    private fun initListData(data: List<StoreGoodsModel>) {
        dataList.clear()
        dataList.addAll(data)
        // Preselects the first item, or null on an empty list. The grid cell is not marked
        // selected here.
        selectedAvatarFrame = data.getOrNull(0)
    }

    private fun initObserve() {
        // Balance updates only redraw the wallet text when the selected frame's currency matches
        // the flow, so gold changes never overwrite a diamond balance.
        activity.observe(walletEngine.goldBalanceFlow()) { balance: Long ->
            val gift = selectedAvatarFrame
            if (gift != null && gift.isGoldCurrency()) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(balance)
                }
            }
        }
        activity.observe(walletEngine.diamondBalanceFlow()) { balance: Long ->
            val gift = selectedAvatarFrame
            if (gift != null && gift.isDiamondCurrency()) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(balance)
                }
            }
        }
        // After a recharge or exchange dialog closes, full-screen mode is applied again to this
        // dialog.
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) {
            if (it is QuickRechargeDialog || it is QuickExchangeDialog) {
                dialog?.fullScreenForDialog()
            }
        }
    }

    private fun initView() {
        binding.run {
            ivTip.rotationYRtlIf180Else0()
            layoutSend.tvSendBg.rotationYRtlIf180Else0()
            viewWalletBg.rotationYRtlIf180Else0()
            layoutSend.tvQuantity.text = s.d(byteArrayOf(), "")
        }
    }

    /**
     * Only one cell stays highlighted. The previous one is cleared before the new one is marked.
     */
    private fun onClickItem(selectedView: AvatarFrameViewGroup, index: Int) {
        selectedAvatarFrameView?.setUnselected()
        selectedAvatarFrameView = selectedView.apply {
            setSelected()
        }
        // The selection is read from the tapped view's own data, not from dataList at the index.
        selectedAvatarFrame = this.selectedAvatarFrameView?.data
        selectedAvatarFrame?.run {
            // Switches the wallet icon and balance to the frame's currency, using the engine's
            // current cached balance.
            if (isDiamondCurrency()) {
                binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_diamond)
                binding.tvWallet.text = NumberUtil.format(walletEngine.diamondBalance)
            } else {
                binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_gold)
                binding.tvWallet.text = NumberUtil.format(walletEngine.goldBalance)
            }
        }
        binding.rv.scrollToPosition(index)
    }

    /**
     * Dropping the dialog reference lets the next showDialog pass its isShowing check and build a
     * new dialog.
     */
    private fun onDialogDismiss() {
        for (listener in dismissListeners) {
            listener.invoke()
        }
        dismissListeners.clear()
        dialog = null
    }

    private fun sendAvatarFrame(user: BottomUserModel, avatarFrame: StoreGoodsModel) {
        // An id of zero is treated as nothing to send.
        if (avatarFrame.id == 0L) return

        // The balance check is skipped when the wallet is frozen or the target is a group.
        // Example: price 500 with a gold balance of 320 gives needCount 180, so the exchange
        // dialog opens asking for 180 and nothing is sent. Price 300 gives -20, and the send goes
        // ahead.
        if (!walletEngine.isFrozen && !user.isAllOnMic && !user.isAllInRoom) {
            if (avatarFrame.isGoldCurrency()) {
                val needCount = avatarFrame.price - walletEngine.goldBalance
                if (needCount > 0) {
                    QuickExchangeDialog(activity, needCount).show(activity)
                    return
                }
            }
            if (avatarFrame.isDiamondCurrency()) {
                val needCount = avatarFrame.price - walletEngine.diamondBalance
                if (needCount > 0) {
                    QuickRechargeDialog(activity, needCount).show(activity)
                    return
                }
            }
        }
        // Without a room engine nothing is sent and the button stays enabled.
        MajlisCoreEngine.roomEngine?.childAvatarFrameEngine?.let {
            // The button stays disabled while the request is in flight, which blocks double sends.
            // onFinally enables it again on both success and failure.
            binding.layoutSend.tvSend.isEnabled = false
            Request<Unit>(activity)
                .onSuccess {
                    dialog?.dismissAllowingStateLossSafely()
                }
                .onFailureWithIntercept { code, msg ->
                    onSendAvatarFrameFail(activity, code, msg) {
                        dialog?.dismissAllowingStateLossSafely()
                    }
                }
                .onFinally {
                    binding.layoutSend.tvSend.isEnabled = true
                }
                .send {
                    // Everyone on mic uses the group call, which takes no user id.
                    if (user.isAllOnMic) {
                        it.sendAvatarFrameToAllOnMic(avatarFrame.id)
                    } else {
                        it.sendAvatarFrame(avatarFrame.id, user.userId)
                    }
                }
        }
    }

    private fun showContentView() {
        binding.run {
            groupWallet.visible()
            groupEmpty.gone()
            groupNetworkError.gone()
            groupContent.visible()
            rv.visible()
            // Only the content state sets the bottom gradient. The empty and error states leave
            // whatever background was there before.
            viewBottomBg.setBackgroundResource(R.drawable.majlis_shape_room_dialog_bottom_gradient)
        }
    }

    private fun showEmptyView() {
        binding.run {
            groupWallet.gone()
            groupEmpty.visible()
            groupContent.gone()
            groupNetworkError.gone()
        }
    }

    private fun showNetworkErrorView() {
        binding.run {
            groupWallet.gone()
            groupEmpty.gone()
            groupContent.gone()
            groupNetworkError.visible()
        }
    }

    private fun updateBackpackEntryRedPointStatus() {
        MajlisCoreEngine.roomEngine?.childAvatarFrameEngine?.let { engine ->
            Request<Boolean>(activity)
                .onSuccess {
                    // A false result hides the red point again, so a stale dot from an earlier
                    // opening is cleared.
                    binding.ivBackpackRedPoint.visibility = if (it) View.VISIBLE else View.GONE
                }
                .send {
                    engine.requestBackpackRedPoint()
                }
        }
    }

    @MainThread
    private fun updateListView(data: List<StoreGoodsModel>) {
        showContentView()
        // The grid cells receive the target user's avatar URL along with the frame list.
        val avatarUrl = userHandler.getSelectedUser().avatarUrl
        newAdapter.setDataAndNotify(avatarUrl, data)
    }

    @MainThread
    fun showDialog(user: BottomUserModel? = null) {
        // Does nothing unless MajlisCore.isInSDKPage is true.
        if (!MajlisCore.isInSDKPage) return
        // Ignores repeat calls while a dialog is already on screen.
        if (dialog?.isShowing() == true) {
            return
        }
        if (this::binding.isInitialized) {
            updateDialog(user)
        } else {
            initDialog(user)
        }
        // Frames are loaded only while a room engine exists. Otherwise the dialog shows whatever
        // views were there before.
        MajlisCoreEngine.roomEngine?.childAvatarFrameEngine?.let {
            initData(it)
        }
        updateBackpackEntryRedPointStatus()
        initWalletData()
        // A new dialog is created on each opening around the same inflated root view, sized to the
        // full screen height.
        dialog = BottomContainerDialog(binding.root, ScreenUtils.getScreenHeight())
        dialog?.setDismissListener {
            onDialogDismiss()
        }
        dialog?.show(activity.supportFragmentManager)
    }

    private fun initWalletData() {
        // Refreshing the balances feeds the flows observed in initObserve, which update the wallet
        // text.
        walletEngine.updateAllBalance()
    }

    private fun updateDialog(user: BottomUserModel?) {
        userHandler.setUser(user)
    }

    companion object {
        const val DEFAULT_AVATAR_FRAME_ID = 0L
    }
}
