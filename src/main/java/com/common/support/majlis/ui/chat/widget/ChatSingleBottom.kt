/*
 * Drives the bottom input bar of a one-to-one chat, switching between a message composer and an
 * add-friend prompt according to the friend relation with the current chat partner. The host view
 * supplies the binding, the context and the click listener, and most actions are forwarded back to
 * it. The relation reaches refreshViewByRelation by two routes: a one-time fetch in initData and
 * later emissions of the relation flow, which are filtered to the current partner. The emoji
 * helper and the gift dialog manager are created on demand and destroyed together when the
 * lifecycle owner is destroyed.
 */
package com.common.support.majlis.ui.chat.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.type.TrackGiftSource
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.databinding.MajlisChatMessageInputBinding
import com.common.support.majlis.ui.gift.SendGiftDialogManager
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.emoji.EmojiKeyboardSwitchUtils
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.isOnlyContainsWhiteSpace
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Reads and writes only the host's views, so its state is the visibility of those shared views
 * plus the two nullable helpers below.
 */
internal class ChatSingleBottom(private val host: ChatDetailBottomView) : ChatBottomProxy {

    /**
     * The same binding object the host owns, so any visibility changed here also shows up in the
     * host's layout.
     */
    private val binding: MajlisChatMessageInputBinding = host.binding
    private val context: Context = host.context

    // 表情键盘切换辅助
    private var helper: EmojiKeyboardSwitchUtils? = null

    // 添加好友按钮
    private val tvAddFriend: EffectTextView by lazy {
        // Looked up once, on first access, inside the layout that initView inflates, so initView
        // must have run before this is touched.
        binding.flAddFriend.findViewById(R.id.tv_add_friend)
    }

    // 送礼
    private var sendGiftDialogManager: SendGiftDialogManager? = null

    // 依赖聊天 Engine
    private val chatEngine: ChatEngine by lazy {
        // Both engines are resolved from the user engine only on first use, and the result is kept
        // for the life of this object.
        MajlisCoreEngine.getUserEngine().childChatEngine
    }
    private val friendEngine: FriendEngine by lazy {
        MajlisCoreEngine.getUserEngine().childFriendEngine
    }

