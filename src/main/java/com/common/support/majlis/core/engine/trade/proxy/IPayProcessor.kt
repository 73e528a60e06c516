package com.common.support.majlis.core.engine.trade.proxy

import android.app.Activity

import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsListModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PayType

/**
 * A payment channel (com.common.support.majlis.pay.PayProcessor: Google Play). Result codes:
 * 100000 paid, 100011 failed, 100012 cancelled, 100020 sheet shown, 100021 consuming, 100022 paid
 * but not consumed.
 */
interface IPayProcessor {

    /** Consumes the purchase [orderToken] again; true if consumed. */
    suspend fun consumedGoods(
        orderToken: String,
        beforeConsume: suspend () -> Unit,
        onFailure: suspend () -> Unit,
        onSuccess: suspend () -> Unit
    ): Boolean

    /** Finishes purchases left paid but unconfirmed; each comes back through [successCallback]. */
    suspend fun handleHistoryPurchases(
        successCallback: suspend (Int, String, PayResultModel) -> Unit,
        failCallback: suspend () -> Unit,
        reportPayError: (String, String) -> Unit,
        reportPaySuccess: (String, String) -> Unit
    )

    /** Buys [productId] for the order [paymentToken]; each step comes back through [callback]. */
    suspend fun pay(
        activity: Activity,
        productId: String,
        paymentToken: String,
        consumedGoodsCallback: (suspend (token: String) -> Boolean),
        callback: (Int, String, PayResultModel) -> Unit,
        reportPayError: (Int, String) -> Unit,
        reportPaySuccess: (Int, String) -> Unit
    )

    /** Sets the channel's own display price on the goods of [goodsListResp] it sells. */
    suspend fun queryGoodsShowPrice(goodsListResp: Response<TradeGoodsListModel>, activity: Activity)

    fun payType(): PayType

    fun destroy()
}
