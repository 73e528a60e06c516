/*
 * Drives store purchases, store and bag listings, wearing or removing goods, and red-point checks.
 * Each request method runs an engine call through Request on viewModelScope and reports the
 * outcome by emitting on a matching SharedFlow. Purchase, list and wear results carry the goods
 * type or id plus an outcome, and on the paths that use a code the success path puts 100000 where
 * a failure puts its own code. Red-point requests emit only on success. Some purchase failures
 * call requestStoreList for the same type, so a store-list emission can follow a purchase
 * emission.
 */
package com.common.support.majlis.ui.store.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.utils.toastRes

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StoreViewModel(lifecycle: Lifecycle) : BaseViewModel() {

    companion object {
        val factory = viewModelFactory {
            initializer {
                // requireNotNull throws IllegalArgumentException when the creation extras lack a
                // saved-state registry owner; otherwise that owner's lifecycle is passed to the
                // constructor.
                StoreViewModel(lifecycle = requireNotNull(this[SAVED_STATE_REGISTRY_OWNER_KEY]) { s.d(byteArrayOf(), "") }.lifecycle)
            }
        }
    }

    /**
     * Each engine is looked up from MajlisCoreEngine.userEngine on first access and then reused.
     */
    private val storeEngine by lazy { MajlisCoreEngine.userEngine.childStoreEngine }
    private val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    internal val bagEngine by lazy { MajlisCoreEngine.userEngine.childBagEngine }
    private val userEngine by lazy { MajlisCoreEngine.userEngine }

    /**
     * Every flow here is a MutableSharedFlow with no replay and no buffer, so a value emitted
     * while nothing is collecting is dropped, and a late collector does not receive earlier
     * results.
     */
    internal val _requestPurchase = MutableSharedFlow<Triple<Long, StoreGoodsType, Int>>()
    val requestPurchase = _requestPurchase.asSharedFlow()

    /**
     * 请求商城列表
     */
    internal val _requestStoreList = MutableSharedFlow<Triple<StoreGoodsType, List<StoreGoodsModel>, Int>>()
    val requestStoreList = _requestStoreList.asSharedFlow()

    /**
     * 请求背包列表
     */
    internal val _requestBagList = MutableSharedFlow<Triple<StoreGoodsType, List<BagGoodsModel>, Int>>()
    val requestBagList = _requestBagList.asSharedFlow()

    /**
     * The Boolean is true when the wear request succeeded and false when it failed; the Long is
     * the goods id from the request.
     */
    internal val _requestUseWear = MutableSharedFlow<Triple<StoreGoodsType, Boolean, Long>>()
    val requestUseWear = _requestUseWear.asSharedFlow()

    /**
     * 请求背包红点
     */
    internal val _requestBag = MutableSharedFlow<Boolean>()
    val requestBag = _requestBag.asSharedFlow()

    /**
     * 请求背包tab
     */
    internal val _requestBagTab = MutableSharedFlow<List<Boolean>>()
    val requestBagTab = _requestBagTab.asSharedFlow()

    /**
     * 获取用户信息
     */
    val basicInfo: UserInfoBasicModel?
        get() = userEngine.myBasicInfo

    /**
     * 钻石余额
     */
    val diamondBalance: Long
        get() = walletEngine.diamondBalance

    /**
     * 金币余额
     */
    val goldBalance: Long
        get() = walletEngine.goldBalance

    /**
     * 购买商品
     */
    fun requestPurchase(id: Long, price: Long, type: StoreGoodsType) {
        // The purchase itself returns no data, so success is detected with onSuccessWithDataNull.
        Request<Unit>(viewModelScope)
            .onSuccessWithDataNull {
                viewModelScope.launch {
                    // The balance update is called before the success emission within the same
                    // coroutine.
                    walletEngine.updateAllBalance()
                    _requestPurchase.emit(Triple(id, type, 100000))
                }
            }
            .onFailureWithIntercept { code: Int, _: String ->
                viewModelScope.launch { _requestPurchase.emit(Triple(id, type, code)) }
                // The lambda returns true for the four listed codes and false for any other code;
                // each failure emits its code first, whichever branch follows.
                when (code) {
                    310008 -> true
                    310044 -> {
                        toastRes(R.string.majlis_store_purchase_toast_fail)
                        true
                    }

                    310045 -> {
                        // For this code and the next, the store list for the same type is
                        // requested again before the toast, so collectors of requestStoreList get
                        // a fresh list.
                        requestStoreList(type)
                        toastRes(R.string.majlis_store_purchase_toast_offline)
                        true
                    }

                    310046 -> {
                        requestStoreList(type)
                        toastRes(R.string.majlis_store_purchase_toast_offline_price_change)
                        true
                    }

                    else -> false
                }
            }
            .send { storeEngine.requestPurchase(id, price, type) }
    }

    /**
     * 请求商城列表
     */
    fun requestStoreList(type: StoreGoodsType) {
        Request<List<StoreGoodsModel>>(viewModelScope)
            .onSuccess { data: List<StoreGoodsModel> ->
                viewModelScope.launch { _requestStoreList.emit(Triple(type, data, 100000)) }
            }
            .onFailure { code: Int, _: String ->
                viewModelScope.launch { _requestStoreList.emit(Triple(type, emptyList(), code)) }
            }
            .send { storeEngine.getStoreList(type) }
    }

    /**
     * 请求背包列表
     */
    fun requestBagList(type: StoreGoodsType, userId: Long = userEngine.myUserId) {
        Request<List<BagGoodsModel>>(viewModelScope)
            .onSuccess { data: List<BagGoodsModel> ->
                viewModelScope.launch { _requestBagList.emit(Triple(type, data, 100000)) }
            }
            .onFailure { code: Int, _: String ->
                viewModelScope.launch { _requestBagList.emit(Triple(type, emptyList(), code)) }
            }
            .send {
                // Only the fallback branch passes userId, so the userId argument affects only
                // types other than FRAME, BUBBLE and PROFILE.
                when (type) {
                    StoreGoodsType.FRAME -> bagEngine.getAvatarFramePackList()
                    StoreGoodsType.BUBBLE -> bagEngine.getBubblePackList()
                    StoreGoodsType.PROFILE -> bagEngine.getProfilePackPackList()
                    else -> bagEngine.getBackgroundPackList(userId)
                }
            }
    }

    /**
     * 请求佩戴/卸载商品
     */
    fun requestUserWear(id: Long, goodsType: StoreGoodsType, isUse: Boolean, model: BagGoodsModel? = null, userId: Long = userEngine.myUserId, isDefaultBgUse: Boolean = false) {
        Request<Boolean>(viewModelScope)
            .onSuccess { useResult: Boolean ->
                viewModelScope.launch {
                    // The use-success toast is shown when useResult is true or isDefaultBgUse is
                    // true; only when both are false is the cancel-success toast shown. For
                    // example, useResult false with isDefaultBgUse true still gives the
                    // use-success toast.
                    toastRes(
                        when (if (useResult) true else isDefaultBgUse) {
                            true -> R.string.majlis_store_purchase_toast_use_success
                            false -> R.string.majlis_store_purchase_toast_cancel_use_success
                        }
                    )
                    // Success always emits true with the requested id, whatever useResult was.
                    _requestUseWear.emit(Triple(goodsType, true, id))
                }
            }
            .onFailureWithIntercept { code: Int, _: String ->
                viewModelScope.launch { _requestUseWear.emit(Triple(goodsType, false, id)) }
                // Only 310033 returns true after its toast; any other code returns false, after
                // the failure emission has already been launched.
                when (code) {
                    310033 -> {
                        toastRes(R.string.majlis_store_purchase_toast_wear_prop_error)
                        true
                    }

                    else -> false
                }
            }
            .send { storeEngine.requestUserWear(id, userId, goodsType, isUse, model) }
    }

    /**
     * 请求背包红点
     */
    fun requestBagRedPoint() {
        // No failure handler is attached, so a failed request emits nothing on requestBag, and the
        // same holds for requestBagTabRedPoint below.
        Request<Boolean>(viewModelScope)
            .onSuccess { data: Boolean ->
                viewModelScope.launch { _requestBag.emit(data) }
            }
            .send { storeEngine.requestBagRedPoint() }
    }

    /**
     * 请求背包tab
     */
    fun requestBagTabRedPoint() {
        Request<List<Boolean>>(viewModelScope)
            .onSuccess { data: List<Boolean> ->
                viewModelScope.launch { _requestBagTab.emit(data) }
            }
            .send { storeEngine.requestBagTabRedPoint() }
    }
}
