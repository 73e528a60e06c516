/*
 * Runs a screen where the user types a diamond amount to convert into gold coins, and offers links
 * to balance details and a passport web page. A text watcher checks each edit against MAX_EXCHANGE
 * and walletEngine.diamondBalance, rewrites out-of-range input, shows the gold total from
 * exchangeRatio and turns the exchange button on or off. The exchange click sends requestExchange
 * through Request in lifecycleScope. Banner data and passport status reach the views by observing
 * engine flows. All setup happens once in onFirstUserVisible, which must come after onCreateView
 * has set binding.
 */
package com.common.support.majlis.ui.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R as MajlisR
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentWalletGoldBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemExchangeHintBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.BalanceDetailDialog
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.WalletBannerAdapter
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.getDP
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import com.norrira.support.common.util.color
import com.norrira.support.common.util.safeToLong
import com.norrira.support.common.util.safeToString
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

class WalletGoldFragment : BaseFragment() {

    /**
     * Set in onCreateView; every init method, setExchangeBtnState and updatePassportUI read it, so
     * none may run before the view is created.
     */
    private lateinit var binding: MajlisFragmentWalletGoldBinding

    /**
     * Lazy, so the engine is looked up on first use; the hint binder and the text watcher both
     * read exchangeRatio and diamondBalance from it.
     */
    internal val walletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    internal val passEngine by lazy {
        MajlisCoreEngine.passEngine
    }

