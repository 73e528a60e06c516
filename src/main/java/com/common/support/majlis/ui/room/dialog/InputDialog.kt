/*
 * Bottom-anchored, full-screen dialog for composing a room chat message, with an optional
 * @-mention prefix, a reply preview, an emoji panel and a picture button. The draft (text,
 * mentioned user, reply user and reply message) lives in InputDialogDataCacheUtils. The secondary
 * constructor seeds it, the computed properties near the end read it on every access, and
 * onDismiss either clears it after a send or writes the current text back so the next dialog can
 * restore the draft. onViewCreated sets up the emoji helper, the reply view, the EditText and the
 * click handlers, and onShow then raises the keyboard after a delay. Text goes out through onSend
 * and emoji through onSendEmoji, while pictures are uploaded and handed to the room message engine
 * on the IO dispatcher.
 */
package com.common.support.majlis.ui.room.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogInputBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.widget.UnifiedClickableSpan
import com.common.support.majlis.ui.widget.emoji.EmojiKeyboardSwitchUtils
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.color
import com.common.support.utils.mainHandler
import com.common.support.utils.runDelayedOnUiThread
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputDialog() : BaseFullScreenDialogFragment<MajlisDialogInputBinding>() {

    /**
     * Last height reported by keyboardShow; the emoji panel is resized to this value.
     */
    internal var keyboardHeight = 0
    /**
     * Set only when a non-blank message is handed to onSend; onDismiss reads it to choose between
     * clearing the cached draft and saving it back.
     */
    private var sendSuccess = false
    private var decorView: View? = null
    internal var helper: EmojiKeyboardSwitchUtils? = null
    /**
     * Enforced both in handleSend and in afterTextChanged, which cuts longer text down to the
     * first 300 characters.
     */
    private val maxLength = 300
    /**
     * Background span with color 0 (fully transparent ARGB) that marks the range of the @-prefix;
     * the text watcher uses its start and end to delete the prefix.
     */
    private val span: BackgroundColorSpan = BackgroundColorSpan(0)
    private var replyUtils: InputDialogReplyViewUtils? = null
    /**
     * Paints the @-prefix in the majlis_FFFF853B color with no underline.
     */
    private val atTextColorSpan: UnifiedClickableSpan = object : UnifiedClickableSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.color = color(R.color.majlis_FFFF853B)
            paint.isUnderlineText = false
        }
    }

    /**
     * Dismisses the dialog when the host activity pauses; it is added in onViewCreated and removed
     * in destroy.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            logD { s.d(byteArrayOf(), "") }
            dismissSafely()
        }
    }

    /**
     * Assigned only by the secondary constructor, so it stays uninitialized when the fragment is
     * created through the no-arg constructor; isInitialized exposes that state.
     */
    private lateinit var onSend: (RoomUserTinyModel?, RoomUserTinyModel?, String, Any?) -> Unit
    private var onSendEmoji: ((Long) -> Unit)? = null

    override fun isInitialized(): Boolean {
        return ::onSend.isInitialized
    }

    /**
     * FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the activity behind it,
     * and the window is pinned to the bottom of the screen.
     */
    override fun onDialogConfig() {
        super.onDialogConfig()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? FragmentActivity)?.let {
            it.lifecycle.addObserver(lifecycleObserver)
            decorView = it.window.decorView
            helper = EmojiKeyboardSwitchUtils(
                it,
                EmojiSource.ROOM_MSG,
                binding.ivEmojiKeyboard,
                R.drawable.majlis_ic_room_input_emoji,
                R.drawable.majlis_ic_room_input_keyboard,
                binding.etInput,
                binding.clRoot,
                binding.clEmoji,
                0,
                false,
                false,
                object : EmojiKeyboardSwitchUtils.EventCallback {
                    override fun keyboardHide(dialogUgly: Boolean) {
                        logD { s.d(byteArrayOf(), "") + dialogUgly }
                        //点表情是压缩键盘区域，非关闭对话框
                        if (dialogUgly) {
                            return
                        }
                        // Posting defers the dismissal to a later main-loop pass, after this
                        // callback has returned.
                        mainHandler.post { dismissSafely() }
                    }

                    override fun onSendEmoji(emojiModel: EmojiModel) {
                        logD { s.d(byteArrayOf(), "") }
                        // Only the emoji id is sent; sendSuccess stays false, so any typed text is
                        // saved back to the cache on dismiss.
                        onSendEmoji?.invoke(emojiModel.id)
                        helper?.hideEmoji(binding.clEmoji)
                        mainHandler.post { dismissSafely() }
                    }

                    override fun keyboardShow(height: Int) {
                        catchException {
                            keyboardHeight = height
                            // The panel is resized only when its height differs from the
                            // keyboard's: a panel of 0 with a keyboard of 820 becomes 820, while
                            // equal heights skip setHeight.
                            if (binding.clEmoji.height == 0 && height != 0 || binding.clEmoji.height != height) {
                                binding.clEmoji.setHeight(height)
                            }
                        }
                    }
                }
            )
        }
        initReplyContent()
        // setShowText inside initEditText fills the field before the TextWatcher is attached, so
        // the initial text does not run the watcher.
        initEditText()
        initEvent()
    }

    private fun initEvent() {
        binding.flMark.unifiedClick {
            clickMarkView()
        }

        binding.ivSend.unifiedClick {
            handleSend(binding.etInput)
        }

        binding.ivEmojiKeyboard.unifiedClick {
            // The tag tells the button's two states apart; in one of them the dialog first goes
            // full screen, and then the helper toggles between keyboard and emoji panel.
            if (binding.ivEmojiKeyboard.tag == s.d(byteArrayOf(), "")) {
                fullScreenForDialog()
            }
            helper?.toggle()
        }

        binding.flLayout.unifiedClick {
            // While flLayout is fully opaque, taps on it are ignored; at any other alpha a tap
            // closes the dialog as the mask does.
            if (it.alpha == 1f) {
                return@unifiedClick
            }
            clickMarkView()
        }

        binding.ivPicture.unifiedClick {
            handlePicture()
        }
    }

    /**
     * Hides whichever of the keyboard or emoji panel the tag state points to, then posts the
     * dismissal so it runs after that hide request.
     */
    private fun clickMarkView() {
        if (binding.ivEmojiKeyboard.tag == s.d(byteArrayOf(), "")) {
            hideKeyboard()
        } else {
            helper?.hideEmoji(binding.clEmoji)
        }
        logD { s.d(byteArrayOf(), "") }
        mainHandler.post {
            dismissSafely()
        }
    }

    /**
     * The dialog is closed before the VIP check, so non-VIP users get the tips dialog with input
     * already gone; its cancel and close actions publish ROOM_SHOW_INPUT to bring input back.
     */
    private fun handlePicture() {
        logD { s.d(byteArrayOf(), "") }
        hideKeyboard()
        dismissSafely()
        if (!MajlisCoreEngine.userEngine.childVipEngine.isVip()) {
            showVipTipDialog()
            return
        }
        val hostActivity = activity as? BaseActivity ?: return
        // The first lambda asks for the input dialog again after 200 ms unless the room is
        // DISCONNECTED; the second receives the uploaded file name and source uri and sends the
        // picture message.
        MajlisImageUploadUtils(hostActivity).startUploadRoomMsgPicture({
            if (MajlisCore.roomConnectionState != ConnectionStateType.DISCONNECTED) {
                runDelayedOnUiThread(200) {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
                }
            }
        }, { uploadFileName: Long, uri: Uri ->
            hostActivity.lifecycleScope.launch(Dispatchers.IO) {
                MajlisCoreEngine.roomEngine?.childMsgEngine?.run {
                    val originSize = getImageOriginSize(hostActivity, uri)
                    // getImageOriginSize returns 0 x 0 when opening or decoding throws; such sizes
                    // are logged and no picture message is sent.
                    if (originSize.first == 0 || originSize.second == 0) {
                        logE(logTag) { s.d(byteArrayOf(), "") + originSize }
                        return@run
                    }
                    sendPictureMsg(uploadFileName, uri, originSize.first, originSize.second)
                }
            }
        })
    }

    /**
     * inJustDecodeBounds makes decodeStream read only the image header and fill outWidth and
     * outHeight without allocating pixels, so a 4000x3000 photo yields Pair(4000, 3000) cheaply.
     * This does content-resolver IO and belongs off the main thread.
     */
    @WorkerThread
    fun getImageOriginSize(hostActivity: BaseActivity, uri: Uri): Pair<Int, Int> {
        var inputStream: InputStream? = null
        try {
            inputStream = hostActivity.contentResolver.openInputStream(uri)
            return BitmapFactory.Options().run {
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, this)
                Pair(outWidth, outHeight)
            }
        } catch (t: Exception) {
            logE(t.message ?: "", t)
            return Pair(0, 0)
        } finally {
            // Close failures are swallowed so the size computed in the try block is still
            // returned.
            try {
                inputStream?.close()
            } catch (ignore: IOException) {
            }
        }
    }

    private fun initReplyContent() {
        replyUtils = InputDialogReplyViewUtils(binding.flLayout, requireActivity())
        // The removal callback clears only the reply part of the cache; mention data and text
        // stay.
        replyUtils?.addReplyViewInRoot(replyUserModel?.nickname ?: "", replyMsg) {
            InputDialogDataCacheUtils.releaseReply()
        }
    }

    /**
     * Checks run in order: length, engine present, user not forbidden, then non-blank. Over-length
     * text only shows a toast and still falls through to hide and dismiss. A missing engine
     * dismisses at once, and the forbidden and blank cases return with the dialog left open.
     */
    private fun handleSend(mInput: EditText) {
        var inputString = mInput.text.toString()
        if (inputString.length > maxLength) {
            toastRes(R.string.majlis_room_input_limit)
        } else {
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_SEND_MSG)
            val roomEngine = MajlisCoreEngine.roomEngine
            if (roomEngine == null) {
                dismissAllowingStateLossSafely()
                return
            }
            if (roomEngine.childUserEngine.userInfo.isForbidden()) {
                ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
                return
            }

            if (inputString.isEmpty() || inputString.isBlank()) {
                toastRes(R.string.majlis_room_msg_cannot_empty)
                return
            } else {
                // The @-prefix is removed once before onSend, so a field reading prefix + "hello"
                // is sent as "hello" along with the mentioned user.
                sendSuccess = true
                userModel?.let {
                    inputString = inputString.replaceFirst(getAtText(it.nickname), "")
                }
                onSend(userModel, replyUserModel, inputString, replyMsg)
            }
        }
        logD { s.d(byteArrayOf(), "") }
        hideKeyboard()
        dismissSafely()
    }

    private fun setInputSpan(
        userModel: RoomUserTinyModel,
        input: Editable?,
        backgroundColorSpan: BackgroundColorSpan
    ): String {
        val nickname = getAtText(userModel.nickname)

        // With no cached text the field shows just the prefix; otherwise the cached text is used
        // as is and both spans cover its first prefix-length characters.
        val spannableString = SpannableString(if (input.isNullOrEmpty()) nickname else input)
        spannableString.setSpan(backgroundColorSpan, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(atTextColorSpan, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.etInput.setText(spannableString)
        return nickname
    }

    private fun refreshSendAndPictureBtn(isHasContent: Boolean) {
        if (isHasContent) {
            binding.ivSend.visible()
            binding.ivPicture.gone()
        } else {
            binding.ivSend.gone()
            binding.ivPicture.visible()
        }
    }

    /**
     * Mentioning yourself, or having no mentioned user, shows the cached text without a prefix and
     * returns an empty string, which the watcher's startsWith check always passes; otherwise the
     * prefix from setInputSpan is returned.
     */
    private fun setShowText(): String {
        var atText: String? = null
        userModel?.let {
            if (it.id == MajlisConfig.userId) {
                binding.etInput.setText(inputText)
                atText = ""
            } else {
                atText = setInputSpan(it, inputText, span)
            }
        }
        if (atText == null) {
            binding.etInput.setText(inputText)
        }
        return atText ?: ""
    }

    private fun initEditText() {
        val atText = setShowText()

        val inputString = binding.etInput.text?.toString() ?: ""
        var length = inputString.length
        binding.etInput.setSelection(length)
        // Send and picture buttons are mutually exclusive: send appears only when the text holds
        // something other than spaces and newlines.
        refreshSendAndPictureBtn(length > 0 && !isOnlyContainsWhiteSpace(inputString))

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val inputString = s.toString()
                refreshSendAndPictureBtn(inputString.isNotEmpty() && !isOnlyContainsWhiteSpace(inputString))
                // When an edit breaks the @-prefix so the text no longer starts with it,
                // releaseNonReply is called and the rest of the span range is deleted; runCatching
                // covers getSpanStart returning -1 once the span is gone.
                if (userModel != null && !s.startsWith(atText.toString())) {
                    InputDialogDataCacheUtils.releaseNonReply()
                    runCatching {
                        s.delete(s.getSpanStart(span), s.getSpanEnd(span))
                    }
                } else if (s.length > maxLength) {
                    toastRes(R.string.majlis_room_input_limit)
                    binding.etInput.setText(s.subSequence(0, maxLength).toString())
                    binding.etInput.setSelection(maxLength)
                }
            }
        })
    }

    override fun onShow() {
        super.onShow()
        showKeyboard()
    }

    private fun getAtText(nickname: String): String =
        RoomMsgBusinessCommonUtils.run { nickname.getAtName() } + RoomMsgBusinessCommonUtils.getAtSeparator()

    private val replyUserModel get() = InputDialogDataCacheUtils.cacheReplyUserModel

    private val userModel get() = InputDialogDataCacheUtils.cacheAtUserModel

    private val replyMsg get() = InputDialogDataCacheUtils.cacheReplyMsg

    private val inputText get() = InputDialogDataCacheUtils.cacheText

    /**
     * Two delays: the keyboard is forced after 150 ms, then 400 ms later the field takes focus and
     * its height is reset to WRAP_CONTENT.
     */
    private fun showKeyboard() {
        val inputBinding = binding
        mainHandler.postDelayed({
            KeyBoardUtil.showKeyBoardInActivityForce(
                activity,
                binding.etInput
            )
            mainHandler.postDelayed({
                binding.etInput.requestFocus()
                inputBinding.etInput.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                inputBinding.etInput.requestLayout()
            }, 400)
        }, 150)
    }

    private fun hideKeyboard() {
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etInput)
    }

    /**
     * destroy runs first. After a send the cache is cleared; otherwise the current editable text
     * is stored with the mention and reply data so the next dialog restores the draft.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        destroy()
        if (sendSuccess) {
            InputDialogDataCacheUtils.releaseAll()
        } else {
            InputDialogDataCacheUtils.setData(binding.etInput.text, userModel, replyUserModel, replyMsg)
        }
    }

    /**
     * Also called from onDismiss; releases the emoji helper, unregisters the pause observer and
     * drops the emoji callback.
     */
    fun destroy() {
        helper?.destroy()
        (context as? FragmentActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        onSendEmoji = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) =
        MajlisDialogInputBinding.inflate(inflater, container, false)

    /**
     * Only ' ' and '\n' count as whitespace here, so text made only of tabs counts as content; an
     * empty string returns true.
     */
    private fun isOnlyContainsWhiteSpace(input: String): Boolean {
        for (i in input.indices) {
            if (input[i] != ' ' && input[i] != '\n') {
                return false
            }
        }
        return true
    }

    //VIP 提示弹窗
    private fun showVipTipDialog() {
        val hostActivity = activity ?: return
        // The string takes the minimum VIP level as its argument; confirm opens VipMainActivity,
        // and cancel or close asks for the input dialog again.
        TipsDialog.Builder()
            .setContent(
                hostActivity.getString(
                    R.string.majlis_room_send_picture_vip_limit,
                    VipLevelConstants.minLevel().toString()
                )
            )
            .setConfirmCancelBtn({
                hostActivity.startActivity(Intent(hostActivity, VipMainActivity::class.java))
            }, {
                NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
            })
            .setOnClickCloseListener {
                NotificationPublisher.publishNotification(NotificationEvent.ROOM_SHOW_INPUT, Unit)
            }.buildAndShow(hostActivity)
    }

    /**
     * Sets both callbacks and initializes the shared draft cache with sendSuccessCallBack, the
     * mentioned user and the reply message before the dialog is shown.
     */
    constructor(
        atUser: RoomUserTinyModel?,
        sendSuccessCallBack: Boolean = false,
        replyMsg: Any? = null,
        onSendEmoji: (Long) -> Unit,
        onSend: (RoomUserTinyModel?, RoomUserTinyModel?, String, Any?) -> Unit
    ) : this() {
        this.onSend = onSend
        this.onSendEmoji = onSendEmoji
        InputDialogDataCacheUtils.init(sendSuccessCallBack, atUser, atUser, replyMsg)
    }
}
