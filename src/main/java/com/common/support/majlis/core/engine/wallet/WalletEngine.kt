/*
 * Keeps the user's diamond and gold balances in state flows that start at 0, are filled by balance
 * requests, exchanges and asset-change pushes, and are emptied by clear on sign-out. The other
 * requests (exchange ratio, balance records, frozen details, VIP rebate, banners) go over the IM
 * link's HTTP-style API and return the Response built from the answer; some of them also cache
 * what they got. Frozen-balance and kick pushes are exposed as flows for the caller to collect,
 * and the frozen-status flow writes the new state into UserEngine's profile.
 */
package com.common.support.majlis.core.engine.wallet

import com.common.support.majlis.core.data.notification.FrozenBalanceStatusModel
import com.common.support.majlis.core.data.notification.KickOutRoomModel
import com.common.support.majlis.core.data.notification.UserAssetsChangeModel
import com.common.support.majlis.core.data.request.BalanceChangeListModel
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.data.request.UserBalanceModel
import com.common.support.majlis.core.data.request.VipRebateInfoModel
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.engine.user.UserNotificationIds
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.runCatchingException

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The user's wallet: diamond and gold balances (kept up to date from the server's pushes while the
 * user is signed in), the exchange of diamonds for golds, balance records, the frozen state of the
 * balance, and the wallet's banners.
 */
class WalletEngine internal constructor(private val userEngine: UserEngine) {

