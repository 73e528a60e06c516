/*
 * Lets the user exchange diamonds for gold coins in a bottom dialog. After the view is created it
 * records a visit event, fills the title, the hint list and an optional shortfall tip, wires the
 * click, touch and text handlers, and then subscribes to the gold and diamond balance flows while
 * asking the wallet engine for the exchange ratio. The text watcher limits the typed diamond
 * amount and switches the exchange button through setExchangeBtnState. A tap on that button sends
 * requestExchange with the typed amount and the engine's current ratio, and the dialog closes when
 * the request succeeds.
 */
package com.common.support.majlis.ui.wallet.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogQuickExchangeBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemExchangeHintBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.safeToLong
import com.norrira.support.common.util.safeToString
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The no-argument constructor leaves hostActivity unset, which isInitialized reports to the base
 * class.
 */
class QuickExchangeDialog() :
    BaseBottomAnimDialogFragment<MajlisDialogQuickExchangeBinding>() {
    /**
     * Used only to check whether the soft keyboard is showing when the backdrop is tapped.
     */
    private lateinit var hostActivity: FragmentActivity
    /**
     * The coin shortfall passed in by the caller; 0 means the dialog was opened normally, and
     * above 0 shows the tip in initView.
     */
    private var diffGoldSum: Long = 0

    constructor(hostActivity: FragmentActivity, diffGoldSum: Long = 0) : this() {
        this.hostActivity = hostActivity
        this.diffGoldSum = diffGoldSum
    }

    // made again by the system without its host: the base class closes it
    override fun isInitialized() = ::hostActivity.isInitialized

    private val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A caller passing diffGoldSum = 120 records QUICK_EXCHANGE_COIN_NOT_ENOUGH; the default 0
        // records QUICK_EXCHANGE_NORMAL.
        val eventType =  if(diffGoldSum == 0L) TrackVisitEventType.QUICK_EXCHANGE_NORMAL else TrackVisitEventType.QUICK_EXCHANGE_COIN_NOT_ENOUGH
        MajlisCoreEngine.trackEventEngine.trackEvent(eventType)
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        with(binding) {
            majlisTvTitle.text = string(R.string.majlis_quick_exchange_title)
            majlisWalletGoldHintRv.adapter = mAdapter
            // The adapter shows these description strings, formatting the one at position 1 with
            // the exchange ratio.
            mAdapter.setDataAndNotify(resources.getStringArray(R.array.majlis_wallet_gold_exchange_description).toMutableList())

            if (diffGoldSum > 0) {
                // With diffGoldSum = 50 the format string receives "50", and the result is parsed
                // as HTML before it is shown.
                val tempContent = String.format(getString(R.string.majlis_quick_exchange_need_gems), diffGoldSum.toString())
                majlisTvGoldTip.text = tempContent.fromHtmlSafelyCommon()
            }
        }
    }

    private fun initEvent() {
        with(binding) {
            // While the keyboard is up, the first backdrop tap only hides it and a second tap
            // dismisses the dialog.
            root.unifiedClick {
                if (KeyBoardUtil.isKeyBoardShowing(hostActivity)) {
                    KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
                } else {
                    dismissSafely()
                }
            }
            majlisWalletGoldHintRv.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
                }
                // Returning false leaves the event to the RecyclerView, so the list still scrolls
                // after the keyboard is hidden.
                false
            }
            majlisTvTitle.unifiedClick { dismissSafely() }

            majlisWalletGoldExchange.unifiedClick {
                // 0L is the fallback passed to safeToLong, and amounts not above 0 send no
                // request.
                val inputExchangeSum = majlisWalletGoldEd.text.toString().safeToLong(0L)
                if (inputExchangeSum > 0) {
                    // The Pair result is not read; on success the input is cleared and the dialog
                    // dismissed.
                    Request<Pair<Long, Long>>(lifecycleScope)
                        .onSuccess {
                            toastRes(R.string.majlis_wallet_gold_exchange_success_toast)
                            majlisWalletGoldEd.text?.clear()
                            dismiss()
                        }
                        .send {
                            walletEngine.requestExchange(inputExchangeSum, ExchangeCategoryType.DIAMOND_TO_GOLD_COIN,walletEngine.exchangeRatio)
                        }
                    // This runs right after the request is sent, not after it succeeds. With 10
                    // diamonds and a ratio of 100, formCoin is 1000.
                    MajlisCoreEngine.trackEventEngine.trackWalletGoldExchangeForDialogClickEvent(
                        reason = diffGoldSum == 0L,
                        formCoin = inputExchangeSum * walletEngine.exchangeRatio,
                        toDiamond = inputExchangeSum
                    )
                }
            }

            majlisWalletGoldEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int,) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Keeps the input within 999999 and the diamond balance
                override fun afterTextChanged(s: Editable) {
                    val exchangeNum = s.toString().safeToLong(0L);
                    // Typing 5 with a ratio of 100 gives 500, which is shown as the coin amount.
                    val exchangeSum = exchangeNum * walletEngine.exchangeRatio
                    // The button is disabled and the shown sum replaced whenever the parsed amount
                    // is 0 or below.
                    if (exchangeNum <= 0) {
                        setExchangeBtnState(false)
                        majlisWalletGoldSumTv.text = ijiami_SDK_Auth.s.s.s.d(byteArrayOf(), "")
                        majlisWalletGoldEd.text?.clear()
                    } else if(exchangeNum > 999999L){
                        majlisWalletGoldEd.setText(ijiami_SDK_Auth.s.s.s.d(byteArrayOf(), ""))
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        if (walletEngine.diamondBalance > 999999L){
                            toastRes(R.string.majlis_wallet_gold_exchange_max_toast)
                        }
                    } else if(walletEngine.diamondBalance < exchangeNum){
                        majlisWalletGoldEd.setText("${walletEngine.diamondBalance}")
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        toastRes(R.string.majlis_wallet_gold_exchange_exceed_toast)
                    }else if (exchangeSum > 0) {
                        setExchangeBtnState(true)
                        majlisWalletGoldSumTv.text = exchangeSum.safeToString(ijiami_SDK_Auth.s.s.s.d(byteArrayOf(), ""))
                    }
                }
            })

            majlisTvFeedback.unifiedClick {
                // Nothing opens if the fragment has no activity by the time the coroutine runs.
                MainScope().launch {
                    val ac = activity ?: return@launch
                    val url = MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
                    MajlisWebActivity.Builder(ac, url).start()
                }
            }

        }
    }

    /**
     * The two balance flows keep the coin and diamond labels current for as long as the dialog is
     * observed.
     */
    private fun initObserve() {
        observe(walletEngine.goldBalanceFlow()) {
            binding.majlisTvGoldValue.text = it.toString()
        }
        observe(walletEngine.diamondBalanceFlow()) {
            binding.majlisTvDiamondValue.text = it.toString()
        }
        // The ratio fetched here is read by the text watcher, by the hint row at position 1 when
        // it binds, and by the exchange request.
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
    }

    /**
     * Enabling changes the button state and also recolours the text and stroke of both labels, so
     * they always match.
     */
    private fun setExchangeBtnState(enable: Boolean) {
        with(binding) {
            majlisWalletGoldExchange.isEnabled = enable
            majlisWalletGoldExchangeTv.setTextColor(color(if (enable) R.color.majlis_FFAB6F0F else R.color.majlis_FF777A79))
            majlisWalletGoldSumTv.setTextColor(color(if (enable) R.color.majlis_FFAB6F0F else R.color.majlis_FF777A79))
            majlisWalletGoldExchangeTv.setStrokeByDraw(color(if (enable) R.color.majlis_vip_btn_stroke else R.color.majlis_FFE7E7E7))
            majlisWalletGoldSumTv.setStrokeByDraw(color(if (enable) R.color.majlis_vip_btn_stroke else R.color.majlis_FFE7E7E7))
        }
    }

    /**
     * The hint list adapter. It is created with the fragment, and walletEngine is first read
     * inside it only when a row binds.
     */
    private val mAdapter =
        CommonAdapter<String, MajlisRecyclerItemExchangeHintBinding>(onCreateViewBinding = { parent, viewType ->
            MajlisRecyclerItemExchangeHintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        }, onBindViewHolder = { holder, data, position ->
            with(holder.itemBinding) {
                // The first row is shown without the icon; all later rows show it.
                if (position == 0) {
                    majlisItemIv.gone()
                } else {
                    majlisItemIv.visible()
                }
                majlisItemIv.setStrokeColorResource(R.color.majlis_wallet_quick_exchange_item)
                majlisItemIv.setBackgroundResource(R.color.majlis_wallet_quick_exchange_item )
                majlisItemTv.setTextColor(color(R.color.majlis_wallet_quick_exchange_item ))

                // Only the second string is a format template. With a ratio of 100 it is filled
                // with 100, so that row reads the current rate.
                majlisItemTv.text = if (position == 1)data.format(walletEngine.exchangeRatio) else data

            }
        })

    /**
     * The dialog is given the full screen height.
     */
    override fun getHeightInPx() = ScreenUtils.screenHeight

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MajlisDialogQuickExchangeBinding {
        return MajlisDialogQuickExchangeBinding.inflate(inflater, container, false)
    }

    /**
     * Returning null shows the dialog without a blurred backdrop.
     */
    override fun openBlurEffect(): BlurModel? {
        return null
    }
}
