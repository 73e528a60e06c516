/*
 * Holds the process-wide payment entry point. init stores the Application and sets the billing
 * client's log switch. connect lazily builds a single PayProcessor for a user on the scope
 * PayGeneralProcessor gives for the UNKNOWN situation, and registers it as the pay service
 * provider. destroy tears down the processor, PayGeneralProcessor and that scope.
 */
package com.common.support.majlis.pay

import android.app.Application
import com.common.support.googlepay.GoogleBillingClient
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.type.PaySituationType
import kotlinx.coroutines.cancel

object MajlisPaySDK {
    internal lateinit var application: Application

    @Volatile
    private var payProcessor: PayProcessor? = null

    @Synchronized
    fun connect(userId: Long) {
        // A later connect with a different userId is ignored until destroy clears the processor.
        if (payProcessor == null) {
            payProcessor = PayProcessor(
                userId,
                PayGeneralProcessor.getPayScope(PaySituationType.UNKNOWN)
            ).also(PayGeneralProcessor::initPayServiceProvider)
        }
    }

    fun destroy() {
        try {
            payProcessor?.destroy()
            payProcessor = null
            PayGeneralProcessor.destroy()
            val payScope = PayGeneralProcessor.getPayScope(PaySituationType.UNKNOWN)
            payScope.cancel()
        } catch (e: Exception) {
            // 销毁过程中的异常直接忽略
        }
    }

    fun init(application: Application, isDebug: Boolean) {
        this.application = application
        GoogleBillingClient.sdkLoggable = isDebug
    }
}