    /**
     * Clears the add-friend container before inflating into it, so calling this again does not
     * stack duplicate add-friend layouts.
     */
    override fun initView() {
        // 添加好友界面

        // 移除之前任何之前的view
        binding.flAddFriend.removeAllViews()
        // Inflated without a parent, so addView below gives it the container's default layout
        // params.
        val addFriendView = ViewGroup.inflate(
            context, R.layout.majlis_chat_message_input_add_friend, null
        )
        binding.flAddFriend.addView(addFriendView)

        // 输入框内容改变回调
        binding.etMessageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps the gift and send buttons mutually exclusive: "" or "   " shows gift and hides
            // send, while "hi" hides gift and shows send.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text, which leaves the gift button showing.
                val content = s?.toString() ?: ""
                val needsSend = content.isNotEmpty() && !content.isOnlyContainsWhiteSpace()
                if (!needsSend) {
                    binding.ivGift.visible()
                } else {
                    binding.ivGift.gone()
                }

                if (needsSend) {
                    binding.ivMessageSend.visible()
                } else {
                    binding.ivMessageSend.gone()
                }
            }
        })

        // 初始化显示发送礼物
        binding.ivGift.visible()
    }

    /**
     * Without a chat partner it logs and returns, so the bar keeps the state initView gave it.
     */
    override fun initData() {
        val friendModel = chatEngine.getFriendModel()
        if (friendModel == null) {
            logE(
                tag = ChatDetailBottomView.logTag
            ) { s.d(byteArrayOf(), "") }
            return
        }
        // 初始拉取好友关系
        MainScope().launch {
            // Runs in a coroutine, and a null relation leaves the views unchanged.
            val friendRelationType = friendEngine.getFriendRelation(userId = friendModel.id)
            if (friendRelationType != null) {
                // The result is posted to the UI thread because refreshViewByRelation changes view
                // visibility.
                runOnUiThread {
                    refreshViewByRelation(friendRelationType)
                }
            }
        }
    }

    /**
     * The emoji and input clicks go through helper, which initObserve sets only for a
     * FragmentActivity context, so until then or otherwise they do nothing.
     */
    override fun initEvent() {
        binding.ivEmojiKeyboard.unifiedClick {
            helper?.toggle()
        }
        binding.etMessageInput.unifiedClick {
            helper?.showKeyboard()
        }
        binding.ivMessageSend.unifiedClick {
            host.onClickSend()
        }
        // Closes the emoji panel and forces the soft keyboard down before opening the gift dialog
        // with its default arguments.
        binding.ivGift.unifiedClick {
            hideEmoji()
            KeyBoardUtil.hideKeyBoardInActivityForce(context as? Activity, binding.etMessageInput)
            // 尝试显示送礼的对话框
            showGiftDialog()
        }
        tvAddFriend.unifiedClick {
            host.onClickListener?.onClickAddFriend()
        }
    }

    /**
     * The emoji toggle is shown only when the helper can be built, which needs a FragmentActivity.
     */
    override fun initObserve() {
        // 表情键盘切换
        if (context is FragmentActivity) {
            binding.ivEmojiKeyboard.visible()
            helper = EmojiKeyboardSwitchUtils(
                activity = context,
                source = EmojiSource.CHAT_MSG,
                ivEmojiKeyboard = binding.ivEmojiKeyboard,
                emojiIconId = R.drawable.majlis_ic_chat_emoji,
                keyboardIconId = R.drawable.majlis_ic_chat_keyboard,
                etMessageInput = binding.etMessageInput,
                inputRootView = binding.clRoot,
                emojiRootView = binding.clEmoji,
                rvId = R.id.rv_list,
                false,
                callback = object : EmojiKeyboardSwitchUtils.EventCallback {
                    override fun keyboardHide(isHide: Boolean) {
                    }

                    override fun keyboardShow(height: Int) {
                    }

                    override fun onSendEmoji(emoji: EmojiModel) {
                        host.onClickListener?.onClickSendEmoji(emoji.id)
                    }
                }
            )
        }
        // A context that is not a LifecycleOwner gets no destroy cleanup and no relation updates,
        // so the bar keeps whatever initData set.
        if (context !is LifecycleOwner) {
            return
        }
        // 生命周期
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Releases the emoji helper and the gift dialog manager, if they were ever created.
            override fun onDestroy(owner: LifecycleOwner) {
                helper?.destroy()
                sendGiftDialogManager?.destroy()
            }
        })
        // 好友关系改变
        context.observe(friendEngine.getFriendRelationFlow()) { (friendId, relation) ->
            logD(
                tag = ChatDetailBottomView.logTag
            ) { s.d(byteArrayOf(), "") + friendId + " " + relation }
            // The partner is read again on every emission, so an event for user 7 while chatting
            // with user 42 is dropped.
            val friendModel = chatEngine.getFriendModel()
            logD(
                tag = ChatDetailBottomView.logTag
            ) { s.d(byteArrayOf(), "") + friendModel }
            // 保证是当前的好友
            if (friendModel == null || friendModel.id != friendId) {
                return@observe
            }
            // 刷新显示的view
            refreshViewByRelation(relation)
        }
    }

    /**
     * 展示 礼物弹窗
     */
    override fun showGiftDialog(preSelectedPackageId: Long, preSelectedGiftNum: Long) {
        // Gives up with a log if there is no FragmentActivity to host the dialog or no current
        // partner.
        if (context !is FragmentActivity) {
            logE(
                tag = ChatDetailBottomView.logTag
            ) { s.d(byteArrayOf(), "") }
            return
        }
        // The listener's onClickSendGiftEntry can return true to consume the click, in which case
        // no dialog opens and no tracking event is sent.
        val friendModel = chatEngine.getFriendModel()
        if (friendModel == null) {
            logE(
                tag = ChatDetailBottomView.logTag
            ) { s.d(byteArrayOf(), "") }
            return
        }
        // 点击
        if (host.onClickListener?.onClickSendGiftEntry() == true) {
            // 消耗
            return
        }
        // Built once and reused; its onSend callback keeps the partner model read on that first
        // call.
        if (sendGiftDialogManager == null) {
            // When the dialog sends, the chosen gift and count are packed into a
            // SendGiftMessageBean, with isRandom passed as isFromBackpack, and handed to the host
            // listener together with the dialog.
            sendGiftDialogManager = SendGiftDialogManager(
                activity = context,
                scene = TrackCommonScene.CHAT,
                giftEngine = chatEngine.getChildGiftEngine(),
                onSend = { dialog, _, gift, count, isRandom ->
                    // 点击发送
                    host.onClickListener?.onClickSend(
                        giftDialog = dialog,
                        sendGiftMessage = SendGiftMessageBean(
                            giftId = gift.id,
                            count.toLong(),
                            image = gift.imageUrl,
                            price = gift.price.toDouble(),
                            isFromBackpack = isRandom,
                            vipLevelLimit = gift.vipLevelLimit
                        ),
                        giftModel = friendModel
                    )
                }
            )
        }
        // 展示
        sendGiftDialogManager?.showDialog(
            user = BottomUserModel(
                userId = friendModel.id,
                nickname = friendModel.name,
                avatarUrl = friendModel.headerUrl
            ),
            defaultGiftId = preSelectedPackageId,
            quantity = preSelectedGiftNum.toInt()
        )

        // 打点：打开礼物弹窗
        MajlisCoreEngine.getTrackEventEngine()
            .trackGiftVisitEvent(
                trackVisitEventType = TrackVisitEventType.GIFT_DIALOG_OPEN,
                trackGiftSource = TrackGiftSource.CHAT_PAGE
            )
    }

    /**
     * 隐藏 Emoji
     */
    override fun hideEmoji() {
        // A no-op when the emoji helper was never created.
        helper?.hideEmoji(binding.clEmoji)
    }

    /**
     * Called from the initial fetch and from the relation flow; only NONE and FRIEND change the
     * views.
     */
    fun refreshViewByRelation(relation: UserRelationType) {
        logD(ChatDetailBottomView.logTag) { s.d(byteArrayOf(), "") + relation }
        // 刷新显示的view
        when (relation) {
            // Clearing the text fires the text watcher, so the gift button shows and the send
            // button hides.
            UserRelationType.NONE -> {
                // The keyboard is forced down only while a chat detail screen is on top of the
                // activity stack.
                if (MajlisUIInternal.stackTopActivity is IChatDetail) {
                    KeyBoardUtil.hideKeyBoardInActivityForce(context as? Activity, binding.etMessageInput)
                }
                // 删除之前存在的内容
                binding.etMessageInput.setText("")
                // 显示添加好友布局
                binding.flAddFriend.visible()
                // 隐藏 输入框、Emoji 等
                binding.etMessageInput.gone()
                // The emoji toggle and the panel are hidden together with the input so that
                // nothing can be typed or sent to a non-friend.
                binding.ivEmojiKeyboard.gone()
                binding.clEmoji.gone()
            }
            // This shows the input views again but leaves the gift and send buttons as the text
            // watcher last set them.
            UserRelationType.FRIEND -> {
                // 隐藏添加布局
                binding.flAddFriend.gone()
                // 显示输入框、Emoji 等
                binding.etMessageInput.visible()
                // Shown even when no emoji helper exists, in which case tapping it does nothing.
                binding.ivEmojiKeyboard.visible()
                binding.clEmoji.visible()
            }

            else -> {
                // 忽略
            }
        }
    }
}