    /**
     * Fire-and-forget balance refreshes run in this scope. The SupervisorJob keeps one failed
     * launch from cancelling the others, and the handler logs whatever they throw.
     */
    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> logE(logTag, { "" }, e) }
    )

    /**
     * These 0 start values are also what clear restores, so 0 means either nothing has been loaded
     * yet or the balance is empty.
     */
    private val diamondBalanceState = MutableStateFlow(0L)
    private val goldBalanceState = MutableStateFlow(0L)
    private val bannerState = MutableStateFlow<List<BannerModel>>(emptyList())

    /** The next page of the balance records of each mode (1 diamonds, 2 golds). */
    private val nextDetailPage = ConcurrentHashMap<Int, Int>()

    /**
     * The JvmName keeps this getter from clashing on the JVM with getDiamondBalance(); the same
     * holds for the gold and frozen properties.
     */
    @get:JvmName("diamondBalanceProperty")
    val diamondBalance: Long
        get() = diamondBalanceState.value

    fun getDiamondBalance(): Long = diamondBalance

    @get:JvmName("goldBalanceProperty")
    val goldBalance: Long
        get() = goldBalanceState.value

    fun getGoldBalance(): Long = goldBalance

    /** Golds for one diamond; known after [requestExchangeRatio]. */
    @Volatile
    var exchangeRatio: Long = 0L
        /**
         * Only a successful requestExchangeRatio writes this value, and clear resets it to 0.
         */
        private set

    /** The balance is frozen because a purchase was refunded: the user may not spend it. */
    @get:JvmName("isFrozenProperty")
    val isFrozen: Boolean
        get() = FrozenBalanceType.hasArrears(userEngine.myBasicInfo?.getFrozenBalanceStatus())

    fun isFrozen(): Boolean = isFrozen

    fun diamondBalanceFlow(): StateFlow<Long> = diamondBalanceState.asStateFlow()

    fun goldBalanceFlow(): StateFlow<Long> = goldBalanceState.asStateFlow()

    /**
     * The two requests launch independently, so they may finish in either order.
     */
    fun updateAllBalance() {
        updateDiamondBalance()
        updateGoldBalance()
    }

    fun updateDiamondBalance() {
        engineScope.launch { requestBalance(COIN_DIAMOND) }
    }

    fun updateGoldBalance() {
        engineScope.launch { requestBalance(COIN_GOLD) }
    }

    /**
     * A failed request, or one without data, leaves the stored balance unchanged. Every coin type
     * other than 1 writes the diamond state.
     */
    private suspend fun requestBalance(coinType: Int): Response<UserBalanceModel> {
        val req = HttpRoomProto.GetUserBalanceReq.newBuilder().setCoinType(coinType).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestUserBalance(req)!! }
        val model = resp.data?.let { UserBalanceModel(it) }
        val response = Response.createFrom(resp, model)
        if (response.isSuccess && model != null) {
            (if (coinType == COIN_GOLD) goldBalanceState else diamondBalanceState).value = model.balance
        }
        return response
    }

    /** While [scope] lives, a balance the server says has changed is fetched again. */
    internal fun followBalanceChanges(scope: CoroutineScope) {
        NotificationPublisher.subscribe(UserNotificationIds.ASSET_CHANGE) {
            LongLinkClientProto.NotifyUserAssetChange.parseFrom(it)
        }.map { UserAssetsChangeModel(it) }.onEach {
            // The requests run one after another in the collector, inside the caller's scope
            // rather than engineScope, so the next push waits until they finish; both run when the
            // model reports that both coins changed.
            if (it.isDiamondChange) requestBalance(COIN_DIAMOND)
            if (it.isGoldChange) requestBalance(COIN_GOLD)
        }.launchIn(scope)
    }

    /** Forgets the signed-out user's wallet. */
    internal fun clear() {
        // This does not stop the push collector started by followBalanceChanges, which lives as
        // long as its scope.
        diamondBalanceState.value = 0L
        goldBalanceState.value = 0L
        bannerState.value = emptyList()
        exchangeRatio = 0L
        nextDetailPage.clear()
    }

    suspend fun requestExchangeRatio(): Response<Long> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestExchangeRatio(HttpRoomProto.GetExchangeRatioReq.getDefaultInstance())!!
        }
        val response = Response.createFrom(resp, resp.data?.ratio)
        // A success that carries no ratio keeps the old value.
        if (response.isSuccess) response.data?.let { exchangeRatio = it }
        return response
    }

    /** Exchanges [sum] diamonds at [ratio]; answers the diamond and gold balances after it. */
    suspend fun requestExchange(sum: Long, category: ExchangeCategoryType, ratio: Long): Response<Pair<Long, Long>> {
        // The category is sent as its enum position, so reordering ExchangeCategoryType changes
        // what the server receives.
        val req = HttpRoomProto.ExchangeReq.newBuilder().setSum(sum).setCategory(category.ordinal).setRatio(ratio).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestExchange(req)!! }
        // The answer carries both balances after the exchange, so the states are set from it
        // without another balance request.
        val balances = resp.data?.let { it.diamond to it.gold }
        val response = Response.createFrom(resp, balances)
        if (response.isSuccess && balances != null) {
            diamondBalanceState.value = balances.first
            goldBalanceState.value = balances.second
        }
        return response
    }

    /** The first page of the balance records of [mode] (1 diamonds, 2 golds), newest first. */
    suspend fun refreshBalanceDetail(mode: Int): Response<BalanceChangeListModel> = requestBalanceDetail(mode, 1)

    /**
     * Each mode keeps its own next page, which starts at 1 when none is recorded. For example, a
     * successful refresh of mode 1 sets the next page to 2; loadNext then asks for page 2 and, on
     * success, moves it to 3.
     */
    suspend fun loadNextPageBalanceDetail(mode: Int): Response<BalanceChangeListModel> =
        requestBalanceDetail(mode, nextDetailPage[mode] ?: 1)

    private suspend fun requestBalanceDetail(mode: Int, page: Int): Response<BalanceChangeListModel> {
        val req = HttpRoomProto.GetBalanceHistoryReq.newBuilder().setMode(mode).setPage(page).setPageSize(PAGE_SIZE).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestBalanceHistory(req)!! }
        val response = Response.createFrom(resp, resp.data?.let { BalanceChangeListModel(it) })
        // Only a successful request advances the page, so a failed one is retried on the same
        // page. A success counts even when it carries no data.
        if (response.isSuccess) nextDetailPage[mode] = page + 1
        return response
    }

    /**
     * Neither this request nor the VIP rebate request stores anything: the result goes straight to
     * the caller.
     */
    suspend fun requestFrozenBalanceDetail(): Response<FrozenBalanceDetailModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestUserDebtInfo(HttpRoomProto.GetUserDebtInfoReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { FrozenBalanceDetailModel(it) })
    }

    suspend fun requestVipRebateInfo(): Response<VipRebateInfoModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestVipRebateInfo(HttpRoomProto.GetRoyalInfoReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { VipRebateInfoModel(it) })
    }

    /** The user was put out of the room because the balance was frozen for a refund. */
    fun frozenBalanceFlow(): Flow<KickOutRoomModel> =
        NotificationPublisher.subscribe(UserNotificationIds.FROZEN_BALANCE_KICK) {
            // Only kicks that the model marks as caused by a refund-frozen balance reach the
            // collector.
            LongLinkClientProto.NotifyRoomUserKick.parseFrom(it)
        }.map { KickOutRoomModel(it) }.filter { it.isFrozenBalanceByRefund }

    /** The frozen state of the user's balance, as the server changes it. */
    fun myFrozenBalanceStatusFlow(): Flow<FrozenBalanceType?> =
        NotificationPublisher.subscribe(UserNotificationIds.FROZEN_STATUS_CHANGE) {
            // Pushes about other users are dropped. The profile is written before the value is
            // emitted, so isFrozen already gives the new state when the collector sees it.
            LongLinkClientProto.NotifyUserStatusChange.parseFrom(it)
        }.map { FrozenBalanceStatusModel(it) }
            .filter { it.userId == userEngine.myUserId }
            .map { status ->
                userEngine.myBasicInfo?.updateUserFrozenBalanceStatus(status.type)
                status.type
            }

    suspend fun requestBanner(): Response<List<BannerModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.getUserBannerList(HttpRoomProto.GetUserBannerListReq.getDefaultInstance())!!
        }
        // A success without a list empties the cache, because orEmpty turns null into an empty
        // list.
        val banners = resp.data?.bannerListList?.map { BannerModel(it) }
        val response = Response.createFrom(resp, banners)
        if (response.isSuccess) setBannerData(banners.orEmpty())
        return response
    }

    suspend fun requestClickBanner(bannerId: Int?): Response<Unit> {
        // A null id is sent as 0.
        val req = HttpRoomProto.UserClickBannerReq.newBuilder().setBannerId(bannerId ?: 0).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.userClickBanner(req)!! }
        // The data is Unit whatever the answer, so the caller has to check isSuccess.
        return Response.createFrom(resp, Unit)
    }

    fun bannerData(): List<BannerModel> = bannerState.value

    fun setBannerData(list: List<BannerModel>) {
        bannerState.value = list
    }

    /**
     * As a state flow, it replays the current list to each new collector and emits again after
     * requestBanner, setBannerData or clear changes it.
     */
    fun bannerFlow(): Flow<List<BannerModel>> = bannerState.asStateFlow()

    private companion object {
        val logTag: String = WalletEngine::class.java.simpleName

        /** GetUserBalanceReq.coinType, as NotifyUserAssetChange numbers coins. */
        const val COIN_GOLD = 1
        const val COIN_DIAMOND = 2

        const val PAGE_SIZE = 20
    }
}
