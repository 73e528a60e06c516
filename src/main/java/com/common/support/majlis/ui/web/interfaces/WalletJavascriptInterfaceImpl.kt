/*
 * Connects a web page to native goods listing and payment, replying to the page through
 * sendResult. getGoods streams the GOODS trade engine's goods list to the page as JSON. goodsPay
 * finds one matching H5PAY item, reports the click and starts WalletTransparentActivity through
 * payLauncher, whose callback sends the instance id and a success flag back. rechargeEnabled is
 * shared by goodsPay, its exception handler and the launcher callback, so only one pay flow runs
 * at a time.
 */
package com.common.support.majlis.ui.web.interfaces

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.ui.wallet.WalletTransparentActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.model.JsGoodsModel
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.webview.config.WebControl
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.json.JSONObject

class WalletJavascriptInterfaceImpl(
    activity: MajlisWebActivity,
    control: WebControl
) : BaseJavascriptInterface(activity, control), WalletJavascriptInterface {
    /**
     * Registered when the object is built, so it must be built before the activity reaches STARTED
     * or registration throws. The callback runs for every result, OK or cancelled, and always
     * unblocks pay first.
     */
    private val payLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        activity.activityResultRegistry
    ) {
        rechargeEnabled = true
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch {
            // runCatching keeps a failure while building or sending the reply from escaping into
            // the lifecycle scope.
            runCatching {
                val result = JSONObject().apply {
                    // With no result intent or no extra, the id falls back to 0.
                    putOpt(KEY_INSTANCE_ID, it.data?.getLongExtra(KEY_INSTANCE_ID, 0L) ?: 0L)
                    // True only for RESULT_OK, so cancel or back gives false.
                    putOpt(s.d(byteArrayOf(), ""), it.resultCode == Activity.RESULT_OK)
                }
                sendResult(s.d(byteArrayOf(), ""), result.toString())
            }
        }
    }

    /**
     * Lazy, so the engine is first read on the first updatePassPortState call.
     */
    private val passEngine by lazy { MajlisCoreEngine.passEngine }

    override fun getGoods() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.GOODS).run {
                val emptyGoods = emptyList<JsGoodsModel>()
                // No take here: every emission sends a fresh list until the activity's
                // lifecycleScope is cancelled.
                rechargeAmountsWithThirdPriceFlow(activity).collect {
                    if (it.isSuccess) {
                        // A null data or goods list, like a failed emission, sends an empty array,
                        // so the page always gets a list.
                        val goods = it.data?.goodsList?.map { model ->
                            JsGoodsModel(model)
                        } ?: emptyGoods
                        sendResult(s.d(byteArrayOf(), ""), goods.toJson())
                    } else sendResult(s.d(byteArrayOf(), ""), emptyGoods.toJson())
                }
            }
        }
    }

    // Blocks repeated pay requests until the current one has finished or failed
    private var rechargeEnabled = true
    override fun goodsPay(instanceId: Long, id: Long, thirdId: String) {
        logD(
            s.d(byteArrayOf(), "") + instanceId + s.d(byteArrayOf(), "") + id +
                s.d(byteArrayOf(), "") + thirdId + s.d(byteArrayOf(), "") + rechargeEnabled
        )
        if (rechargeEnabled.not()) return
        rechargeEnabled = false
        // The handler's callback re-enables pay, so an exception does not leave goodsPay blocked.
        activity.lifecycleScope.launch(
            Dispatchers.IO + coroutineExceptionHandler(
                s.d(byteArrayOf(), ""),
                true
            ) { _, _ -> rechargeEnabled = true }) {
            logD(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.userEngine.getChildTradeEngine(PaySituationType.H5PAY).run {
                // take(1) uses only the first emission, so one request starts at most one pay
                // screen.
                rechargeAmountsWithThirdPriceFlow(activity).take(1).collect {
                    val buyGoods =
                        it.data?.goodsList?.find { model -> model.id == id && model.thirdId == thirdId }
                    // With no match, pay is unblocked, no screen starts and the page gets no
                    // reply.
                    if (buyGoods == null) {
                        rechargeEnabled = true
                        return@collect
                    }
                    resetSessionIdAndThirdId()
                    val paySituationType = PaySituationType.H5PAY
                    // The click is reported before the pay screen starts.
                    MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
                        buyGoods.payType,
                        ReportPayOperationType.GOODS_CLICK,
                        ReportPayDetailModel(
                            situation = paySituationType, thirdId = buyGoods.thirdId
                        ),
                        isSave = true
                    )
                    val intent = Intent(activity, WalletTransparentActivity::class.java)
                    intent.putExtra(s.d(byteArrayOf(), ""), paySituationType)
                    // The callback reads this id back from the result intent under the same key.
                    intent.putExtra(KEY_INSTANCE_ID, instanceId)
                    // the keys are hidden and may be one: the goods, which the page cannot do without, go last
                    intent.putExtra(s.d(byteArrayOf(), ""), buyGoods)
                    payLauncher.launch(intent)
                }
            }
        }
    }

    override fun updatePassPortState() {
        logD(s.d(byteArrayOf(), ""))
        // Errors from the passport request go to the handler, not the caller.
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            passEngine.requestPassportEntrance()
        }
    }

    companion object {
        /**
         * Used both as the intent extra key and as the JSON field name in the pay result.
         */
        private val KEY_INSTANCE_ID = s.d(byteArrayOf(), "")
    }
}
