/*
 * Lets the user rename a member group in a centered dialog. The edit field is capped at maxLength
 * characters, a counter shows the current length against that cap, and the save button is enabled
 * only while the text differs from originalText, has at least minLength characters and is not
 * blank. Saving sends the text through request to the member group engine. On success the new name
 * is passed to onSave and the dialog closes. On failure the dialog reacts according to the error
 * code. The secondary constructor must supply originalText and onSave before the view is created.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupUpdateGroupNameBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.filterBreakLine
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_SDK_Auth.s.s.s

class MemberGroupUpdateGroupNameDialog() :
    BaseCenterDialogFragment<MajlisDialogMemberGroupUpdateGroupNameBinding>() {

    /**
     * Only the secondary constructor sets this and onSave, so an instance built through the
     * no-argument constructor leaves both unset.
     */
    private lateinit var originalText: CharSequence
    private lateinit var onSave: (String) -> Unit

    constructor(originalText: CharSequence, onSave: (String) -> Unit) : this() {
        this.originalText = originalText
        this.onSave = onSave
    }

    /**
     * Resolved on first use, and null when there is no room engine, in which case a save click
     * does nothing.
     */
    private val memberGroupEngine: MemberGroupEngine? by lazy {
        MajlisCoreEngine.getRoomEngine()?.getChildMemberGroupEngine()
    }

    private val maxLength = 8

    /**
     * Returns an immutable SpannedString of count, a fixed piece, then max. For example, count 3
     * with the default max gives "3", the piece, then "8".
     */
    private fun getProgressSpannableString(count: Int, max: Int = maxLength): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("$count")
        spannableStringBuilder.append(s.d(byteArrayOf(), ""))
        spannableStringBuilder.append("$max")

        return SpannedString(spannableStringBuilder)
    }

    private fun initEvent() {
        contentBinding.btnSave.unifiedClick {
            val engine = memberGroupEngine ?: return@unifiedClick
            // Read at click time, so it is the text as edited, already limited by the length
            // filter.
            val content = contentBinding.editContent.editableText.toString()
            // Takes the engine call, then a success callback, then a failure callback that
            // receives the error code and message.
            request(this, {
                engine.updateMemberGroupName(content)
            }, {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                onSave(content)
                ToastUtils.safeShowToast(string(R.string.majlis_room_member_group_update_dialog_success))
                dismiss()
            }, { ec, em ->
                when (ec) {
                    // Only shows a toast and keeps the dialog open, so the user can edit the name
                    // and try again.
                    310013 -> {
                        //名稱被禁用，提示錯誤訊息
                        ToastUtils.safeShowToast(string(R.string.majlis_room_member_group_update_dialog_banned))
                    }

                    // Hides the keyboard first, shows the server message em in a tips dialog whose
                    // OK button does nothing more, then closes this dialog.
                    411100 -> {
                        //以對話框顯示伺服器訊息
                        KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                        TipsDialog
                            .Builder()
                            .setContent(em)
                            .setOkBtn { }.buildAndShow(requireActivity())
                        dismiss()
                    }

                    else -> {
                        // Any other code goes to the shared failure handler, and this dialog
                        // closes.
                        commonOnFailAction.invoke(ec, em)
                        dismiss()
                    }
                }
            })
        }
    }

    /**
     * Used only by the save-button check in afterTextChanged.
     */
    private val minLength = 2

    private fun initObserve() {
        // Hides the keyboard when the room connection becomes DISCONNECTED, but leaves the dialog
        // open; other states are ignored.
        observe(MajlisCore.roomConnectionStateFlow()) {
            when (it) {
                ConnectionStateType.DISCONNECTED -> {
                    KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                }

                else -> {

                }
            }
        }

        // Any SHOW_NETWORK_ERROR_DIALOG event closes this dialog with a dismissal that tolerates
        // saved state.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) {
            dismissAllowingStateLossSafely()
        }
    }

    private fun initView() {
        with(contentBinding.editContent) {
            filters =
                arrayOf(InputFilter.LengthFilter(maxLength))
        }

        //原資料是否超出限制
        val originalTextLength = originalText.toString().replace("\n", "").length
        //設定原資料
        contentBinding.editContent.setText(originalText)
        //設定游標位置
        contentBinding.editContent
            .setSelection(
                if (originalTextLength > maxLength) maxLength else originalTextLength
            )
        //詞數設定
        contentBinding.tvContentWordNum
            .text = getProgressSpannableString(originalText.length)
        //設定TextChange
        contentBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit. With original "abc", "ab" enables save (it differs and has 2
            // characters), "a" disables it, and "   " disables it through isBlank.
            override fun afterTextChanged(s: Editable) {
                contentBinding.tvContentWordNum
                    .text = getProgressSpannableString(s.length)
                val content = s.toString()
                contentBinding.btnSave.isEnabled = !(
                        (content == originalText)
                                || content.length < minLength
                                || content.isBlank()
                        )

                // Must come after isEnabled is assigned, because the styling reads that flag.
                setStrokeAndNotify()

                contentBinding.editContent.filterBreakLine()
            }

        })
        // The watcher is attached after setText, so it has not run for the initial text; this call
        // styles the button from whatever isEnabled it currently holds.
        setStrokeAndNotify()
    }

    private fun setStrokeAndNotify() {
        contentBinding.btnSave.setCommonBtnEnabledStatus(contentBinding.btnSave.isEnabled)
    }

    /**
     * Hides the keyboard before the base class handles the close.
     */
    override fun onCLickCloseBtn() {
        KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
        super.onCLickCloseBtn()
    }

    override fun getTitleRes(): Int = R.string.majlis_401342

    /**
     * False when originalText was never set, that is, when the secondary constructor was not used.
     */
    override fun isInitialized(): Boolean = ::originalText.isInitialized

    override fun onShow() {
        super.onShow()
        // Waits 100 ms after showing before requesting the keyboard for the edit field.
        contentBinding.root.postDelayed({
            KeyboardUtils.showKeyboard(contentBinding.editContent)
        }, 100)
    }

    /**
     * initView fills the field and attaches the watcher before the click handler and observers are
     * wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initObserve()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogMemberGroupUpdateGroupNameBinding {
        return MajlisDialogMemberGroupUpdateGroupNameBinding.inflate(
            inflater, container, false
        )
    }
}
