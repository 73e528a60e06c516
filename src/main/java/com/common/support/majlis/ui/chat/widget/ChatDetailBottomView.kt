/*
 * Builds the chat input bar, chooses a helper by the current conversation type, and forwards
 * setup, gift and emoji calls to that helper. The constructor inflates the layout, chooses the
 * helper and caps the input length. It then runs the helper's view, event and observe setup in
 * that order. initData is not called here and is left for the host to call. A send first checks
 * for a frozen wallet, then for blank text, then minLength, before passing the text to
 * onClickListener.
 */
package com.common.support.majlis.ui.chat.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisChatMessageInputBinding
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.toastRes

class ChatDetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnClickListener {
        fun onClickSend(content: String)
        fun onClickSend(
            giftDialog: DialogFragment?,
            sendGiftMessage: SendGiftMessageBean,
            giftModel: FriendModel
        ) {
        }

        fun onClickAddFriend() {}
        fun onClickSendGiftEntry(): Boolean = false
        fun onClickSendEmoji(id: Long) {}
    }

    companion object {
        internal val logTag: String = ChatDetailBottomView::class.java.simpleName
    }

    private val chatEngine = MajlisCoreEngine.userEngine.childChatEngine
    internal var binding: MajlisChatMessageInputBinding
    private lateinit var proxy: ChatBottomProxy

    /** 限制的最小长度值 */
    var minLength: Int = 0

    init {
        binding = MajlisChatMessageInputBinding.bind(
            inflate(
                context,
                R.layout.majlis_chat_message_input,
                this
            )
        )
        // proxy is lateinit, so initProxy must run before any proxy call below, or reading it
        // would throw.
        initProxy()
        binding.root.interceptClick()
        initEditTextFilters()
        proxy.initView()
        proxy.initEvent()
        proxy.initObserve()
    }

    private fun initEditTextFilters() {
        // Assigning the array replaces any filters set in the layout with a single 300-character
        // cap.
        binding.etMessageInput.filters = arrayOf(InputFilter.LengthFilter(300))
    }

    private fun initProxy() {
        proxy = when (chatEngine.chatConvType) {
            ChatConvType.SINGLE -> {
                ChatSingleBottom(this)
            }

            else -> {
                ChatDefaultBottom(this)
            }
        }
    }

    internal fun onClickSend() {
        val activity = context as FragmentActivity? ?: return
        val engine = MajlisCoreEngine.userEngine.childWalletEngine
        // A frozen wallet shows a tip dialog and stops the send before the text is even read.
        if (engine.isFrozen) {
            FrozenBalanceDialogUtil.showTipDialog(activity)
            return
        }
        val content = binding.etMessageInput.text?.toString().orEmpty()

        if (content.isOnlyContainsWhiteSpace()) {
            toastRes(R.string.majlis_room_msg_cannot_empty)
            return
        }
        // A minLength of 0 means no limit. With minLength 5, "hi" is dropped silently with no
        // toast, while "hello" is sent.
        if (minLength == 0 || content.length >= minLength) {
            onClickListener?.onClickSend(content)
        }
    }

    fun clear() {
        binding.etMessageInput.setText("")
    }

    fun hideEmoji() {
        proxy.hideEmoji()
    }

    fun initData() {
        proxy.initData()
    }

    fun setGiftData(data: GiftWallModel) {
        // Preselects the wall's gift and passes index 1 instead of the default -1.
        proxy.showGiftDialog(data.giftId, 1)
    }

    /**
     * Receives send taps; while it is null, onClickSend still runs its checks but sends nothing.
     */
    var onClickListener: OnClickListener? = null


    fun setHint(hint: String) {
        binding.etMessageInput.hint = hint
    }
}
