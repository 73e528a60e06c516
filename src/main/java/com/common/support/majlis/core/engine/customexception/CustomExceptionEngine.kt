package com.common.support.majlis.core.engine.customexception

import com.common.support.majlis.core.data.local.CustomExceptionModel
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.local.ReportPayModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.type.CustomExceptionReporterType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.logIOnline
import com.common.support.majlis.core.utils.runCatchingException
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's crash-log reporter: logs go to the device log; exceptions and payment steps are logged
 * and sent to the server's client-error report (UserClientErrReport), each as a [type][TYPE_PAY]
 * and its detail in JSON.
 */
class CustomExceptionEngine {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()

    /** The payment being reported: one id from a goods click until the payment ends. */
    @Volatile
    private var paySessionId: String? = null

    fun postCustomLogToBugly(tag: String, log: String) {
        logIOnline(tag) { log }
    }

    fun postExceptionToBugly(type: CustomExceptionType, tag: String, log: String) {
        val model = CustomExceptionModel(CustomExceptionReporterType.CLIENT, type, tag, log)
        logE(tag, { model.toString() })
        send(type.name, gson.toJson(model))
    }

    fun reportWebErrorToBugly(msg: String) {
        postExceptionToBugly(CustomExceptionType.JS, TAG_WEB, msg)
    }

    /**
     * Reports a step [operationType] of a payment. A goods click starts a payment; [isSave] on a
     * later step ends it after this report.
     */
    fun requestReportPaySuccess(
        payType: PayType,
        operationType: ReportPayOperationType,
        payDetailModel: ReportPayDetailModel,
        isSave: Boolean = false
    ) {
        val sessionId = if (operationType == ReportPayOperationType.GOODS_CLICK) {
            UUID.randomUUID().toString().also { paySessionId = it }
        } else {
            paySessionId ?: ""
        }
        if (isSave && operationType != ReportPayOperationType.GOODS_CLICK) {
            paySessionId = null
        }
        val model = ReportPayModel(sessionId, payType.value, operationType.name, payDetailModel)
        logIOnline(TAG_PAY) { model.toString() }
        send(TYPE_PAY, gson.toJson(model))
    }

    private fun send(type: String, detail: String) {
        scope.launch {
            try {
                val req = HttpApiWebProto.UserClientErrReportReq.newBuilder().setType(type).setDetail(detail).build()
                runCatchingException { MajlisCoreNetService.chatHttpApi.reportClientError(req)!! }
            } catch (e: UninitializedPropertyAccessException) {
                // no link yet: the log has it
            }
        }
    }

    companion object {
        /** The report type of payment steps; exceptions use their [CustomExceptionType] name. */
        const val TYPE_PAY = "PAY"
        private const val TAG_WEB = "web"
        private const val TAG_PAY = "pay"
    }
}