    private val trackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }

    /**
     * Null until initBanner runs; the banner observer in initObserve uses a safe call on it.
     */
    private var walletBannerAdapter: WalletBannerAdapter? = null

    /**
     * Rows come from a string array set in initView; row 1 is passed to String.format with
     * exchangeRatio, so that entry needs a placeholder that fits exchangeRatio's type.
     */
    private val mAdapter =
        CommonAdapter<String, MajlisRecyclerItemExchangeHintBinding>({ parent, _ ->
            MajlisRecyclerItemExchangeHintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }, { viewHolder, data, position ->
            viewHolder.itemBinding.majlisItemIv.apply {
                // The first row is shown without the icon; every later row shows it.
                if (position != 0) {
                    visible()
                } else {
                    gone()
                }
                setStrokeColorResource(MajlisR.color.majlis_FC44)
                setBackgroundResource(MajlisR.color.majlis_FC44)
            }
            viewHolder.itemBinding.majlisItemTv.apply {
                setTextColor(color(MajlisR.color.majlis_FC44))
                text = if (position == 1) {
                    String.format(data, walletEngine.exchangeRatio)
                } else {
                    data
                }
            }
        })

    companion object {
        // 限定单次最大兑换值
        const val MAX_EXCHANGE = 999999
    }

    private fun initBanner() {
        binding.majlisWalletGoldBanner.let { banner ->
            walletBannerAdapter = WalletBannerAdapter(requireContext()) { bannerData ->
                walletEngine.setBannerData(walletEngine.bannerData())
                // The click request runs in lifecycleScope, so it is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch {
                    walletEngine.requestClickBanner(bannerData)
                }
            }.apply {
                banner.setAdapter(this)
            }
            banner.setBannerRound(getDP(4f))
            // Ties banner playback to the view lifecycle rather than the fragment's.
            banner.addBannerLifecycleObserver(viewLifecycleOwner)
            banner.setIndicator(binding.indicator, false)
            banner.setIndicatorNormalColor(color(MajlisR.color.majlis_hall_indicator_unselect))
            banner.setIndicatorRadius(getDP(2))
            banner.setIndicatorSelectedWidth(getDP(8))
            banner.setIndicatorNormalWidth(getDP(4))
            banner.setIndicatorHeight(getDP(4))
        }
    }

    private fun initEvent() {
        binding.apply {
            majlisWalletGoldExchange.unifiedClick {
                // Text that does not parse becomes 0, so the click then does nothing.
                val sum = majlisWalletGoldEd.text.toString().safeToLong(0)
                if (sum > 0) {
                    // On success the input is cleared, which runs the watcher's sum <= 0 branch
                    // and turns the button off again.
                    Request<Pair<Long, Long>>(lifecycleScope).onSuccess {
                        toastRes(MajlisR.string.majlis_wallet_gold_exchange_success_toast)
                        majlisWalletGoldEd.text?.clear()
                    }.send {
                        walletEngine.requestExchange(
                            sum,
                            ExchangeCategoryType.DIAMOND_TO_GOLD_COIN,
                            walletEngine.exchangeRatio
                        )
                    }
                    // Logged right after the request is sent, whatever its outcome; with sum 50
                    // and ratio 10, exchangeResult is 500.
                    trackEventEngine.trackWalletGoldExchangeClickEvent(
                        exchangeResult = sum * walletEngine.exchangeRatio,
                        exchangeValue = sum
                    )
                }
            }

            majlisWalletGoldEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Worked case with balance 200 and ratio 10: typing 50 gives money 500, turns the
                // button on and shows 500; typing 300 replaces the text with 200 and shows a
                // toast, and that setText runs this method again with 200.
                override fun afterTextChanged(editable: Editable) {
                    val sum = editable.toString().safeToLong(0)
                    val money = sum * walletEngine.exchangeRatio
                    // Empty, zero or unparseable input turns the button off and resets the total.
                    if (sum <= 0) {
                        setExchangeBtnState(false)
                        majlisWalletGoldSumTv.text = s.d(byteArrayOf(), "")
                        majlisWalletGoldEd.text?.clear()
                    } else if (sum > MAX_EXCHANGE) {
                        majlisWalletGoldEd.setText(s.d(byteArrayOf(), ""))
                        // setText puts the cursor at the start, so it is moved to the end of the
                        // new text.
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        // The limit toast appears only when the balance itself is above the cap;
                        // otherwise the text is reset without a message.
                        if (walletEngine.diamondBalance > MAX_EXCHANGE) {
                            toastRes(MajlisR.string.majlis_wallet_gold_exchange_max_toast)
                        }
                    } else if (walletEngine.diamondBalance < sum) {
                        // Clamps the input to the balance; the new text runs the watcher again and
                        // ends in another branch.
                        majlisWalletGoldEd.setText(walletEngine.diamondBalance.toString())
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        toastRes(MajlisR.string.majlis_wallet_gold_exchange_exceed_toast)
                    } else if (money > 0) {
                        setExchangeBtnState(true)
                        majlisWalletGoldSumTv.text = money.safeToString(s.d(byteArrayOf(), ""))
                    }
                }
            })
        }

    }

    private fun initObserve() {
        // Recorded each time initObserve runs, which happens from onFirstUserVisible.
        trackEventEngine.trackWalletVisitEvent(type = 1)

        observe(walletEngine.bannerFlow()) {
            walletBannerAdapter?.setDatas(it)
        }
        // Applies the current status at once, so the link's visibility is right even before the
        // observer delivers anything.
        updatePassportUI(passEngine.passportStatusFlow().value)
        observe(passEngine.passportStatusFlow()) {
            updatePassportUI(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater, not the inflater parameter.
        binding = MajlisFragmentWalletGoldBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun initData() {

    }

    private fun initView() {
        binding.majlisWalletGoldHintRv.adapter = mAdapter

        mAdapter.setDataAndNotify(
            resources.getStringArray(MajlisR.array.majlis_wallet_gold_exchange_description).toMutableList()
        )

        // Tapping empty background hides the keyboard.
        binding.root.unifiedClick {
            KeyboardUtils.hideSystemKeyBoard(binding.majlisWalletGoldEd)
        }
        // Returns false so the list still scrolls; only ACTION_DOWN hides the keyboard.
        binding.majlisWalletGoldHintRv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSystemKeyBoard(binding.majlisWalletGoldEd)
                }
                return false
            }
        })
        binding.majlisWalletGoldDetailsTv.unifiedClick {
            BalanceDetailDialog(2).show(childFragmentManager)
        }
        binding.majlisWalletGoldMoreTv.apply {
            // The underline spans the whole string.
            this.text = SpannableString(string(MajlisR.string.majlis_wallet_gold_exchange_get_more)).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            unifiedClick { view ->
                val context = view.context
                // The frozen check runs only when the view's context is a FragmentActivity; in any
                // other context the flow goes on to the network check.
                if (context is FragmentActivity && MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(context)
                    return@unifiedClick
                }

                if (!NetworkUtils.isConnected()) {
                    toastRes(MajlisR.string.majlis_common_network_error)
                    return@unifiedClick
                }

                // Turned off while the entrance request is in flight so repeated taps cannot send
                // more; onFinally turns it back on in every case.
                isEnabled = false
                Request<PassportEntranceModel>(this@WalletGoldFragment).onSuccess {
                    updatePassportUI(it)
                    // While a new pass is preparing, the user sees a toast and nothing opens; a
                    // failed request still opens the passport.
                    if (it.isNewPassPreparing) {
                        ToastUtils.safeShowToast(string(MajlisR.string.majlis_401971))
                    } else {
                        openPassport(view, context)
                    }
                }.onFailure { _, _ ->
                    openPassport(view, context)
                }.onFinally {
                    this.isEnabled = true
                }.send {
                    passEngine.requestPassportEntrance()
                }
            }
        }
    }

    /**
     * Opens the link from passEngine.openPassport in a web activity; when that returns null,
     * nothing opens and no tracking events are sent.
     */
    private fun openPassport(view: EffectTextView, context: Context) {
        val link = passEngine.openPassport(view.context)
        if (link != null) {
            MajlisWebActivity.Builder(context, link).start()
            MajlisCoreEngine.apply {
                trackEventEngine.trackPassportVisitEvent(2)
                trackEventEngine.trackEvent(TrackClickEventType.QUICK_RECHARGE_CLICK_MORE_COIN)
            }
        }
    }

    /**
     * Keeps the button's enabled state and the colours of both text views in step, so the button
     * looks the way it acts.
     */
    private fun setExchangeBtnState(enabled: Boolean) {
        binding.apply {
            majlisWalletGoldExchange.isEnabled = enabled
            majlisWalletGoldExchangeTv.setTextColor(color(if (enabled) MajlisR.color.majlis_FC94 else MajlisR.color.majlis_FC92))
            majlisWalletGoldSumTv.setTextColor(color(if (enabled) MajlisR.color.majlis_FC94 else MajlisR.color.majlis_FC92))
            majlisWalletGoldExchangeTv.setStrokeByDraw(color(if (enabled) MajlisR.color.majlis_FC95 else MajlisR.color.majlis_FC93))
            majlisWalletGoldSumTv.setStrokeByDraw(color(if (enabled) MajlisR.color.majlis_FC95 else MajlisR.color.majlis_FC93))
        }
    }

    /**
     * Uses invisible rather than gone, so the hidden link still keeps its space in the layout.
     */
    private fun updatePassportUI(passport: PassportEntranceModel) {
        binding.majlisWalletGoldMoreTv.apply {
            if (!passport.isNewPassPreparing) {
                this.visible()
            } else {
                this.invisible()
            }
        }
    }

    /**
     * Order matters: initView attaches the hint adapter, initBanner creates walletBannerAdapter,
     * and initObserve comes last so its first banner data has an adapter to go to.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initData()
        initView()
        initBanner()
        initEvent()
        initObserve()
    }
}
