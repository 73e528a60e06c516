/*
 * Runs a bottom-sheet gift picker. The first showDialog builds the view through initDialog, and
 * later calls reuse it through updateDialog; each call then wraps binding.root in a new
 * BottomContainerDialog. Gift lists come from GiftEngine, either from its cache or from a request,
 * and are copied into classic, member and vip lists that feed SendGiftPageController's pages,
 * while selectedGiftId tracks the pick across those pages. A send click checks the wallet freeze,
 * the chosen user, level limits and balance, then either sends a room request or hands off to
 * onSend for chat. Dismissal clears per-show listeners and the dialog reference; destroy releases
 * only the parts that were actually created.
 */
package com.common.support.majlis.ui.gift

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.gift.GiftEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.engine.weeklygift.WeeklyGiftEngine
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.core.type.TrackBackpackOpenSource
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.backpack.BackpackView
import com.common.support.majlis.ui.base.BottomContainerDialog
import com.common.support.majlis.ui.databinding.MajlisViewSendGiftBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.guide.GiftGuideHandler
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onSendGiftFail
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.mainHandler
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

/**
 * Owns one gift panel per activity and scene. onSendSuccess runs only after a room send succeeds.
 * onSend carries chat sends with the last flag false and backpack sends with it true.
 */
class SendGiftDialogManager(
    private val activity: FragmentActivity,
    private val scene: TrackCommonScene,
    val giftEngine: GiftEngine,
    private val onSendSuccess: ((sendToUserId: Long, gift: GiftModel, quantity: Int) -> Unit)? = null,
    val onSend: ((dialog: DialogFragment?, sendToUserId: Long, gift: GiftModel, quantity: Int, isPk: Boolean) -> Unit)? = null,
) {

    /**
     * The delegate is kept separately so destroy can ask isInitialized() and avoid creating a
     * weekly engine just to destroy it.
     */
    private val weeklyGiftEngineDelegate = lazy { giftEngine.createWeeklyGiftEngine() }
    private val weeklyGiftEngine: WeeklyGiftEngine by weeklyGiftEngineDelegate
    private val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine.createUserEngine() }
    private val walletEngine by lazy { userEngine.childWalletEngine }
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine.createTrackEventEngine() }
    /**
     * Set on the first showDialog. showDialog also checks isInitialized on it to choose between
     * building the panel and refreshing it.
     */
    lateinit var binding: MajlisViewSendGiftBinding
    private lateinit var pageController: SendGiftPageController
    private lateinit var userHandler: SendGiftUserHandler
    private lateinit var quantityHandler: SendGiftQuantityHandler
    /**
     * Only onClickGiftItem and handleDefaultGiftId assign selectedGift, while initData and
     * updateDialog change only selectedGiftId, so the two can differ until an item is clicked.
     */
    private var selectedGift: GiftModel? = null
    private var selectedGiftId: Long = 0L
    /**
     * Level values cached by updateLevel. updateDialog compares fresh values against them to
     * decide which pages need a redraw.
     */
    private var vipLevel: Long = 0
    private var memberLevel: Int = 0
    private var isMember: Boolean = false
    var dialog: BottomContainerDialog? = null

    /**
     * Filled by the page controller during a show. onDialogDismiss runs each entry once and then
     * empties the list.
     */
    private var dismissListeners = mutableListOf<() -> Unit>()
    /**
     * Local copies of the engine lists. memberGifts is only refilled in the ROOM scene, so in
     * other scenes every lookup misses member gifts.
     */
    private val classicGifts = mutableListOf<GiftModel>()
    private val memberGifts = mutableListOf<GiftModel>()
    private val vipGifts = mutableListOf<GiftModel>()

    /**
     * Runs [onSuccess] right away and returns true when the gift list is already loaded,
     * otherwise requests it and runs [onSuccess] once it arrives.
     */
    private fun checkGiftsElseRequest(onSuccess: (() -> Unit)? = null): Boolean {
        // Only classicGifts is checked as the cache marker. If the engine holds member or vip
        // gifts but no classic ones, the lists are requested again.
        if (giftEngine.classicGifts.isNotEmpty()) {
            onSuccess?.invoke()
            return true
        }
        // Returns false while loading. If the response is null, neither the lists nor onSuccess
        // are touched.
        request(activity, {
            giftEngine.requestAllGifts()
        }, { giftList ->
            if (giftList != null) {
                // Levels are read before the lists are applied. initGiftListData runs before
                // updateView because handleDefaultGiftId may replace selectedGiftId, and
                // updateView uses that id to pick the page.
                updateLevel()
                initGiftListData(giftList.classicGiftList, giftList.memberGiftList, giftList.vipGiftList)
                updateView(giftList.classicGiftList, giftList.memberGiftList, giftList.vipGiftList)
                onSuccess?.invoke()
            }
        })
        return false
    }

    /**
     * ROOM reads the level from the room's user info, other scenes read it from the user's basic
     * info, and a missing source gives 0.
     */
    private fun getCurrentVipLevel(): Long {
        return if (scene == TrackCommonScene.ROOM) {
            MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.getVipLevel() ?: 0
        } else {
            MajlisCoreEngine.userEngine.myBasicInfo?.getVipLevel() ?: 0
        }
    }

    /**
     * Fallback order is classic, then member (ROOM only), then vip. Example: with classic empty
     * and member [7], ROOM returns 7, while CHAT skips to the first vip gift. With all lists empty
     * it returns DEFAULT_GIFT_ID.
     */
    private fun getFirstGiftId(): Long {
        var firstGift: GiftModel? = classicGifts.getOrNull(0)
        if (firstGift == null && scene == TrackCommonScene.ROOM) {
            firstGift = memberGifts.getOrNull(0)
        }
        if (firstGift == null) {
            firstGift = vipGifts.getOrNull(0)
        }
        return firstGift?.id ?: DEFAULT_GIFT_ID
    }

    /**
     * Searches classic, then member, then vip, and the first match wins. Null means the id is in
     * no list, and the send click then stops silently.
     */
    private fun getSelectedGiftModel(): GiftModel? {
        return classicGifts.find { it.id == selectedGiftId } ?: memberGifts.find { it.id == selectedGiftId }
        ?: vipGifts.find { it.id == selectedGiftId }
    }

    /**
     * A diamond gift opens recharge. Any other currency, or no selected gift, opens exchange.
     */
    private fun handleClickWallet() {
        if (selectedGift?.currencyType == CurrencyType.DIAMOND) {
            QuickRechargeDialog(activity).show(activity)
        } else {
            QuickExchangeDialog(activity).show(activity)
        }
    }

    /**
     * Keeps the current id if any list contains it. An id of 0 or one found nowhere falls back to
     * the first classic gift. Example: id 42 with classic [5, 9] becomes 5. Only the not-found
     * branch resets the quantity.
     */
    private fun handleDefaultGiftId() {
        if (selectedGiftId == 0L) {
            selectedGift = classicGifts.getOrNull(0)
            selectedGiftId = selectedGift?.id ?: 0L
            return
        }
        if (classicGifts.any { it.id == selectedGiftId }) {
            return
        }
        if (memberGifts.any { it.id == selectedGiftId }) {
            return
        }
        if (vipGifts.any { it.id == selectedGiftId }) {
            return
        }
        selectedGift = classicGifts.getOrNull(0)
        selectedGiftId = selectedGift?.id ?: 0L
        // Needs quantityHandler, which initDialog creates before any gift data is applied.
        quantityHandler.initQuantity()
    }

    /**
     * The binding comes first because both handlers take its sub-layouts. initData seeds
     * selectedGiftId before initView builds pageController, and pageController must exist before
     * initGiftView calls updateView.
     */
    private fun initDialog(user: BottomUserModel?, defaultGiftId: Long, quantity: Int) {
        binding = MajlisViewSendGiftBinding.inflate(activity.layoutInflater)
        userHandler = SendGiftUserHandler(activity, binding.layoutUser, scene)
        userHandler.setUser(user)
        quantityHandler = SendGiftQuantityHandler(activity, binding.layoutSend)
        quantityHandler.initQuantity(quantity)
        initData(defaultGiftId)
        initView()
        initEvent()
        initObserve()
        initGiftView()
    }

    private fun initEvent() {
        // The weekly entry is tracked and then opens the configured weekly page.
        binding.viewWeeklyBg.unifiedClick(2000L, false) {
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.RANK_CLICK_WEEK_STAR)
            requestWeeklyGiftPageUrl()
        }

        binding.viewWalletBg.unifiedClick {
            handleClickWallet()
        }

        // Swaps the same dialog's content to a BackpackView instead of opening a new dialog. Its
        // back callback restores binding.root and refreshes the red dot, its send callback
        // forwards to onSend with the flag true, and its last callback closes the whole dialog.
        binding.ivBackpack.unifiedClick {
            MajlisCoreEngine.trackEventEngine.trackBackpackEntryClickEvent(
                source = TrackBackpackOpenSource.SEND_GIFT,
                trackGiftScene = scene
            )
            val selectedUser = userHandler.selectedUser
            val backpackView = BackpackView(
                activity,
                scene,
                selectedUser,
                {
                    dialog?.changeView(binding.root)
                    updateBackpackEntryRedPointStatus()
                },
                { sendToUserId: Long, gift: GiftModel, quantity: Int ->
                    onSend?.invoke(dialog, sendToUserId, gift, quantity, true)
                },
                {
                    dialog?.dismissAllowingStateLossSafely()
                }
            )
            dialog?.changeView(backpackView)
        }

        // The click is tracked before any check, so blocked attempts are counted too. Checks run
        // in this order: frozen wallet, chosen user, gift found, level limits.
        binding.layoutSend.tvSend.unifiedClick {
            trackEventEngine.trackGiftSendClickEvent(
                selectedGiftId, quantityHandler.selectedQuantity, scene
            )
            if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                FrozenBalanceDialogUtil.showTipDialog(activity)
                return@unifiedClick
            }
            val user = userHandler.selectedUser
            if (user == null) {
                toastRes(R.string.majlis_gift_select_user_tip)
                return@unifiedClick
            }
            val selectedGiftModel = getSelectedGiftModel() ?: return@unifiedClick
            // A member gift needs a live room. A non-member is always blocked. A member who is not
            // the owner is blocked below the limit, for example level 3 against a limit of 5,
            // while the owner passes at any level.
            if (selectedGiftModel.giftType == GiftType.MEMBER) {
                val roomEngine = MajlisCoreEngine.roomEngine ?: return@unifiedClick
                val isRoomOwner = roomEngine.childRoleEngine.isRoomOwner
                if (!isMember || (!isRoomOwner && memberLevel < selectedGiftModel.memberLevelLimit)) {
                    val memberLevel = activity.getString(R.string.majlis_gift_not_reach_member_level, selectedGiftModel.memberLevelLimit.toString())
                    toast(memberLevel)
                    return@unifiedClick
                }
            }
            // Example: vipLevel 2 against vipLevelLimit 4 shows the toast and stops.
            if (selectedGiftModel.giftType == GiftType.VIP && vipLevel < selectedGiftModel.vipLevelLimit) {
                val vipLevel = activity.getString(R.string.majlis_gift_not_reach_vip_level, selectedGiftModel.vipLevelLimit.toString())
                toast(vipLevel)
                return@unifiedClick
            }
            sendGift(user, selectedGiftModel, quantityHandler.selectedQuantity)
        }
    }

    /**
     * Replaces the local lists with new data and then checks that the current selection still
     * exists. memberGifts is only replaced in the ROOM scene.
     */
    @MainThread
    private fun initGiftListData(
        classicGiftList: List<GiftModel>,
        memberGiftList: List<GiftModel>,
        vipGiftList: List<GiftModel>
    ) {
        classicGifts.clear()
        classicGifts.addAll(classicGiftList)
        if (scene == TrackCommonScene.ROOM) {
            memberGifts.clear()
            memberGifts.addAll(memberGiftList)
        }
        vipGifts.clear()
        vipGifts.addAll(vipGiftList)
        handleDefaultGiftId()
    }

    /**
     * Applies cached data synchronously. When nothing is cached, the request callback in
     * checkGiftsElseRequest does the same work later.
     */
    private fun initGiftView() {
        if (checkGiftsElseRequest()) {
            updateLevel()
            val classicGiftList = giftEngine.classicGifts
            val memberGiftList = giftEngine.memberGifts
            val vipGiftList = giftEngine.vipGifts
            initGiftListData(classicGiftList, memberGiftList, vipGiftList)
            updateView(classicGiftList, memberGiftList, vipGiftList)
        }
    }

    /**
     * Each balance flow updates the text only while the selected gift uses that currency, so the
     * figure follows the selection. Updates are posted with runOnUiThread. Registered once per
     * manager, because initDialog runs only once.
     */
    private fun initObserve() {
        activity.observe(walletEngine.goldBalanceFlow()) {
            if (selectedGift?.currencyType == CurrencyType.GOLD) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        activity.observe(walletEngine.diamondBalanceFlow()) {
            if (selectedGift?.currencyType == CurrencyType.DIAMOND) {
                activity.runOnUiThread {
                    binding.tvWallet.text = NumberUtil.format(it)
                }
            }
        }
        // When a quick recharge or exchange dialog announces its dismissal, the panel is restored
        // to full screen.
        activity.observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DIALOG_DISMISS)) {
            if (it is QuickRechargeDialog || it is QuickExchangeDialog) {
                dialog?.fullScreenForDialog()
            }
        }
    }

    /**
     * Gives the controller the click handler, a selection test against the live selectedGiftId,
     * and a hook to register dismiss listeners. The trailing lambda receives a view and shows the
     * guide on it when needShowGuide is set.
     */
    private fun initView() {
        pageController = SendGiftPageController(
            activity,
            binding,
            scene,
            ::onClickGiftItem,
            { it == selectedGiftId },
            {
                dismissListeners.add(it)
            },
        ) {
            if (needShowGuide) {
                showGuide(it)
            }
        }
        binding.viewWeeklyBg.rotationYRtlIf180Else0()
        binding.layoutSend.tvSendBg.rotationYRtlIf180Else0()
        binding.viewWalletBg.rotationYRtlIf180Else0()
        binding.ivActivityBg.rotationYRtlIf180Else0()
        binding.ivActivity.rotationYRtlIf180Else0()
    }

    /**
     * Requests fresh balances on every show. The displayed numbers then arrive through the flows
     * observed in initObserve.
     */
    private fun initWalletData() {
        walletEngine.updateGoldBalance()
        walletEngine.updateDiamondBalance()
    }

    /**
     * True when the id is in any of the three local lists.
     */
    private fun isGiftExists(giftId: Long): Boolean {
        return classicGifts.any { it.id == giftId }
                || memberGifts.any { it.id == giftId }
                || vipGifts.any { it.id == giftId }
    }

    /**
     * Sets both selection fields. A gift with a non-empty activityUrl swaps the weekly entry for
     * an activity entry whose click handler is re-bound on every selection, so it opens the latest
     * gift's URL. The wallet shows diamonds for diamond gifts and gold for everything else.
     */
    private fun onClickGiftItem(view: BaseGiftViewGroup) {
        val giftModel = view.data
        selectedGift = giftModel
        selectedGiftId = giftModel.id
        if (giftModel.activityUrl.isNotEmpty()) {
            binding.groupWeekly.gone()
            binding.groupActivity.visible()
            binding.ivActivityBg.unifiedClick {
                dialog?.dismissAllowingStateLossSafely()
                MajlisWebActivity.Builder(activity, giftModel.activityUrl).start()
            }
        } else {
            binding.groupWeekly.visible()
            binding.groupActivity.gone()
        }
        if (giftModel.currencyType == CurrencyType.DIAMOND) {
            binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_diamond)
            binding.tvWallet.text = NumberUtil.format(walletEngine.getDiamondBalance())
        } else {
            binding.ivWalletIcon.setImageResource(R.drawable.majlis_ic_wallet_gold)
            binding.tvWallet.text = NumberUtil.format(walletEngine.getGoldBalance())
        }
    }

    /**
     * Dismiss listeners fire once and are cleared, so each show registers its own. Clearing dialog
     * lets the next showDialog pass its isShowing check.
     */
    fun onDialogDismiss() {
        if (::pageController.isInitialized) {
            pageController.destroyOnDismiss()
        }
        dismissListeners.forEach { it.invoke() }
        dismissListeners.clear()
        dialog = null
    }

    /**
     * Does nothing when no weekly URL is configured. Otherwise it closes the panel first and then
     * opens the page with the language code appended.
     */
    private fun requestWeeklyGiftPageUrl() {
        val weeklyStarUrl = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().weeklyStarUrl
        if (weeklyStarUrl.isNotEmpty()) {
            dialog?.dismissAllowingStateLossSafely()
            MajlisWebActivity.start(activity, MajlisUIGlobalWebData.appendLanguageCode(weeklyStarUrl), bgColor = R.color.majlis_web_bg)
        }
    }

    /**
     * DEFAULT_GIFT_ID is never sent.
     */
    private fun sendGift(user: BottomUserModel, gift: GiftModel, quantity: Int) {
        if (gift.id == DEFAULT_GIFT_ID) {
            return
        }
        // The balance check is skipped when the wallet is frozen or either all-recipients flag is
        // set. Example: price 100, quantity 3 and gold 250 leave a shortfall of 50, which is
        // passed to QuickExchangeDialog.
        if (!walletEngine.isFrozen && !user.isAllOnMic && !user.isAllInRoom) {
            //判断余额
            if (gift.currencyType == CurrencyType.GOLD) {
                val insufficientBalance = gift.price * quantity - walletEngine.getGoldBalance()
                if (insufficientBalance > 0) {
                    QuickExchangeDialog(activity, insufficientBalance).show(activity)
                    return
                }
            }
            if (gift.currencyType == CurrencyType.DIAMOND) {
                val insufficientBalance = gift.price * quantity - walletEngine.getDiamondBalance()
                if (insufficientBalance > 0) {
                    QuickRechargeDialog(activity, insufficientBalance).show(activity)
                    return
                }
            }
        }
        // Only the ROOM and CHAT scenes send. Any other scene ends here without effect.
        when (scene) {
            TrackCommonScene.ROOM -> sendGiftInRoom(user, gift, quantity)
            TrackCommonScene.CHAT -> sendGiftInChat(user, gift, quantity)
            else -> {}
        }
    }

    /**
     * Chat sends are delegated to the caller with the flag false and the current dialog.
     */
    private fun sendGiftInChat(user: BottomUserModel, gift: GiftModel, quantity: Int) {
        onSend?.invoke(dialog, user.userId, gift, quantity, false)
    }

    /**
     * The send button stays disabled until onFinally runs, which blocks repeated requests while
     * one is pending. On success the panel closes before onSendSuccess is called.
     */
    private fun sendGiftInRoom(user: BottomUserModel, gift: GiftModel, quantity: Int) {
        binding.layoutSend.tvSend.isEnabled = false
        Request<SendGiftInRoomRespModel>(activity)
            .onSuccess {
                dialog?.dismissAllowingStateLossSafely()
                onSendSuccess?.invoke(user.userId, gift, quantity)
            }
            .onFailureWithIntercept { code, msg ->
                when (code) {
                    301184 -> {
                        toast(activity.getString(R.string.majlis_gift_not_reach_member_level, gift.memberLevelLimit.toString()))
                        true
                    }
                    301185 -> {
                        toast(activity.getString(R.string.majlis_gift_not_reach_vip_level, gift.vipLevelLimit.toString()))
                        true
                    }
                    else -> {
                        onSendGiftFail(activity, code, msg) {
                            dialog?.dismissAllowingStateLossSafely()
                        }
                    }
                }
            }
            .onFinally {
                binding.layoutSend.tvSend.isEnabled = true
            }
            .send({
                giftEngine.sendGiftInRoom(
                    sendToUserId = user.userId,
                    giftConfigId = gift.id,
                    count = quantity,
                )
            })
    }

    /**
     * Set by showDialog and read later by the page controller's callback and by updateDialog.
     */
    private var needShowGuide = false

    /**
     * Skipped when there are no classic gifts. The guide is posted to mainHandler to run after the
     * current work, and any exception it throws is caught and logged so the panel keeps working.
     */
    private fun showGuide(view: View) {
        if (classicGifts.isEmpty()) {
            return
        }
        mainHandler.post {
            try {
                val viewUserBg = binding.layoutUser.viewUserBg
                val viewSendBg = binding.layoutSend.viewSendBg
                GiftGuideHandler.handleGuide(activity, view, viewUserBg, viewSendBg)
            } catch (e: Exception) {
                s.d(byteArrayOf(), "").logE(e)
            }
        }
    }

    /**
     * Member values are refreshed only when a room engine exists. Otherwise they keep their
     * earlier values, starting at 0 and false.
     */
    private fun updateLevel() {
        vipLevel = getCurrentVipLevel()
        val roomEngine = MajlisCoreEngine.roomEngine
        if (roomEngine != null) {
            memberLevel = roomEngine.childUserEngine.userInfo.getMemberLevel()
            isMember = roomEngine.childRoleEngine.isRoomMember
        }
    }

    /**
     * Builds the pages and then switches to the one holding the selection, leaving the default
     * page for classic gifts. The member page is index 1 in ROOM, and the vip page is 2 in ROOM or
     * 1 elsewhere. Example: a vip selection in CHAT switches to page 1.
     */
    @MainThread
    private fun updateView(
        classicGiftList: List<GiftModel>,
        memberGiftList: List<GiftModel>,
        vipGiftList: List<GiftModel>
    ) {
        pageController.initPages(classicGiftList, memberGiftList, vipGiftList)
        if (classicGiftList.any { it.id == selectedGiftId }) {
            return
        }
        if (scene == TrackCommonScene.ROOM) {
            if (memberGiftList.any { it.id == selectedGiftId }) {
                pageController.changePage(1)
                return
            }
        }
        if (vipGiftList.any { it.id == selectedGiftId }) {
            pageController.changePage(if (scene == TrackCommonScene.ROOM) 2 else 1)
        }
    }

    /**
     * Tears down only the components that were created. Exceptions during teardown are caught and
     * dropped.
     */
    fun destroy() {
        try {
            if (::pageController.isInitialized) {
                pageController.destroy()
            }
            if (weeklyGiftEngineDelegate.isInitialized()) {
                weeklyGiftEngine.destroy()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns early outside SDK pages or while a dialog is already showing. The guide is marked as
     * shown on the first open even if it is never displayed, for example outside ROOM.
     * needShowGuide also requires that no specific gift was requested. Quantity -1 is the default
     * handed to the quantity handler.
     */
    @MainThread
    fun showDialog(user: BottomUserModel? = null, defaultGiftId: Long = DEFAULT_GIFT_ID, quantity: Int = -1) {
        if (!MajlisCore.isInSDKPage) {
            return
        }
        if (dialog?.isShowing() == true) {
            return
        }
        var isShowedGuide = GiftGuideHandler.hasShownGuide()
        if (!isShowedGuide) {
            GiftGuideHandler.setGuideShown()
        }
        needShowGuide = scene == TrackCommonScene.ROOM && defaultGiftId == DEFAULT_GIFT_ID && !isShowedGuide
        if (::binding.isInitialized) {
            updateDialog(user, defaultGiftId, quantity)
        } else {
            initDialog(user, defaultGiftId, quantity)
        }
        updateBackpackEntryRedPointStatus()
        initWalletData()
        // Each show creates a new dialog around the same binding.root at full screen height, and
        // dismissing it runs onDialogDismiss.
        dialog = BottomContainerDialog(binding.root, ScreenUtils.getScreenHeight()).apply {
            setDismissListener {
                onDialogDismiss()
            }
            show(this@SendGiftDialogManager.activity.supportFragmentManager)
        }
    }

    private fun initData(defaultGiftId: Long) {
        selectedGiftId = defaultGiftId
    }

    /**
     * Everything waits for gift data, so a failed request leaves the user and selection unchanged.
     * The selection is the first gift when the guide is due, the previous selection when no gift
     * is requested, the requested gift if it exists, and otherwise the first gift with the
     * quantity reset.
     */
    private fun updateDialog(user: BottomUserModel?, defaultGiftId: Long, quantity: Int) {
        checkGiftsElseRequest {
            userHandler.setUser(user)
            if (needShowGuide) {
                selectedGiftId = getFirstGiftId()
                pageController.update(selectedGiftId)
                quantityHandler.updateQuantity(quantity)
            } else {
                if (defaultGiftId == DEFAULT_GIFT_ID) {
                    pageController.update(selectedGiftId)
                    quantityHandler.updateQuantity(quantity)
                } else {
                    if (isGiftExists(defaultGiftId)) {
                        selectedGiftId = defaultGiftId
                        pageController.update(selectedGiftId)
                        quantityHandler.updateQuantity(quantity)
                    } else {
                        selectedGiftId = getFirstGiftId()
                        pageController.update(selectedGiftId)
                        quantityHandler.initQuantity()
                    }
                }
            }
            // Only changed levels cause a redraw. Example: a vip level moving from 3 to 4 in ROOM
            // calls notifyDataChanged(2). Membership or member-level changes refresh page 1.
            val vipLevel = getCurrentVipLevel()
            if (vipLevel != this.vipLevel) {
                this.vipLevel = vipLevel
                pageController.notifyDataChanged(if (scene == TrackCommonScene.ROOM) 2 else 1)
            }
            if (scene == TrackCommonScene.ROOM) {
                val isRoomMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember ?: false
                if (isRoomMember != isMember) {
                    isMember = isRoomMember
                    pageController.notifyDataChanged(1)
                }
                val memberLevel = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.getMemberLevel() ?: 0
                if (memberLevel != this.memberLevel) {
                    this.memberLevel = memberLevel
                    pageController.notifyDataChanged(1)
                }
            }
        }
    }

    /**
     * Shows the backpack red dot only when the result is true. False or null hides it. Called on
     * every show and when returning from the backpack.
     */
    fun updateBackpackEntryRedPointStatus() {
        request(activity, {
            giftEngine.requestBackpackRedPointStatus()
        }, {
            if (it == true) {
                binding.ivBackpackRedPoint.visible()
            } else {
                binding.ivBackpackRedPoint.gone()
            }
        })
    }

    companion object {
        /**
         * Id 0 means no gift was requested. getFirstGiftId also returns it when every list is
         * empty, and sendGift refuses it.
         */
        const val DEFAULT_GIFT_ID = 0L
    }
}
