/*
 * Shows the current user's own profile page: avatar and frame, name, country, sex and birthday
 * marks, display ID, level, language, VIP state and wallet balances, with rows that open the
 * wallet, VIP, store, web pages and dialogs. The view is inflated in onCreateView, then
 * onViewCreated sets up the static layout, the flow observers and the click handlers, in that
 * order. Each time the page becomes visible to the user, the profile is requested again, balances
 * are refreshed and the customer service dot state is fetched. New balances and avatar changes
 * then reach the views through the observed engine flows.
 */
package com.common.support.majlis.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentMeBinding
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.me.dialog.ChooseLanguageDialog
import com.common.support.majlis.ui.me.dialog.PrivacySettingsDialog
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.color
import com.common.support.utils.copyPlainText
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 我的
 */
class MeFragment : BaseFragment() {

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: MajlisFragmentMeBinding

    /**
     * The engines are looked up from MajlisCoreEngine only on first use, and the same instance is
     * kept for the fragment's lifetime.
     */
    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val walletEngine by lazy { userEngine.childWalletEngine }

    private val configEngine by lazy { MajlisCoreEngine.configEngine }
    private val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MajlisFragmentMeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * First visible display: loads the profile, refreshes balances and asks for the dot info with
     * true; later displays go through onReUserVisible, which passes false.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        requestMyInfo()
        walletEngine.updateAllBalance()
        UserInfoUtils.requestMyDotInfo(lifecycleScope, true) { model ->
            showCustomServiceDot(model.showCustomsServiceDot)
        }
    }

    /**
     * Repeats the first-visible refresh so data changed elsewhere shows up on return; the only
     * difference is the false flag given to requestMyDotInfo.
     */
    override fun onReUserVisible() {
        super.onReUserVisible()
        requestMyInfo()
        walletEngine.updateAllBalance()
        UserInfoUtils.requestMyDotInfo(lifecycleScope, false) { model ->
            showCustomServiceDot(model.showCustomsServiceDot)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initEvent()
    }

    private fun initView() {
        binding.majlisPageHeader.hideStartIcon()
        // The exit icon only works when the host activity implements MainTabCallback; with any
        // other host, or none, the safe call makes the tap do nothing.
        binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_main_exit_mirrored) {
            (activity as MainTabCallback?)?.exit()
        }
        binding.majlisPageHeader.setTitle(R.string.majlis_user_me)
        binding.ivFaq.rotationYRtlIf180Else0()

        //Royal 相关配置
        if (MajlisConfig.isRoyalApp()) {
            // For the Royal build, both the user agreement row and the privacy policy row are
            // hidden together with their dividers, so their click handlers can never fire.
            binding.ivUserAgreeDivider.gone()
            binding.llUserAgree.gone()
            binding.ivPrivacyPolicyDivider.gone()
            binding.llPrivacyPolicy.gone()
        }
    }

    private fun initObserve() {

        // The balance text views are filled only by these flows; updateAllBalance in the
        // visibility callbacks triggers the new values.
        observe(walletEngine.diamondBalanceFlow()) { balance ->
            binding.tvDiamond.text = NumberUtil.format(balance)
        }
        observe(walletEngine.goldBalanceFlow()) { balance ->
            binding.tvGold.text = NumberUtil.format(balance)
        }
        observe(userEngine.customServiceDotFlow()) { showRedDot ->
            this@MeFragment.showCustomServiceDot(showRedDot)
        }

        // Only avatar changes are handled here: an empty avatarUrl means nothing to redraw. The
        // GIF check uses avatarUrl, while the image is loaded from avatarUrlIfLocalExist.
        observe(userEngine.userInfoChangeFlow()) { userInfoChangeModel ->
            if (userInfoChangeModel.avatarUrl.isNotEmpty()) {
                //头像变化
                ImageUtil.setUserAvatar(
                    binding.ivAvatar,
                    userInfoChangeModel.avatarUrlIfLocalExist,
                    ResourceSuffixType.isGifSuffix(userInfoChangeModel.avatarUrl),
                    70.DP
                )
            }
        }

    }

    private fun initEvent() {
        binding.ivAvatar.unifiedClick {
            // Each handler returns early when the fragment is detached, so no activity is started
            // without a host.
            val activity = activity ?: return@unifiedClick
            val myInfo = userEngine.myBasicInfo
            myInfo?.id?.let { UserInfoActivity.start(activity, it) }
        }

        binding.tvId.unifiedClick {
            val activity = activity ?: return@unifiedClick
            val myInfo = userEngine.myBasicInfo
            // Nothing is copied or toasted while the profile is not loaded yet or has no showId.
            myInfo?.showId?.let { showId ->
                copyPlainText(activity, showId)
                toastRes(R.string.majlis_common_copied)
            }
        }

        binding.llWallet.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_WALLET)
            startActivity(Intent(activity, WalletActivity::class.java))
        }

        binding.clVip.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_VIP)
            startActivity(Intent(activity, VipMainActivity::class.java))
        }

        binding.llStore.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_SHOP)
            startActivity(Intent(activity, StoreActivity::class.java))
        }

        binding.llLevel.unifiedClick {
            // The activity is read again inside the coroutine, and the launch stops if the
            // fragment is no longer attached by then.
            MainScope().launch {
                (activity ?: return@launch).run {
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_USER_LEVEL)
                    MajlisWebActivity.Builder(
                        this,
                        configEngine.getH5UrlConfig().levelUrl//直接获取url
                    ).start()
                }
            }
        }

        binding.llLanguage.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_LANGUAGE)
            // The dialog starts with the currently shown language. On selection, the label is
            // updated first, then MainTabActivity is started again with an action argument.
            ChooseLanguageDialog(MajlisConfig.showLanguage) {
                //弹窗设置语言
                binding.tvLanguage.text = MajlisLanguageUtils.getShowName(context, it)
                MainTabActivity.start(activity, action = s.d(byteArrayOf(), ""))
            }.show(activity)
        }

        binding.llFaq.unifiedClick {

            // The click on the red dot is reported only while the dot is showing; the help page
            // opens in either case.
            if (binding.ivPoint.isVisible()) {
                UserInfoUtils.requestClickRedDotInfo(
                    lifecycleScope, UserRedDotType.CUSTOMER_SERVICE
                )
            }

            MainScope().launch {
                (activity ?: return@launch).run {
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_SERVICE)

                    MajlisWebActivity.Builder(
                        this,
                        configEngine.getH5UrlConfig().customerUrl //直接获取url
                    ).start()
                }
            }
        }

        binding.llSettings.unifiedClick {
            val activity = activity ?: return@unifiedClick

            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_PRIVACY)

            // Either profile object may still be null, and the defaults then apply. For example,
            // with no basicInfo and no totalInfo the three dialog flags are false, false and
            // false, because the room-follow and add-friend values default to true and are
            // negated.
            val basicInfo = userEngine.myBasicInfo
            val totalInfo = userEngine.myTotalInfo
            val privacyDialog = PrivacySettingsDialog(
                !(basicInfo?.getCanFollowIntoRoom() ?: true),
                basicInfo?.getBirthdayIsHidden() ?: false,
                !(totalInfo?.getCanAddFriend() ?: true)
            )
            privacyDialog.show(activity)
        }

        binding.llUserAgree.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MainScope().launch {
                MajlisWebActivity.Builder(
                    activity,
                    MajlisCoreEngine.configEngine.getH5UrlConfig().userAgreementUrl //直接获取url
                ).start()
            }
        }

        binding.llPrivacyPolicy.unifiedClick {
            val activity = activity ?: return@unifiedClick
            MainScope().launch {
                MajlisWebActivity.Builder(
                    activity,
                    MajlisCoreEngine.configEngine.getH5UrlConfig().privacyPolicyUrl //直接获取url
                ).start()
            }
        }
    }

    private fun requestMyInfo() {
        // The binding is captured into a local, so the success callback writes to the views that
        // existed when the request was sent.
        val binding = this.binding
        // userEngine.requestMyInfo() is passed to send as the request body; the onSuccess block
        // fills the profile views from the returned model.
        Request<UserInfoBasicModel>(this).onSuccess { model ->

            // 头像
            ImageUtil.setUserAvatar(
                binding.ivAvatar,
                model.avatarUrlIfLocalExist,
                ResourceSuffixType.isGifSuffix(model.getAvatarUrl()),
                70.DP
            )
            showAvatarFrame(model.getAvatarFrameInfo())

            binding.tvName.text = model.getName()

            // The mark row is reset with init() before the country, sex and birthday views are
            // added, so repeated requests do not stack duplicate marks.
            binding.llMarkCenter.run {
                init()
                addCountryView(CountryInfoUtil.getCountryId(model.getCountryId()), 0.875f)
                addSexView(model.getSex())
                addBirthdayView(model.getShowBirthday(context))
            }
            showIdView(model)

            // The level background and stroke colour both come from the same model.level, so the
            // badge style matches the number shown as "Lv"-style text.
            binding.tvLevel.setBackgroundResource(ImageUtil.getUserLevelIconRes(model.level))
            binding.tvLevel.setStrokeByDraw(ImageUtil.getUserLevelStrokeRes(model.level).color())
            binding.tvLevel.text = getString(R.string.majlis_common_lv, model.level.toString())
            binding.tvLanguage.text =
                MajlisLanguageUtils.getShowName(this@MeFragment.context, model.getLanguage())

            //VIP
            showVipView(model.getVipLevel(), model.expireTimeInMillis)

        }.send { userEngine.requestMyInfo() }
    }

    private fun showAvatarFrame(avatarFrame: AvatarFrameModel?) {
        ImageUtil.showUserAvatarFrameIfHad(binding.ivAvatar, binding.ivAvatarFrame, avatarFrame)
    }

    /**
     * invisible rather than gone keeps the dot's space in the layout, so the help row does not
     * shift when the dot toggles.
     */
    private fun showCustomServiceDot(showRedDot: Boolean) {
        if (showRedDot) {
            binding.ivPoint.visible()
        } else {
            binding.ivPoint.invisible()
        }
    }

    /**
     * A premium ID is shown as the bare number with the premium icon; any other ID is formatted by
     * UserInfoUtils.getShowIdText and the icon is removed.
     */
    private fun showIdView(model: UserInfoBasicModel) {
        binding.tvId.visible()

        val id = model.showId.toString()
        if (model.isPremiumId) {
            binding.ivPremiumId.visible()
            binding.tvId.text = id
        } else {
            binding.ivPremiumId.gone()
            binding.tvId.text = UserInfoUtils.getShowIdText(resources, id)
        }
    }

    private fun showVipView(vipLevel: Long, expireTimeInMillis: Long) {
        // Levels below VipLevelConstants.minLevel() count as non-VIP and show the join prompt with
        // the unlock icon.
        if (vipLevel < VipLevelConstants.minLevel()) {
            binding.tvVipTitle.text = context?.getString(R.string.majlis_me_vip) ?: ""
            binding.tvVipTip.text =
                context?.getString(R.string.majlis_me_vip_join_now) ?: ""

            binding.ivVip.setImageResource(R.drawable.majlis_ic_vip_unlock)
        } else {
            // For a VIP, the level is appended to the title, e.g. level 3 gives "<vip text> 3";
            // with no context the title is just " 3".
            binding.tvVipTitle.text =
                "${context?.getString(R.string.majlis_me_vip) ?: ""} $vipLevel"
            val pattern = MajlisDateUtils.DDMMYYYYPattern
            // The expiry is shown as a local date in MajlisDateUtils.DDMMYYYYPattern, converted
            // from the UTC millisecond value.
            binding.tvVipTip.text = MajlisDateUtils.utcToLocal(expireTimeInMillis, pattern)

            VipUtils.showVipIcon(binding.ivVip, vipLevel)
        }
    }
}
