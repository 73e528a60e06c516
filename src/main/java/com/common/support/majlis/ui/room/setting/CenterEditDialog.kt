/*
 * A centered dialog with one text field edits a value, keeps a live character count against
 * maxLength, and enables the save button only when the text differs from originalText and passes
 * the emptiness and extra checks. Saving hides the keyboard, hands the text to onSave and
 * dismisses. Setup runs in onViewCreated: initView binds colors, the length filter, the initial
 * text and the listeners. initObserve then ties the dialog to connection and network-error events,
 * and keyboardCompatible lifts the dialog above the keyboard. onShow focuses the field after a
 * delay, and onDismiss removes the keyboard observer.
 */
package com.common.support.majlis.ui.room.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogCenterEditBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.OnGlobalLayoutListener
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.filterBreakLine
import com.common.support.utils.getDP
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * @param allowEmpty 是否允许为空
 */
class CenterEditDialog() :
    BaseCenterDialogFragment<MajlisDialogCenterEditBinding>() {

    internal lateinit var originalText: CharSequence
    private lateinit var onSave: (String) -> Unit
    private var dismissOnDisconnect = false
    private val keyboardGlobalLayoutListener = OnGlobalLayoutListener()
    private var titleRes: Int = 0
    private var hintRes: Int = 0
    internal var maxLength: Int = 0
    internal var isFilterBreakLine: Boolean = false
    internal var allowEmpty: Boolean = false

    /**
     * For all three colors, 0 acts as a sentinel that makes initView fall back to the default
     * palette color.
     */
    @ColorInt
    private var textColor: Int = 0

    @ColorInt
    private var textColorHint: Int = 0

    @ColorInt
    private var limitColor: Int = 0
    /**
     * Evaluated only inside afterTextChanged, so a change in whatever it checks has no effect
     * until the text changes again.
     */
    internal var extraBtnEnabledCondition: (() -> Boolean)? = null
    /**
     * True only once the secondary constructor has set onSave; an instance built through the
     * no-argument constructor, such as one the framework re-creates, reports false.
     */
    override fun isInitialized() = this::onSave.isInitialized

    override fun getTitleRes(): Int = titleRes


    constructor(
        maxLength: Int = 24,
        @StringRes titleRes: Int,
        originalText: CharSequence,
        @StringRes hintRes: Int,
        isFilterBreakLine: Boolean,
        allowEmpty: Boolean = false,
        dismissOnDisconnect: Boolean = false,
        @ColorInt textColor: Int = 0,
        @ColorInt textColorHint: Int = 0,
        @ColorInt limitColor: Int = 0,
        extraBtnEnabledCondition: (() -> Boolean)? = null,
        onSave: (String) -> Unit,
    ) : this() {
        this.maxLength = maxLength
        this.titleRes = titleRes
        this.originalText = originalText
        this.hintRes = hintRes
        this.isFilterBreakLine = isFilterBreakLine
        this.allowEmpty = allowEmpty
        this.dismissOnDisconnect = dismissOnDisconnect
        this.textColor = textColor
        this.textColorHint = textColorHint
        this.limitColor = limitColor
        this.extraBtnEnabledCondition = extraBtnEnabledCondition
        this.onSave = onSave
    }

    /**
     * Nothing is observed unless dismissOnDisconnect is set. A disconnect alone only hides the
     * keyboard; only the network-error notification dismisses the dialog.
     */
    private fun initObserve() {
        if (dismissOnDisconnect) {
            observe(MajlisCore.roomConnectionStateFlow()) {
                if (it == ConnectionStateType.DISCONNECTED) {
                    // 先隐藏键盘
                    KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
                }
            }
            observe(
                    NotificationPublisher.subscribe<Unit>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)
            ) {
                dismissAllowingStateLossSafely()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        contentBinding.apply {
            if (textColor == 0) {
                editContent.setTextColor(R.color.majlis_FC33.color())
            } else {
                editContent.setTextColor(textColor)
            }
            if (textColorHint == 0) {
                editContent.setHintTextColor(R.color.majlis_FC35.color())
            } else {
                editContent.setHintTextColor(textColorHint)
            }
            if (limitColor == 0) {
                tvContentWordNum.setTextColor(R.color.majlis_FC35.color())
            } else {
                tvContentWordNum.setTextColor(limitColor)
            }
            // Replaces any filters from the layout with a single length limit, so setText below
            // also truncates an originalText longer than maxLength.
            editContent.filters = arrayOf<InputFilter>(
                object : InputFilter.LengthFilter(maxLength) {}
            )
            // Cursor target: with break-line filtering, newlines are not counted, so "ab\ncd"
            // gives 4 instead of 5.
            val lastSelection = originalText.let { text ->
                if (!isFilterBreakLine) {
                    text.length
                } else {
                    text.toString()
                            .replace("\n", "").length
                }
            }
            editContent.setText(originalText)
            editContent.setHint(hintRes)
            // Clamped because the filtered field never holds more than maxLength characters; a
            // 30-character originalText with maxLength 24 puts the cursor at 24.
            editContent.setSelection(if (lastSelection > maxLength) maxLength else lastSelection)
            tvContentWordNum.text = getString(
                R.string.majlis_length_format, originalText.length.toString(), maxLength.toString()
            )
            // Added after setText, so the initial text does not fire it and the button keeps its
            // layout state until the first edit.
            editContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    contentBinding.tvContentWordNum.text = getString(
                        R.string.majlis_length_format, s.length.toString(), maxLength.toString()
                    )
                    // Any edit that restores the original text disables saving again.
                    var enable = s.toString() != originalText
                    if (!allowEmpty) {
                        // Blank input such as "   " also disables saving unless allowEmpty is set.
                        enable = enable && !s.isNullOrEmpty() && !s.isBlank()
                    }
                    if (extraBtnEnabledCondition != null) {
                        // The condition must return exactly true; a null callback skips this
                        // check.
                        enable = enable && extraBtnEnabledCondition?.invoke() == true
                    }
                    btnSave.setCommonBtnEnabledStatus(enable)
                    // Runs after the count and button state have been computed from s.
                    if (isFilterBreakLine) {
                        contentBinding.editContent.filterBreakLine()
                    }
                }

            })
            // The keyboard is hidden before onSave runs, and the dialog is dismissed only after
            // onSave returns.
            btnSave.unifiedClick {
                KeyboardUtils.hideSystemKeyBoard(editContent)
                onSave(editContent.editableText.toString())
                dismiss()
            }
        }
    }

    /****
     * 键盘弹出时，若会遮挡弹框则通过底部边距抬高弹框
     */
    private fun keyboardCompatible() {
        // Catches failures while registering, for example a context that is not an Activity; the
        // callback itself runs later, outside this block.
        runCatching {
            // Screen height is read once and reused for every keyboard event.
            val orginHeight = ScreenUtils.appScreenHeight
            keyboardGlobalLayoutListener.observer(context as Activity) { keyboardHeight ->
                if (keyboardHeight > 0) {
                    // Example: screen 2000 and dialog container 800 give middle = 1000 - 400 =
                    // 600, the space below a centered dialog. A 700 keyboard sets the margin from
                    // 100 through getDP, while a 500 keyboard changes nothing.
                    val screenHeight = orginHeight / 2
                    val realHeight = (contentBinding.root.parent as ViewGroup).height / 2
                    val middle = screenHeight - realHeight
                    if (middle < keyboardHeight) {
                        getRootView().layoutParams =
                            (getRootView().layoutParams as FrameLayout.LayoutParams).apply {
                                bottomMargin = getDP(keyboardHeight - middle)
                            }
                    }
                } else {
                    // A keyboard height of 0 or less means the keyboard closed, so the margin is
                    // reset to 0.
                    getRootView().layoutParams =
                        (getRootView().layoutParams as FrameLayout.LayoutParams).apply { bottomMargin = 0 }
                }
            }
        }
    }

    /**
     * Hides the keyboard before the base class closes the dialog.
     */
    override fun onCLickCloseBtn() {
        KeyboardUtils.hideSystemKeyBoard(contentBinding.editContent)
        super.onCLickCloseBtn()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops keyboard callbacks from touching the dialog's views once it is gone.
        keyboardGlobalLayoutListener.removeObserver()
    }

    override fun onShow() {
        super.onShow()
        // Waits 200 ms before focusing and opening the keyboard.
        contentBinding.root.postDelayed( {
            contentBinding.editContent.requestFocus()
            KeyboardUtils.showKeyboard(contentBinding.editContent)
        }, 200)
    }

    /**
     * initView runs first because it fills the fields that the observers and the keyboard handling
     * use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        keyboardCompatible()
    }

    /**
     * Not attached here; the base class is left to place the content into group.
     */
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup): MajlisDialogCenterEditBinding {
        return MajlisDialogCenterEditBinding.inflate(inflater, group, false)
    }
}
