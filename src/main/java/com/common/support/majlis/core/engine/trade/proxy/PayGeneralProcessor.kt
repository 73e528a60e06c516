package com.common.support.majlis.core.engine.trade.proxy

import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * What the payments of the session share: the payment channel (set by MajlisPaySDK.connect), one
 * coroutine scope for each place a payment starts, and the goods being paid for.
 */
object PayGeneralProcessor {

    /** The history purchases are being followed already. */
    @Volatile
    var historyPurchasesProcessFlowFlag: Boolean = false

    /** The third-party id of the goods being paid for ("" when none). */
    @Volatile
    var thirdId: String = ""

    @Volatile
    internal var payProcessor: IPayProcessor? = null
        private set

    private val payScopes = ConcurrentHashMap<PaySituationType, CoroutineScope>()

    /** The scope of the payments started from [situation]; a new one once the last was cancelled. */
    fun getPayScope(situation: PaySituationType): CoroutineScope =
        payScopes.compute(situation) { _, scope ->
            scope?.takeIf { it.isActive } ?: CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }!!

    fun initPayServiceProvider(processor: IPayProcessor) {
        payProcessor = processor
    }

    fun getStaticPayType(): PayType = payProcessor?.payType() ?: PayType.UNRECOGNIZED

    fun destroy() {
        payProcessor = null
        historyPurchasesProcessFlowFlag = false
        thirdId = ""
        payScopes.values.forEach { it.cancel() }
        payScopes.clear()
    }
}
