/*
 * Shows the signed-in user's profile (avatar, name, gender, birthday day and month, country, bio)
 * and lets each field be edited through a dialog. At startup initData reads every field from
 * userEngine.myBasicInfo. Each dialog's confirm callback sends a Request to the matching
 * userEngine modify call, and only on success does the matching update method rewrite the
 * on-screen text, so the screen shows values the server accepted. The avatar differs: it is picked
 * through MajlisImageUploadUtils and redrawn only when userInfoChangeFlow emits. onCreateSafely
 * fixes the call order: layout, uploader, header, observer, initial data, then click handlers.
 */
package com.common.support.majlis.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisActivityUserinfoEditBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.setting.CenterEditDialog
import com.common.support.majlis.ui.user.dialog.UserInfoBirthdaySelectDialog
import com.common.support.majlis.ui.user.dialog.UserInfoCountrySelectDialog
import com.common.support.majlis.ui.user.dialog.UserInfoGenderSelectDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.setDrawableStart

import ijiami_SDK_Auth.s.s.s

class UserInfoEditActivity : BaseActivity() {

    /**
     * Assigned in onCreateSafely before initEvent registers the avatar click that uses it; reading
     * it earlier throws because it is lateinit.
     */
    private lateinit var avatarUpload: MajlisImageUploadUtils
    private val binding: MajlisActivityUserinfoEditBinding by ViewBindingLazy(MajlisActivityUserinfoEditBinding::class, this)
    /**
     * Resolved on first use and then shared by every handler and update method; being internal, it
     * is also reachable from the rest of the module.
     */
    internal val userEngine by lazy { MajlisCoreEngine.getUserEngine() }

    /**
     * Both the day field and the month field call this, so either one opens a single dialog that
     * edits both values together. It returns silently when no basic info is loaded.
     */
    private fun dealWithDateMonth() {
        val userInfo = userEngine.myBasicInfo ?: return
        UserInfoBirthdaySelectDialog(
            userInfo.getBirthDay(),
            userInfo.getBirthMonth()
        ) { day, month ->
            Request<Unit>(this)
                .onSuccessWithDataNull {
                    // The labels take the day and month the user picked, not values from the
                    // response, because the request type is Unit.
                    updateBirthday(day, month)
                }.send {
                    // The engine call is the request body; the success block above runs only after
                    // it completes successfully.
                    userEngine.modifyUserBirthday(day, month)
                }
        }.show(this)
    }


    private fun initData() {
        val userInfo = userEngine.myBasicInfo ?: return
        binding.apply {
            // The size is getDP(70), since 25 * 2 + 20 = 70 dp converted to pixels. The GIF check
            // looks at getAvatarUrl(), while the image source is avatarUrlIfLocalExist.
            ImageUtil.setUserAvatar(
                ivAvatar, userInfo.avatarUrlIfLocalExist,
                ResourceSuffixType.isGifSuffix(userInfo.getAvatarUrl()), getDP(25 * 2 + 20)
            )
            // This also refreshes the name title with the current modifyNameNum; see
            // updateUsername.
            updateUsername(userInfo.getName())
            updateSex(userInfo.getSex())
            updateBirthday(userInfo.getBirthDay(), userInfo.getBirthMonth())
            // The stored id is looked up in the full country list. If no entry matches, model is
            // null and countryId falls back to 0. For example, an id missing from the list shows
            // the flag bitmap for 0, if there is one, and the name getCountryNameElseUnknown
            // returns for 0.
            val model = CountryInfoUtil.queryCountryList().find {
                it.countryId == userInfo.getCountryId()
            }
            val countryId = model?.countryId ?: 0
            val bitmap = CountryInfoUtil.getNationalFlagBitmap(countryId)
            // A null bitmap gives a null drawable, so updateCountry clears the flag image instead
            // of leaving an older one in place.
            val drawable = if (bitmap != null) {
                BitmapDrawable(resources, bitmap)
            } else {
                null
            }
            updateCountry(drawable, CountryInfoUtil.getCountryNameElseUnknown(countryId))
            updateBio(userInfo.getBio())
        }
    }

