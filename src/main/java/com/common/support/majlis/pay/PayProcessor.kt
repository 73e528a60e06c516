/*
 * Wraps a Google billing client behind IPayProcessor, turning its purchase events into numeric
 * result codes that are handed to callbacks and report functions supplied by the caller. In pay,
 * each event from the buy flow is mapped to a code, reported as an error or a success, and then
 * passed to the callback. In handleHistoryPurchases, leftover purchases are replayed through a
 * flow that is collected only while a flag shared through PayGeneralProcessor is false.
 * queryGoodsShowPrice fills in display prices for goods of this pay type, and destroy releases the
 * one client that every method uses.
 */
package com.common.support.majlis.pay

import android.app.Activity

import com.common.support.googlepay.GoogleBillingClient
import com.common.support.googlepay.PaymentEvent
import com.common.support.googlepay.PaymentEventId
import com.common.support.googlepay.PaymentFailedReason
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.engine.trade.proxy.IPayProcessor
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.CoroutineScope

/**
 * @Pay :支付处理类
 */
class PayProcessor(
    private val userId: Long,
    private val payAliveScopeWithHandler: CoroutineScope
) : IPayProcessor {

    /**
     * The client gets the application from MajlisPaySDK, a second argument made of text from s.d
     * followed by userId, and the caller's scope.
     */
    private val googleBilling = GoogleBillingClient(
        MajlisPaySDK.application, s.d(byteArrayOf(), "") + userId, payAliveScopeWithHandler
    )

    /**
     * 通过订单token进行二次消费
     * @param orderToken 订单token
     * @return 消费结果
     */
    override suspend fun consumedGoods(
        orderToken: String,
        beforeConsume: suspend () -> Unit,
        onFailure: suspend () -> Unit,
        onSuccess: suspend () -> Unit
    ): Boolean {
        // beforeConsume always runs first, then exactly one of onSuccess or onFailure runs; the
        // method returns true only when consumption ends in SUCCEEDED.
        beforeConsume.invoke()
        return googleBilling.consumePurchase(orderToken).let {
            val isConsume = it == PaymentEventId.SUCCEEDED
            if (isConsume) onSuccess.invoke() else onFailure.invoke()
            isConsume
        }
    }

    /**
     * 失败或者已经拥有商品查询历史订单数据
     * @param successCallback 成功对商品的处理
     * @param failCallback 失败对商品的处理
     */
    override suspend fun handleHistoryPurchases(
        successCallback: suspend (Int, String, PayResultModel) -> Unit,
        failCallback: suspend () -> Unit,
        reportPayError: (String, String) -> Unit,
        reportPaySuccess: (String, String) -> Unit
    ) {
        // This runs on every call, even when the flag below stops this call from collecting
        // results.
        googleBilling.processHistoryPurchases()
        // The flag is set before collect starts, so only the first call that finds it false
        // collects the history flow.
        if(PayGeneralProcessor.historyPurchasesProcessFlowFlag) {
            return
        }
        PayGeneralProcessor.historyPurchasesProcessFlowFlag = true

        googleBilling.historyPurchasesProcessFlow().collect{
            val extraInfo = it.paymentInfo.extraInfo
            // Only PREPARE_CONSUME_OR_ACK (100021) and SUCCEEDED (100000) take the success branch;
            // every other event id becomes 100011.
            val code =  when (it.id) {
                PaymentEventId.PREPARE_CONSUME_OR_ACK ->  100021
                PaymentEventId.SUCCEEDED -> 100000
                else -> 100011
            }
            //补单失败事件上报
            if(code == 100011) {
                reportPayError.invoke(extraInfo, getReasonAndMessageStr(it))
                failCallback.invoke()
            }else{
                // On success the report text combines the event id with the purchase token.
                val purchaseToken = it.paymentInfo.purchaseToken
                reportPaySuccess.invoke(
                    extraInfo,
                    s.d(byteArrayOf(), "") + it.id + s.d(byteArrayOf(), "") + purchaseToken
                )

                val payResultModel = PayResultModel(
                    purchaseToken = purchaseToken,
                    price = it.paymentInfo.price,
                    productId = it.paymentInfo.productId
                )
                successCallback.invoke(
                    code, extraInfo,
                    payResultModel
                )
            }


        }
    }

    /**
     * 支付动作
     * @param productId 商品ID
     * @param callback 回调消息处理
     */
    override suspend fun pay(
        activity: Activity,
        productId: String,
        paymentToken: String,
        consumedGoodsCallback: (suspend (token: String) -> Boolean),
        callback: (Int, String, PayResultModel) -> Unit,
        reportPayError: (Int, String) -> Unit,
        reportPaySuccess: (Int, String) -> Unit
    ) {
        // Every emitted event calls callback, including intermediate ones such as
        // LAUNCH_BILLING_OK, which yields 100020.
        googleBilling.buy(activity, productId, paymentToken).collect {
            val purchaseToken = it.paymentInfo.purchaseToken
            val price = it.paymentInfo.price
            val code =  when (it.id) {
                PaymentEventId.CANCELED -> 100012
                PaymentEventId.FAILED -> {
                    when(it.failedReason) {
                        PaymentFailedReason.ITEM_ALREADY_OWNED -> {
                            // A purchase that is already owned is consumed again. For example, if
                            // consumption succeeds, the code is 100000 and the event then goes
                            // through the token and price check below.
                            if(consumedGoodsCallback.invoke(purchaseToken)) {
                                100000
                            }else{
                                100011
                            }
                        }
                        PaymentFailedReason.CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED -> 100022
                        else -> 100011

                    }
                }
                PaymentEventId.SUCCEEDED -> 100000
                PaymentEventId.LAUNCH_BILLING_OK -> 100020
                PaymentEventId.PREPARE_CONSUME_OR_ACK ->  100021

                else -> 100001
            }
            // resultCode defaults to 100011, so both 100001 and a success that lacks a token or
            // price end up reported as 100011 errors.
            var resultCode = 100011
            var msg = ""
            // For example, an unmatched event id gives 100001, keeps resultCode at 100011, and
            // sends the reason text to reportPayError.
            if(code == 100011 || code == 100001) {
                msg = s.d(byteArrayOf(), "") + getReasonAndMessageStr(it)
            }else if(code == 100022){
                msg = s.d(byteArrayOf(), "") + getReasonAndMessageStr(it)
                resultCode = code
            }else if(code == 100012){
                msg = s.d(byteArrayOf(), "") + getReasonAndMessageStr(it)
                resultCode = code
            }else if(code == 100000 && (purchaseToken.isEmpty() || price.isEmpty())) {
                //成功但缺少token或价格时按失败处理
                msg = s.d(byteArrayOf(), "") + purchaseToken + s.d(byteArrayOf(), "") + price + s.d(byteArrayOf(), "")
            }else{
                // The codes 100000, 100020 and 100021 pass through unchanged and go to
                // reportPaySuccess along with the purchase token.
                resultCode = code
            }
            //上报成功或失败事件
            if(resultCode == 100011 || resultCode == 100012 || resultCode == 100022) {
                // Only 100011, 100012 and 100022 are reported as errors.
                reportPayError.invoke(resultCode, msg)
            }else{
                reportPaySuccess.invoke(resultCode, purchaseToken)
            }
            // The callback gets the billing message, not msg, together with whatever token and
            // price the event carried.
            callback(
                resultCode, it.message,
                PayResultModel(
                    purchaseToken = purchaseToken,
                    price = price,
                    productId = it.paymentInfo.productId
                )
            )
        }
    }

    /**
     * 查询商品展示价格
     * @param goodsListResp 商品品类型的商品
     */
    override suspend fun queryGoodsShowPrice(
        goodsListResp: Response<TradeGoodsListModel>,
        activity: Activity
    ) {
        // If the response has no data or no goods list, the method returns without changing
        // anything.
        val localData = goodsListResp.data ?: return
        val list = localData.goodsList ?: return
        val toList =
            list.filter(fun(tradeGoodsModel: TradeGoodsModel): Boolean {
                // Only goods whose payType is GOOGLE are priced; all others keep their current
                // show price.
                return tradeGoodsModel.payType == payType()
            })
        val map: List<String> = toList.map(fun(tradeGoodsModel: TradeGoodsModel): String {
            return tradeGoodsModel.thirdId
        })

        // The thirdId values of the filtered goods are used as the product ids in a single query.
        val priceInfoList = googleBilling.queryOneTimeSimpleProductDetails(map)
        toList.forEach { model ->
            val priceInfo = priceInfoList?.firstOrNull { it.id == model.thirdId } ?: return@forEach
            // If the query result is null or a model has no matching id, that model is left
            // unchanged; a match without oneTimePriceInfo sets the show price to an empty string.
            model.setShowPrice(if (priceInfo.oneTimePriceInfo != null) {
                customFormattedPrice(
                    priceInfo.oneTimePriceInfo!!.priceCurrencyCode,
                    priceInfo.oneTimePriceInfo!!.priceAmountMicros
                )
            } else {
                ""
            })
        }
    }

    /**
     * Joins the event id, failed reason and message, each one preceded by text from s.d; both the
     * error reports and msg in pay use it.
     */
    fun getReasonAndMessageStr(payResultModel: PaymentEvent): String{
        return s.d(byteArrayOf(), "") + payResultModel.id +
                s.d(byteArrayOf(), "") + payResultModel.failedReason +
                s.d(byteArrayOf(), "") + payResultModel.message
    }

    override fun payType() = PayType.GOOGLE

    /**
     * Both handleHistoryPurchases and pay rely on this client, so none of the other methods should
     * be called after destroy.
     */
    override fun destroy() = googleBilling.destroy()
}
