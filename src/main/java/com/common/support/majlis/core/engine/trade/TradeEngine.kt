package com.common.support.majlis.core.engine.trade

import android.app.Activity

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.pay.PayStorage
import com.common.support.majlis.db.pay.entity.DBPayEntity

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Buying diamonds with real money from [situation]: the goods on sale with the channel's prices,
 * an order from the server, the payment through the channel (PayGeneralProcessor's IPayProcessor),
 * and the server's confirmation, which credits the diamonds. Open orders are kept in the user's
 * PayStorage until the server confirms them.
 */
class TradeEngine internal constructor(private val situation: PaySituationType) {

    /** The payments this engine started; [destroy] stops them. */
    private val payJobs = CopyOnWriteArrayList<Job>()

    fun rechargeAmountsWithThirdPriceFlow(activity: Activity): Flow<Response<TradeGoodsListModel>> = flow {
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.getTradeGoodsList(HttpApiWebExtraProto.GetTradeGoodsListReq.getDefaultInstance())!!
        }
        val response = Response.createFrom(resp, resp.data?.let { TradeGoodsListModel(it) })
        val processor = PayGeneralProcessor.payProcessor
        if (response.isSuccess && processor != null) {
            try {
                processor.queryGoodsShowPrice(response, activity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logE(logTag, { "" }, e)
            }
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /** Asks the server for an order; answers the order's pay type (for tracking) and its number. */
    suspend fun createTradeOrder(payType: PayType, goodsId: Long, thirdId: String): Response<Pair<Int, String>> {
        PayGeneralProcessor.thirdId = thirdId
        val req = HttpApiWebExtraProto.CreateTradeOrderReq.newBuilder()
            .setPayType(payType.value).setGoodsId(goodsId).setThirdId(thirdId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.createTradeOrder(req)!! }
        val order = resp.data?.let { it.payType to it.orderNo }
        val response = Response.createFrom(resp, order)
        if (response.isSuccess && !order?.second.isNullOrEmpty()) {
            withPayStorage {
                it.insert(
                    DBPayEntity(
                        timestamp = System.currentTimeMillis(), payType = payType.value, thirdId = thirdId,
                        orderNum = order!!.second, token = "", price = "", huaweiSite = 0, country = "", payIp = "",
                        deviceId = MajlisConfig.deviceId, isConsumed = false, historyProcessCount = 0,
                        googleOrderId = "", extraInfo = ""
                    )
                )
            }
        }
        return response
    }

    /**
     * Pays the order [orderId] for the goods [goodsInfo] (the channel's product id) through the
     * channel [payType]; each step comes to [callback] on the main thread.
     */
    fun pay(context: Activity, payType: PayType, goodsInfo: String, orderId: String, callback: (Response<PayResultModel>) -> Unit) {
        payJobs += PayGeneralProcessor.getPayScope(situation).launch {
            val processor = PayGeneralProcessor.payProcessor?.takeIf { it.payType() == payType }
            if (processor == null) {
                withContext(Dispatchers.Main) { callback(Response.create(CODE_PAY_FAILED, "", null)) }
                return@launch
            }
            processor.pay(
                activity = context,
                productId = goodsInfo,
                paymentToken = orderId,
                consumedGoodsCallback = { token -> processor.consumedGoods(token, {}, {}, {}) },
                callback = { code, message, result ->
                    if (result.purchaseToken.isNotEmpty()) {
                        launch {
                            withPayStorage { storage ->
                                storage.query(orderId)?.let { storage.update(it.copy(token = result.purchaseToken, price = result.price)) }
                            }
                        }
                    }
                    launch(Dispatchers.Main) { callback(Response.create(code, message, result)) }
                },
                reportPayError = { code, message -> logD(logTag) { "$code $message" } },
                reportPaySuccess = { code, message -> logD(logTag) { "$code $message" } }
            )
        }
    }

    /** Tells the server the order [orderId] is paid; the server credits it and answers its trade code. */
    suspend fun confirmTradeOrder(payType: PayType, orderId: String, payResult: PayResultModel): Response<Int> {
        val req = HttpApiWebExtraProto.ValidateTradeOrderReq.newBuilder()
            .setPayType(payType.value).setOrderNo(orderId).setPurchaseToken(payResult.purchaseToken)
            .setPrice(payResult.price).setProductId(payResult.productId).setCountryCode(payResult.countryCode ?: "")
            .setPayIp(payResult.payIp ?: "").setPayDevice(payResult.payDevice).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.validateTradeOrder(req)!! }
        val response = Response.createFrom(resp, resp.data?.tradeCode)
        if (response.isSuccess) withPayStorage { it.delete(orderId) }
        return response
    }

    /** A new payment starts: the goods of the last one are forgotten. */
    fun resetSessionIdAndThirdId() {
        PayGeneralProcessor.thirdId = ""
    }

    fun destroy() {
        payJobs.forEach { it.cancel() }
        payJobs.clear()
    }

    private suspend fun withPayStorage(block: (PayStorage) -> Unit) = withContext(Dispatchers.IO) {
        try {
            if (MajlisDB.isInitialized) block(MajlisDB.createPayDao())
        } catch (e: Exception) {
            logE(logTag, { "" }, e)
        }
    }

    private companion object {
        val logTag: String = TradeEngine::class.java.simpleName

        /** The channel's "payment failed" code. */
        const val CODE_PAY_FAILED = 100011
    }
}
