/*
 * Runs one wallet purchase and sets no content view of its own. onCreate reads the goods model
 * from the intent, createTradeOrder asks the trade engine for an order number, payment passes that
 * order to the engine's pay flow, and confirmTradeOrder sends the pay result back to the server.
 * Most paths end in finish, which returns RESULT_OK only when confirmation succeeded, read from
 * the shared payResult flag, and then releases the trade engine and the loading dialog. onDestroy
 * and the app foreground and background callbacks report pay events to the custom exception
 * engine, tagged with the current situation type.
 */
package com.common.support.majlis.ui.wallet

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.support.applifecycle.AppLifecycleManager
import com.common.support.applifecycle.DefaultAppLifecycleListener
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.local.ReportPayDetailModel
import com.common.support.majlis.core.data.request.PayResultModel
import com.common.support.majlis.core.data.request.TradeGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.trade.proxy.PayGeneralProcessor
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ReportPayOperationType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.loading.LoadingHelper
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.ext.commonOnFailActionWithActivity
import com.common.support.utils.LocaleUtil
import com.common.support.utils.NetworkUtils
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.toast
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.atomic.AtomicBoolean

class WalletTransparentActivity : AppCompatActivity() {
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }
    private val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    /**
     * The engine is chosen by situationType on first access, so it must first be read after
     * situationType is set in onCreate; if finish runs earlier, as on a missing extra, the engine
     * is obtained for UNKNOWN.
     */
    private val tradeEngine by lazy { MajlisCoreEngine.userEngine.getChildTradeEngine(situationType) }
    private var data: TradeGoodsModel? = null
    private var loadingHelper: LoadingHelper? = null
    private var situationType = PaySituationType.UNKNOWN
    /**
     * Only set after a successful confirm call, and read by finish to choose the activity result.
     */
    private val payResult = AtomicBoolean(false)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.updateLanguage(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is refreshed before super.onCreate so that resources created during creation
        // already use the updated language.
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized()) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
        super.onCreate(savedInstanceState)
        val intentData =
            intent?.getParcelableExtra<TradeGoodsModel?>(KEY_GOODS_DATA).apply { data = this }
        // Without goods data the activity closes at once with RESULT_CANCELED and never registers
        // the lifecycle listener.
        if (intentData == null) {
            finish()
            return
        }
        // Unregistered in onDestroy.
        AppLifecycleManager.addAppLifecycleListener(mDefaultAppLifecycleListener)
        SystemBarUtil.fullScreenForActivity(window)
        // Full screen is applied again whenever the system UI visibility changes, so bars shown by
        // the system are hidden again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            SystemBarUtil.fullScreenForActivity(window)
        }
        // Keeps UNKNOWN when the extra is missing or is not a PaySituationType.
        situationType =
            intent?.getSerializableExtra(KEY_SITUATION) as? PaySituationType ?: situationType

        createTradeOrder(intentData)
    }

    /**
     * 创建交易订单
     * */
    private fun createTradeOrder(data: TradeGoodsModel) {
        // The dialog stays up through the whole order and pay flow and is only dismissed in
        // finish.
        showLoading()
        Request<Pair<Int, String>>(this)
            .onSuccessWithDataNull { result: Pair<Int, String>? ->
                val payType = result?.first ?: 0
                trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_CREATE_ORDER, payType)
                val orderNo = result?.second ?: ""
                if (orderNo.isEmpty()) {
                    finish()
                    logD(logTag) { s.d(byteArrayOf(), "") + payType }
                    return@onSuccessWithDataNull
                }
                logD(logTag) { s.d(byteArrayOf(), "") + payType }
                payment(data, orderNo)
            }
            .onFailureWithDataWithIntercept { code: Int, data: Pair<Int, String>?, msg: String ->
                try {
                    val payType = data?.first ?: 0
                    logD(logTag) { s.d(byteArrayOf(), "") + payType }
                    trackEventEngine.trackPayClickEvent(
                        TrackClickEventType.WALLET_CREATE_ORDER,
                        payType
                    )
                    // The finally block makes sure the activity closes even if tracking or the
                    // common failure handling throws.
                    commonOnFailActionWithActivity(code, msg, MajlisUIInternal.previousTopActivity)
                } finally {
                    finish()
                }
                true
            }
            .send {
                tradeEngine.createTradeOrder(
                    payType = data.payType,
                    goodsId = data.id,
                    thirdId = data.thirdId
                )
            }
    }

    /**
     * Records a successful WALLET_PAY step (value 0) before the order is confirmed.
     */
    private fun confirmTradeOrderAndTrack(
        data: TradeGoodsModel,
        orderNo: String,
        payResult: PayResultModel
    ) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 0)
        confirmTradeOrder(data, orderNo, payResult)
    }

    private fun confirmTradeOrder(
        data: TradeGoodsModel,
        orderNo: String,
        payResult: PayResultModel
    ) {
        Request<Int>(this@WalletTransparentActivity)
            .onSuccessWithDataNull { code ->
                try {
                    // A null code counts as 0, so it takes the success toast and is tracked as 0.
                    val codeValue = code ?: 0
                    logD(logTag) { s.d(byteArrayOf(), "") + codeValue }
                    // 10610 表示支付被拦截
                    if (codeValue == 10610) {
                        toast(getString(R.string.majlis_wallet_pay_fail_blocked))
                    } else {
                        toast(getString(R.string.majlis_wallet_recharge_success))
                    }
                    // 更新余额
                    walletEngine.updateAllBalance()
                    //数据埋点
                    trackEventEngine.trackPayClickEvent(
                        TrackClickEventType.WALLET_PAY_CONFIRM,
                        if (codeValue == 10610) 1 else 0
                    )
                } finally {
                    // Set in finally and before finish, so finish's setResult sees true even if a
                    // toast or the balance update throws.
                    this@WalletTransparentActivity.payResult.set(true)
                    finish()
                }
            }
            .onFailureWithDataWithIntercept { code, data, msg ->
                try {
                    // A null trade code from the failed request is logged as 0; this path never
                    // sets payResult, so the result stays RESULT_CANCELED.
                    val tradeCode = data ?: 0
                    logD(logTag) {
                        s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + tradeCode +
                            s.d(byteArrayOf(), "") + msg
                    }
                    toast(getString(R.string.majlis_wallet_pay_fail))
                    //数据埋点
                    trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY_CONFIRM, 1)
                    // 处理公共错误码
                    commonOnFailActionWithActivity(code, msg, MajlisUIInternal.previousTopActivity)
                } finally {
                    finish()
                }
                true
            }
            .send {
                tradeEngine.confirmTradeOrder(
                    payType = data.payType,
                    orderId = orderNo,
                    payResult = payResult
                )
            }
    }

    /**
     * 支付
     * */
    private fun payment(data: TradeGoodsModel, orderNo: String) {
        tradeEngine.pay(
            context = this@WalletTransparentActivity,
            payType = data.payType,
            goodsInfo = data.thirdId,
            orderId = orderNo
        ) { result ->
            when (result.code) {
                // These two codes only log; the activity is neither finished nor confirmed here.
                100020, 100021 -> {
                    logD(logTag) { s.d(byteArrayOf(), "") }
                }

                // Tracked as a failed pay (value 1) with a failure toast, then the activity
                // closes.
                100012 -> {
                    try {
                        trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 1)
                        logD(logTag) { s.d(byteArrayOf(), "") }
                        toast(getString(R.string.majlis_wallet_pay_fail))
                    } finally {
                        finish()
                    }
                }

                else -> {
                    val payResultModel = result.data
                    // A code of 100022 that carries pay data goes to confirmation here, before the
                    // isSuccess check below.
                    if (result.code == 100022 && payResultModel != null) {
                        confirmTradeOrderAndTrack(data, orderNo, payResultModel)
                    }
                    // Any unsuccessful result, or a result without pay data, is tracked as a
                    // failed pay and ends the activity.
                    if (!result.isSuccess || payResultModel == null) {
                        try {
                            trackEventEngine.trackPayClickEvent(TrackClickEventType.WALLET_PAY, 1)
                            logD(logTag) {
                                s.d(byteArrayOf(), "") + result.code + s.d(byteArrayOf(), "") +
                                    result.message
                            }
                            // While a room exists the failure toast is shown only when the network
                            // is connected; outside a room it is always shown.
                            if (MajlisCoreEngine.isRoomExists) {
                                if (NetworkUtils.isConnected) {
                                    toast(getString(R.string.majlis_wallet_pay_fail))
                                }
                            } else {
                                toast(getString(R.string.majlis_wallet_pay_fail))
                            }
                        } finally {
                            finish()
                        }
                        return@pay
                    }
                    // Reached only for a successful result that carries pay data.
                    confirmTradeOrderAndTrack(data, orderNo, payResultModel)
                }
            }
        }
    }

    /**
     * 在SDK页面内时，同步更新Application和当前页面的语言
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MajlisCore.isInSDKPage && MajlisUIInternal.isInitialized()) {
            LocaleUtil.updateLanguage(MajlisUIInternal.application)
            LocaleUtil.updateLanguage(this)
        }
    }

    /**
     * The helper is created once and reused; cancelable lets the user dismiss the dialog.
     */
    private fun showLoading() {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper(this)
        }
        loadingHelper?.showLoading(cancelable = true)
    }

    private fun dismissLoading() {
        loadingHelper?.dismissLoading()
    }

    override fun finish() {
        // The result is set before super.finish so the caller receives it, and the launching
        // intent is returned as the result data.
        setResult(if (payResult.get()) RESULT_OK else RESULT_CANCELED, intent)
        super.finish()
        // Releases the trade engine and the loading helper on every finish, so the flow cannot
        // continue after the activity is closed.
        tradeEngine.destroy()
        dismissLoading()
        loadingHelper?.destroy()
        loadingHelper = null
    }

    override fun onDestroy() {
        // Runs on every destroy, including after a missing extra; with data null it reports
        // PayType.UNRECOGNIZED and an empty thirdId, and isSave is true.
        MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
            data?.payType ?: PayType.UNRECOGNIZED,
            ReportPayOperationType.ACTIVITY_DESTROY,
            ReportPayDetailModel(
                situation = situationType,
                orderId = s.d(byteArrayOf(), ""),
                thirdId = data?.thirdId ?: ""
            ),
            isSave = true
        )
        super.onDestroy()
        AppLifecycleManager.removeAppLifecycleListener(mDefaultAppLifecycleListener)
    }

    /**
     * Built with the activity, before onCreate registers it; it reports the pay type held by
     * PayGeneralProcessor rather than the one in data.
     */
    private val mDefaultAppLifecycleListener = object : DefaultAppLifecycleListener() {
        override fun onForeground() {
            MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
                PayGeneralProcessor.getStaticPayType(),
                ReportPayOperationType.APP_FOREGROUND,
                ReportPayDetailModel(situation = situationType)
            )
        }

        override fun onBackground() {
            MajlisCoreEngine.customExceptionEngine.requestReportPaySuccess(
                PayGeneralProcessor.getStaticPayType(),
                ReportPayOperationType.APP_BACKGROUND,
                ReportPayDetailModel(situation = situationType)
            )
        }
    }

    /**
     * Extra keys that callers use to pass the goods model and the situation type to this activity.
     */
    companion object {
        @JvmField
        val KEY_GOODS_DATA = s.d(byteArrayOf(), "")

        @JvmField
        val KEY_SITUATION = s.d(byteArrayOf(), "")

        /**
         * Log lines are tagged with WalletActivity's simple name, not this class's.
         */
        private val logTag = WalletActivity::class.java.simpleName
    }
}
