/*
 * Lets the logged-in user confirm a display name and avatar in a full-screen dialog, then opens a
 * recommended room. Setup pre-fills the name from the login info, ties the length counter, clear
 * and edit icons and the submit button to the input's text, and watches user-info changes so an
 * avatar picked through the upload helper replaces the shown image. Submitting first checks the
 * agreement box and sends a privacy update outside the royal app, then tracks a click and sends
 * the name change. The dialog cannot be cancelled by back or outside touches; the shown code
 * dismisses it only after a successful name change.
 */
package com.common.support.majlis.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogAccountCreateBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabledNonCustomized
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledNonCustomized
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.filterBreakLine
import com.common.support.utils.getDP
import com.common.support.utils.getTextLengthFilter
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.string
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 账号创建弹窗
 * </pre>
 */
class AccountCreateDialog : BaseFullScreenDialogFragment<MajlisDialogAccountCreateBinding>() {

    /**
     * Resolved on first use, so the engine is not touched until the view or observer needs it.
     */
    private val userEngine: UserEngine by lazy {
        MajlisCoreEngine.userEngine
    }

    /**
     * Feeds both the input's length filter and the "n/24" counter text.
     */
    private val maxLength: Int = 24
    private var avatarUpload: MajlisImageUploadUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the host is not a BaseActivity, which makes the avatar click do nothing.
        avatarUpload = (activity as? BaseActivity)?.let { MajlisImageUploadUtils(it) }
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Passes the fragment itself as lifecycle owner, so avatar updates stop with the
        // fragment's lifecycle.
        initObserver(this)
    }

    private fun initView() = binding.run {
        val token = MajlisConfig.getLoginUserInfo()
        // A missing login record yields an empty URL rather than a null.
        ImageUtil.setUserAvatar(ivAvatar, token?.userInfo?.avatarUrl ?: "", false, getDP(98))
        val userName = token?.userInfo?.name ?: ""
        etAccount.setText(userName)
        // Places the cursor after the pre-filled name so typing appends.
        etAccount.setSelection(etAccount.length())
        etAccount.filters = arrayOf(getTextLengthFilter(maxLength))
        // On focus, the icons and counter come from the pre-filled name captured above; a
        // 5-character name shows "5/24".
        etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setInputEmptyStatus(userName.isEmpty())
                tvLimit.text = "" + userName.length + "/" + maxLength
            }
        }
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing "abc" gives "3/24", shows the clear icon and counter and hides the edit icon;
            // whitespace-only text disables the submit button.
            override fun afterTextChanged(s: Editable?) {
                val editLength = s?.length ?: 0
                tvLimit.text = "" + editLength + "/" + maxLength
                setInputEmptyStatus(editLength == 0)
                setGetRewardsBtnStatus(s.isOnlyContainsWhiteSpace())
                etAccount.filterBreakLine()
            }
        })
        // Sets the button state for the pre-filled text, since the watcher only fires on later
        // edits.
        setGetRewardsBtnStatus(etAccount.text.isOnlyContainsWhiteSpace())
        ivAvatar.unifiedClick {
            avatarUpload?.selectUploadImage(UploadType.UPLOAD_USER_AVATAR, false)
        }
        ivClear.unifiedClick {
            etAccount.setText("")
            setInputEmptyStatus(true)
        }
        tvGetRewards.unifiedClick {
            // A BaseActivity is needed for the loading indicator and the requests, so other hosts
            // ignore the click.
            val activity = (activity as? BaseActivity) ?: return@unifiedClick
            activity.showLoading(binding.root)
            // The royal app skips both the agreement check and the privacy update.
            if (!MajlisConfig.isRoyalApp()) {
                // 更新用户隐私政策是否同意的状态
                if (!ivSelect.isSelected) {
                    ToastUtils.safeShowToast(string(R.string.majlis_user_privacy_tip))
                    // Loading must be dismissed here because this path returns before any request
                    // is sent.
                    activity.dismissLoading(binding.root)
                    return@unifiedClick
                }
                // This request is not chained to the name change below, which is sent regardless
                // of its outcome.
                Request<Unit>(activity)
                    .send {
                        MajlisCoreEngine.userEngine.requestUserUpdatePrivacy()
                    }
            }
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CREATE_ROLE_CLICK_REWARD)
            val name = etAccount.text.toString()
            Request<String>(activity)
                .onSuccessWithDataNull {
                    dismissSafely()
                    JumpUtil.openRecommendRoom(activity, true)
                }
                .onFailureWithIntercept { code, msg ->
                    activity.dismissLoading(binding.root)
                    when (code) {
                        // 310013 shows the username-limit toast; 411105 shows the message returned
                        // with the failure in a tips dialog.
                        310013 -> {
                            ToastUtils.safeShowToast(string(R.string.majlis_userinfo_edit_dialog_username_limit))
                        }
                        411105 -> {
                            showErrorTipDialog(msg)
                        }
                        else -> return@onFailureWithIntercept false
                    }
                    return@onFailureWithIntercept true
                }
                .send {
                    userEngine.modifyUserName(name)
                }
        }
        if (!MajlisConfig.isRoyalApp()) {
            initAgreeView()
        }
    }

    private fun initAgreeView() {
        binding.run {
            groupAgree.visible()
            // Without a movement method the clickable spans below would not receive taps.
            tvAgree.movementMethod = LinkMovementMethod.getInstance()
            val agreeUserBookTitle = getString(R.string.majlis_account_dialog_agree_user)
            val privacyBookTitle = getString(R.string.majlis_account_dialog_agree_privacy)
            // The spans assume each title appears in the formatted text; indexOf picks its first
            // occurrence.
            val title = getString(R.string.majlis_account_dialog_agree, agreeUserBookTitle, privacyBookTitle)
            val spannableString = SpannableString(title)
            //服务协议点击处理
            spannableString.setSpan(
                object : UnifiedClickableSpan() {
                    override fun onSafelyClick(widget: View) {
                        val activity = activity ?: return
                        // The URL is fetched in a coroutine launched on the main thread for each
                        // click, and the web page opens once it returns.
                        MainScope().launch {
                            val url = MajlisCoreEngine.configEngine.getH5UrlConfig().userAgreementUrl
                            MajlisWebActivity.Builder(activity, url).start()
                        }
                    }

                    // Overrides the default link look: link color from resources and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = R.color.majlis_account_create_high.color()
                        ds.isUnderlineText = false
                    }
                }, title.indexOf(agreeUserBookTitle),
                title.indexOf(agreeUserBookTitle) + agreeUserBookTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Colors the same range again with a plain foreground span.
            spannableString.setSpan(
                ForegroundColorSpan(
                    R.color.majlis_account_create_high.color()
                ), title.indexOf(agreeUserBookTitle),
                title.indexOf(agreeUserBookTitle) + agreeUserBookTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //隐私政策点击处理
            spannableString.setSpan(
                object : UnifiedClickableSpan() {
                    override fun onSafelyClick(widget: View) {
                        val activity = activity ?: return
                        MainScope().launch {
                            val url = MajlisCoreEngine.configEngine.getH5UrlConfig().privacyPolicyUrl
                            MajlisWebActivity.Builder(activity, url).start()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = R.color.majlis_account_create_high.color()
                        ds.isUnderlineText = false
                    }
                },
                title.indexOf(privacyBookTitle),
                title.indexOf(privacyBookTitle) + privacyBookTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    R.color.majlis_account_create_high.color()
                ),
                title.indexOf(privacyBookTitle),
                title.indexOf(privacyBookTitle) + privacyBookTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The spannable buffer type keeps the spans attached to the shown text.
            tvAgree.setText(spannableString, TextView.BufferType.SPANNABLE)
            // The agreement starts accepted; each tap toggles it, and submit checks this flag.
            ivSelect.isSelected = true
            ivSelect.unifiedClick(0L) {
                ivSelect.isSelected = !ivSelect.isSelected
            }
        }
    }

    /**
     * Callers pass whether the text is whitespace-only, so true disables the button even for
     * non-empty blank input.
     */
    private fun setGetRewardsBtnStatus(isEmpty: Boolean) {
        if (isEmpty) {
            binding.tvGetRewards.setCommonBtnDisabledNonCustomized()
        } else {
            binding.tvGetRewards.setCommonBtnEnabledNonCustomized()
        }
    }

    /**
     * Non-empty input shows the clear icon and counter and hides the edit icon; empty input does
     * the reverse.
     */
    private fun setInputEmptyStatus(isEmpty: Boolean) {
        binding.run {
            if (!isEmpty) ivClear.visible() else ivClear.gone()
            if (!isEmpty) tvLimit.visible() else tvLimit.gone()
            if (isEmpty) ivEdit.visible() else ivEdit.gone()
        }
    }

    /**
     * Shows the message in a tips dialog on the host activity; requireActivity throws if the
     * fragment is detached.
     */
    private fun showErrorTipDialog(errorTip: String) {
        TipsDialog.Builder()
            .setContent(errorTip)
            .setOkBtn {}
            .buildAndShow(requireActivity())
    }

    /**
     * Avatar updates with an empty URL are ignored; the GIF flag comes from the remote URL's
     * suffix while the image loads from avatarUrlIfLocalExist.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner) {
        binding.run {
            lifecycleOwner.observe(userEngine.userInfoChangeFlow()) {
                if (it.avatarUrl.isNotEmpty()) {
                    ImageUtil.setUserAvatar(ivAvatar, it.avatarUrlIfLocalExist, ResourceSuffixType.isGifSuffix(it.avatarUrl), getDP(98))
                }
            }
        }
    }

    override fun createContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogAccountCreateBinding {
        // Inflated without attaching to the container.
        return MajlisDialogAccountCreateBinding.inflate(layoutInflater, container, false)
    }
}
