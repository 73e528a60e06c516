/*
 * Shows a dialog with three privacy toggles (do not follow, hide birthday, block friend requests)
 * and keeps them in step with the server. When the view is created, the toggles first show the
 * constructor's flags. Click handlers are then bound, and a query replaces the flags with the
 * server's values. Each click sends the opposite of the current flag to the user engine. A
 * restriction being switched on must first be confirmed in a tips dialog. The local flag and its
 * toggle change only after the update succeeds.
 */
package com.common.support.majlis.ui.me.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMePrivacySettingsBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string

class PrivacySettingsDialog(
    private var doNotFollow: Boolean = false,
    private var hideBirthday: Boolean = false,
    private var blockFriendRequest: Boolean = false
) : BaseCenterDialogFragment<MajlisDialogMePrivacySettingsBinding>() {

    /**
     * The user engine is fetched on first use. It serves both the privacy query and the three
     * updates.
     */
    private val userEngine: UserEngine by lazy {
        MajlisCoreEngine.getUserEngine()
    }

    override fun getTitleRes(): Int = R.string.majlis_me_settings

    /**
     * The order matters: initView shows the constructor flags, initEvent binds the clicks, and
     * initRequest later overwrites the flags and redraws the toggles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initRequest()
    }

    private fun initView() {
        contentBinding.apply {
            updateFollowStatus(this)
            updateBirthdayStatus(this)
            updateFriendRequestStatus(this)
        }
    }

    /**
     * Each update*Status method maps one flag onto its toggle's selected state. It takes the
     * binding as a parameter so the request callbacks can pass in the one they captured.
     */
    private fun updateFollowStatus(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        contentBinding.apply {
            ivFollowToggle.isSelected = doNotFollow
        }
    }

    private fun updateBirthdayStatus(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        contentBinding.apply {
            ivBirthdayToggle.isSelected = hideBirthday
        }
    }

    private fun updateFriendRequestStatus(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        contentBinding.apply {
            ivFriendRequestToggle.isSelected = blockFriendRequest
        }
    }

    private fun initEvent() {
        contentBinding.apply {
            // A false flag means this click turns the restriction on, so a confirmation appears
            // first. A true flag means it is being turned off, and the request goes out
            // immediately.
            ivFollowToggle.unifiedClick { 
                if (!doNotFollow) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_do_not_follow_dialog_tip)
                    ) {
                        doFollowRequest(this)
                    }
                } else {
                    doFollowRequest(this)
                }
            }
            ivBirthdayToggle.unifiedClick { 
                if (!hideBirthday) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_hide_birthday_dialog_tip)
                    ) {
                        doBirthdayRequest(this)
                    }
                } else {
                    doBirthdayRequest(this)
                }
            }
            ivFriendRequestToggle.unifiedClick { 
                if (!blockFriendRequest) {
                    showTipDialog(
                        content = string(R.string.majlis_me_settings_block_friend_requests_dialog_tip)
                    ) {
                        doFriendRequestRequest(this)
                    }
                } else {
                    doFriendRequestRequest(this)
                }
            }
        }
    }

    /**
     * If the fragment has no activity, no dialog appears, onOkClick never runs and no request is
     * sent.
     */
    private fun showTipDialog(content: String, onOkClick: () -> Unit) {
        activity?.let {
            TipsDialog.Builder()
                .setContent(content)
                .setOkCancelBtn()
                .setRightBtn(string(R.string.majlis_common_confirm)) {
                    onOkClick.invoke()
                }.buildAndShow(it)
        }
    }

    private fun initRequest() {
        fun parseData(privacyModel: UserPrivacyModel) {
            // The server reports permissions; the toggles show the inverse restrictions
            doNotFollow = !privacyModel.canFollowIntoRoom
            hideBirthday = !privacyModel.birthdayIsShown
            blockFriendRequest = privacyModel.blockFriendRequest
            initView()
        }
        // The query is skipped when there is no activity, and the toggles then keep the
        // constructor values.
        activity?.let {
            Request<UserPrivacyModel>(it)
                .onSuccess(::parseData)
                .send { userEngine.queryMyPrivacyInfo() }
        }
    }

    private fun doFollowRequest(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        // The request sends the wanted new value, which is the opposite of the flag. For example,
        // with doNotFollow = false it sends true, and on success the flag becomes true and the
        // toggle turns selected. Otherwise the flag and toggle stay as they were.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { 
                doNotFollow = !doNotFollow
                updateFollowStatus(contentBinding)
            }
            .send { userEngine.updatePrivacySettingNotFollowStatus(!doNotFollow) }
    }

    private fun doBirthdayRequest(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        // This follows the same pattern as the follow toggle. With hideBirthday = true it sends
        // false, and on success the flag and toggle are cleared.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { 
                hideBirthday = !hideBirthday
                updateBirthdayStatus(contentBinding)
            }
            .send { userEngine.updatePrivacySettingHideBirthdayStatus(!hideBirthday) }
    }

    private fun doFriendRequestRequest(
        contentBinding: MajlisDialogMePrivacySettingsBinding
    ) {
        // This also follows the same pattern: the request sends !blockFriendRequest and the flag
        // is flipped only on success.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull { 
                blockFriendRequest = !blockFriendRequest
                updateFriendRequestStatus(contentBinding)
            }
            .send { userEngine.updatePrivacySettingBlockFriendRequestStatus(!blockFriendRequest) }
    }

    /**
     * The content binding is inflated without being attached to the container.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ): MajlisDialogMePrivacySettingsBinding =
        MajlisDialogMePrivacySettingsBinding.inflate(inflater, container, false)
}