    /**
     * Only the avatar, username and bio handlers first check whether the child wallet is frozen
     * and show the frozen-balance tip instead of editing; gender, birthday and country stay
     * editable. Every handler that needs current values reads myBasicInfo at click time and does
     * nothing when it is null.
     */
    private fun initEvent() {
        binding.apply {
            ivAvatar.unifiedClick {
                if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                // Missing basic info and a null flag both count as false, so animated avatars are
                // requested only when the flag is exactly true.
                val dynamic = userEngine.myBasicInfo?.canDynamicAvatar == true
                avatarUpload.selectUploadImage(UploadType.UPLOAD_USER_AVATAR, dynamic)
            }
            tvUsernameSelect.unifiedClick {
                if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                val userInfo = userEngine.myBasicInfo ?: return@unifiedClick
                // Unlike the bio dialog, line breaks are filtered here, and the extra button is
                // tied to canModifyName(). The dialog can still open when renaming is not allowed.
                CenterEditDialog(
                    24,
                    R.string.majlis_userinfo_edit_dialog_username_title,
                    userInfo.getName(),
                    R.string.majlis_userinfo_edit_dialog_username_hint,
                    isFilterBreakLine = true,
                    extraBtnEnabledCondition = { userEngine.canModifyName() }
                ) {
                    // On success the name shown comes from the response data, which may be null.
                    // Codes 310013 and 411105 return true after showing their own toast or dialog;
                    // every other code returns false.
                    Request<String>(this@UserInfoEditActivity)
                        .onSuccessWithDataNull {
                            updateUsername(it)
                        }.onFailureWithIntercept { code, msg ->
                            when (code) {
                                // rename limit reached
                                310013 -> {
                                    toast(string(R.string.majlis_userinfo_edit_dialog_username_limit))
                                    true
                                }

                                // content rejected, show the server's message
                                411105 -> {
                                    showErrorTipDialog(msg)
                                    true
                                }

                                else -> false
                            }
                        }.send { userEngine.modifyUserName(it) }
                }.show(this@UserInfoEditActivity)
            }
            tvGenderSelect.unifiedClick {
                val userInfo = userEngine.myBasicInfo ?: return@unifiedClick
                UserInfoGenderSelectDialog(userInfo.getSex()) {
                    Request<SexType>(this@UserInfoEditActivity)
                        .onSuccessWithDataNull {
                            // A null response leaves the gender label unchanged instead of passing
                            // null to updateSex.
                            updateSex(it ?: return@onSuccessWithDataNull)
                        }.send {
                            userEngine.modifyUserSex(it)
                        }
                }.show(this@UserInfoEditActivity)
            }
            tvDateSelect.unifiedClick {
                dealWithDateMonth()
            }
            tvMonthSelect.unifiedClick {
                dealWithDateMonth()
            }
            tvCountrySelect.unifiedClick {
                val userInfo = userEngine.myBasicInfo ?: return@unifiedClick
                // The stored id is passed through CountryInfoUtil.getCountryId before it
                // preselects a country in the dialog.
                UserInfoCountrySelectDialog(
                    CountryInfoUtil.getCountryId(userInfo.getCountryId())
                ) { countryId, drawable, name ->
                    Request<Unit>(this@UserInfoEditActivity)
                        .onSuccessWithDataNull {
                            // This shows the drawable and name the dialog already resolved, so no
                            // flag or name lookup is repeated on success.
                            updateCountry(drawable, name)
                        }.send {
                            userEngine.modifyUserCountry(countryId)
                        }
                }.show(this@UserInfoEditActivity)
            }
            tvBioSelect.unifiedClick {
                if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen) {
                    FrozenBalanceDialogUtil.showTipDialog(this@UserInfoEditActivity)
                    return@unifiedClick
                }
                val userInfo = userEngine.myBasicInfo ?: return@unifiedClick
                // Compared with the name dialog, line breaks are kept and there is no enable
                // condition on the extra button.
                CenterEditDialog(
                    60,
                    R.string.majlis_userinfo_edit_bio_title,
                    userInfo.getBio(),
                    R.string.majlis_userinfo_edit_bio_hint,
                    isFilterBreakLine = false
                ) {
                    // Only 411105 is intercepted, and its server message is shown in a tip dialog;
                    // every other failure code returns false.
                    Request<String>(this@UserInfoEditActivity)
                        .onSuccessWithDataNull {
                            updateBio(it)
                        }.onFailureWithIntercept { code, message ->
                            when (code) {
                                // content rejected, show the server's message
                                411105 -> {
                                    showErrorTipDialog(message)
                                    true
                                }

                                else -> false
                            }
                        }.send {
                            userEngine.modifyUserBio(it)
                        }
                }.show(this@UserInfoEditActivity)
            }
        }
    }

    private fun initView() {
        // The header's back action only finishes this activity.
        binding.majlisPageHeader.showDefault { finish() }
        binding.majlisPageHeader.setTitle(R.string.majlis_userinfo_edit_title)
    }

    fun showErrorTipDialog(text: String) {
        // The OK action adds no behaviour of its own beyond what the builder provides.
        TipsDialog.Builder()
            .setContent(text)
            .setOkBtn {

            }.buildAndShow(this)
    }

    fun updateBio(text: String?) {
        binding.tvBioSelect.text = text
    }

    /**
     * DayMonthType turns the numbers into display names using this activity as context; both
     * labels are always set together.
     */
    fun updateBirthday(day: Int, month: Int) {
        binding.apply {
            tvDateSelect.text = DayMonthType.getDayShowName(this@UserInfoEditActivity, day)
            tvMonthSelect.text = DayMonthType.getMonthShowName(this@UserInfoEditActivity, month)
        }
    }

    fun updateCountry(drawable: Drawable?, name: String?) {
        binding.apply {
            tvCountrySelect.text = name
            ivCountry.setImageDrawable(drawable)
        }
    }

    /**
     * Any SexType other than FEMALE or MALE shows the unspecified label and the unknown icon.
     */
    fun updateSex(type: SexType) {
        when (type) {
            SexType.FEMALE -> {
                binding.tvGenderSelect.apply {
                    text = string(R.string.majlis_userinfo_edit_gender_female)
                    setDrawableStart(R.drawable.majlis_ic_sex_female)
                }
            }

            SexType.MALE -> {
                binding.tvGenderSelect.apply {
                    text = string(R.string.majlis_userinfo_edit_gender_male)
                    setDrawableStart(R.drawable.majlis_ic_sex_male)
                }
            }

            else -> {
                binding.tvGenderSelect.apply {
                    text = string(R.string.majlis_userinfo_edit_gender_unspecified)
                    setDrawableStart(R.drawable.majlis_ic_sex_unknown)
                }
            }
        }
    }

    /**
     * The title is rebuilt on every call, so modifyNameNum is read again after each successful
     * rename. A null text empties the name field.
     */
    fun updateUsername(text: String?) {
        binding.tvUsername.text = getString(
            R.string.majlis_userinfo_edit_name_title,
            userEngine.modifyNameNum.toString()
        )
        binding.tvUsernameSelect.text = text
    }

    fun initObserver() {
        // An emission with an empty avatarUrl is ignored, so other profile changes never blank the
        // current avatar. The other fields are not refreshed from this flow.
        observe(userEngine.userInfoChangeFlow()) {
            if (it.avatarUrl.isNotEmpty()) {
                ImageUtil.setUserAvatar(
                    binding.ivAvatar, it.avatarUrlIfLocalExist,
                    ResourceSuffixType.isGifSuffix(it.avatarUrl), getDP(25 * 2 + 20)
                )
            }
        }
    }

    companion object {
        @JvmField
        val INTENT_KEY_USER_INFO =
            s.d(byteArrayOf(), "")

        /**
         * Starts this screen from the given activity with userInfo attached as an intent extra;
         * putExtra accepts it only as a Parcelable or Serializable type.
         */
        fun start(activity: Activity, userInfo: UserInfoBasicModel) {
            val intent = Intent(activity, UserInfoEditActivity::class.java)
            intent.putExtra(
                s.d(byteArrayOf(), ""),
                userInfo
            )
            activity.startActivity(intent)
        }
    }

    /**
     * The order matters: setContentView must come before anything touches the binding's views, and
     * avatarUpload must exist before initEvent wires the avatar click. initObserver is registered
     * before initData fills the fields.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        avatarUpload = MajlisImageUploadUtils(this)
        initView()
        initObserver()
        initData()
        initEvent()

    }
}
