/*
 * Backs a RecyclerView list for a one-to-one chat. onCreateViewHolder inflates a send, receive or
 * tip row by view type. Each ViewHolder owns a FrameLayout (flMessageContent) and four lazily
 * built helpers: gift, emoji, room share, and plain text for everything else.
 * bindMessageContentContainer attaches the chosen helper's send or receive view to that frame, and
 * bind fills it. The text helper looks up its child views inside the frame, so the container must
 * be bound first. Every dispatch uses the same flag order, so the helper that fills the content is
 * the one whose view was attached.
 */
package com.common.support.majlis.ui.chat.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.chat.config.ChatConstants
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.widget.ChatMessageItemDecoration
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.copyPlainText
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setHeight
import com.common.support.utils.widget.setPaddingBottom
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s
import kotlin.LazyThreadSafetyMode

/**
 * Adapter for a one-to-one chat list. resend is handed to every ViewHolder's base class, and
 * openUserInfoActivity is called with a user id when an avatar is tapped.
 */
@SuppressLint("NotifyDataSetChanged")
class SingleMessageAdapter(
    private val activity: BaseActivity,
    private val resend: (ChatMessageModel) -> Unit,
    val openUserInfoActivity: (Long) -> Unit,
    private val addFriend: () -> Unit,
) : BaseMessageAdapter<SingleMessageAdapter.ViewHolder>() {

    /**
     * Picks the bubble's mirroring from the layout direction and the sender. In a left-to-right
     * layout, own messages get RTL and the friend's get LTR; in a right-to-left layout this is
     * swapped. For example, a friend's message in an RTL layout gets RTL.
     */
    private fun getManualConfig(model: ChatMessageModel): MajlisBubbleUtil.ManualConfig {
        val isRtl = isRtlLayout()
        return if (isRtl) {
            if (!model.isMe) {
                MajlisBubbleUtil.ManualConfig.RTL
            } else {
                MajlisBubbleUtil.ManualConfig.LTR
            }
        } else {
            if (model.isMe) {
                MajlisBubbleUtil.ManualConfig.RTL
            } else {
                MajlisBubbleUtil.ManualConfig.LTR
            }
        }
    }

    /**
     * View type 0 inflates the send row and 3 inflates the tip row; any other value, such as 1 or
     * 2, falls through to the receive row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ViewHolder(layoutInflater.inflate(R.layout.majlis_chat_message_send_item, parent, false))
        } else if (viewType != 3) {
            ViewHolder(layoutInflater.inflate(R.layout.majlis_chat_message_receive_item, parent, false))
        } else {
            val view = layoutInflater.inflate(R.layout.majlis_chat_message_tip, parent, false)
            ViewHolder(view)
        }
    }


    /**
     * One holder per row. A holder is only reused for the same view type, so each helper keeps
     * using the same one of its send or receive views, and cached child lookups stay valid across
     * rebinds.
     */
    inner class ViewHolder(internal val view: View) : BaseMessageViewHolder(view, resend) {
        private val simpleHelper by lazy { SimpleViewHolderHelper(view, flMessageContent) }
        private val sendGiftHelper by lazy { SendGiftViewHolderHelper(view, flMessageContent) }
        private val roomShareHelper by lazy { RoomShareViewHolderHelper(view, flMessageContent) }
        private val sendEmojiHelper by lazy { SendEmojiViewHolderHelper(view, flMessageContent) }

        private val llTip: LinearLayout by lazy { view.findViewById(R.id.ll_tip) }

        /**
         * 强制绑定头像(一些静态信息)
         */
        private fun bindAvatar(
            position: Int,
            model: ChatMessageModel,
            friend: FriendModel?,
        ) {
            // Own messages use the engine's frame info and the configured avatar and uid. Other
            // messages use the friend model; with a null friend, the avatar URL is empty and the
            // click does nothing.
            if (model.isMe) {
                logD(
                    s.d(byteArrayOf(), ""),
                ) { "public chat view holder force=true ,position=$position item me , bindAvatar(me)" }
                // autoPlay = false, so the frame is set without starting its animation on bind.
                ivAvatarFrame.setFrame(chatEngine.myAvatarFrameInfo, autoPlay = false)
                ImageUtil.setUserAvatar(ivAvatar, MajlisConfig.avatarUrl)
                ivAvatar.unifiedClick { openUserInfoActivity(MajlisConfig.uid) }
            } else {
                ivAvatarFrame.setFrame(friend?.avatarFrameModel, autoPlay = false)
                ImageUtil.setUserAvatar(ivAvatar, friend?.headerUrl ?: "")
                // The click captures the friend passed to this bind, so a recycled row opens the
                // user of its current message.
                ivAvatar.unifiedClick { friend?.let { openUserInfoActivity(it.id) } }
            }
        }

        /**
         * The avatar is rebound on every call. The first matching flag among gift, emoji and room
         * share wins, and anything else is treated as text. This order must stay the same as in
         * bindMessageContentContainer and getCanResendView.
         */
        override fun bind(
            position: Int,
            model: ChatMessageModel,
            friend: FriendModel?,
        ) {
            // 绑定头像信息
            bindAvatar(position, model, friend)

            if (model.isSendGift) {
                sendGiftHelper.bindMessageContent(model, friend)
            } else if (model.isSendEmoji) {
                sendEmojiHelper.bindMessageContent(model)
            } else if (model.isRoomShare) {
                roomShareHelper.bindMessageContent(model)
            } else {
                simpleHelper.bindMessageContent(model, friend)
            }
        }

        /**
         * Shows the tip strip only when the header message's text equals the value produced on the
         * next line. Otherwise it is hidden and its bottom padding and height are set to 0, so a
         * recycled header leaves no gap.
         */
        override fun bindHeaderView(
            headerPosition: Int,
            headerModel: ChatMessageWithFriendModel,
        ) {
            val textContent = headerModel.chatMessage.msgInfo.textContent
            // The comparison runs against the result of s.d at runtime. A null textContent never
            // matches a non-null result.
            val isTipMessage = textContent == s.d(byteArrayOf(), "")
            if (!isTipMessage) {
                llTip.gone()
                llTip.setPaddingBottom(0)
                llTip.setHeight(0)
            } else {
                llTip.setPaddingBottom(ChatMessageItemDecoration.DECORATION)
                llTip.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                llTip.visible()
            }
        }

        /**
         * Picks the helper's view by itemViewType: 0 means send, anything else means receive. The
         * frame is emptied first because a View can have only one parent; re-adding an attached
         * view would throw IllegalStateException. Content views are inflated without a parent, so
         * addView gives them default FrameLayout params, and that is why the cast below holds.
         */
        override fun bindMessageContentContainer(model: ChatMessageModel) {
            val view = if (model.isSendGift) {
                sendGiftHelper.getMessageContentView(itemViewType)
            } else if (model.isSendEmoji) {
                sendEmojiHelper.getMessageContentView(itemViewType)
            } else if (model.isRoomShare) {
                roomShareHelper.getMessageContentView(itemViewType)
            } else {
                simpleHelper.getMessageContentView(itemViewType)
            }
            // 移除之前的View
            if (flMessageContent.childCount != 0) flMessageContent.removeAllViews()
            // 添加View
            flMessageContent.addView(view)

            (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL

            // isSingle is checked before isSendGift, so a message with both flags gets the 40dp
            // minimum. The last branch resets the minimum to 0 so a recycled frame does not keep
            // an old minimum height.
            if (model.isSingle) {
                flMessageContent.minimumHeight = MajlisBubbleUtil.BubbleConfig.spaceHeight + getDP(40)
            } else if (model.isSendGift) {
                flMessageContent.minimumHeight = MajlisBubbleUtil.BubbleConfig.spaceHeight + getDP(70)
            } else {
                flMessageContent.minimumHeight = 0
            }
        }

        /**
         * Uses the same flag order as bind so the resend target belongs to the same helper.
         */
        override fun getCanResendView(model: ChatMessageModel): View? = if (model.isSendGift) {
            sendGiftHelper.getCanResendView()
        } else if (model.isSendEmoji) {
            sendEmojiHelper.getCanResendView()
        } else if (model.isRoomShare) {
            roomShareHelper.getCanResendView()
        } else {
            simpleHelper.getCanResendView()
        }
    }

    /**
     * Fills a text bubble. Its two child views are looked up in whichever send or receive layout
     * is currently attached to the frame.
     */
    inner class SimpleViewHolderHelper(
        view: View,
        val flMessageContent: FrameLayout,
    ) {
        /**
         * Inflated on first access only, so a holder inflates only the layout its view type uses.
         */
        private val sendView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_send_text_item, null, false) }
        private val receiveView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_receive_text_item, null, false) }

        // 在当前挂载的消息内容中查找
        private val vMessageContent by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<View>(R.id.v_message_content) }
        /**
         * The lookup is cached on first access, so it must first run after this helper's view is
         * in the frame. That is the case when bindMessageContentContainer runs before
         * bindMessageContent.
         */
        private val tvMessageContent by lazy(LazyThreadSafetyMode.NONE) { flMessageContent.findViewById<TextView>(R.id.tv_message_content) }

        @MainThread
        fun bindMessageContent(
            model: ChatMessageModel,
            friend: FriendModel?,
        ) {
            // Own messages take the engine's bubble. A friend's message takes the friend's bubble,
            // which is null when the friend model is missing. The default drawable chosen below is
            // passed to loadBubble alongside it.
            val bubbleInfo = if (model.isMe) {
                chatEngine.myBubbleInfo
            } else {
                if (friend == null) {
                    logD(logTag) {
                        "public chat view holder bindFriendInfo= bubbleModel(me.id=${MajlisConfig.uid}, friend=null, bubbleModel=empty)"
                    }
                } else {
                    logD(logTag) {
                        "public chat view holder bindFriendInfo= bubbleModel(me.id=${MajlisConfig.uid}, friend.id=${friend.id}, bubbleModel=${friend.bubbleModel?.id ?: "0"})"
                    }
                }
                friend?.bubbleModel
            }
            val defaultBubbleRes = if (model.isMe) {
                R.drawable.majlis_ic_chat_bubble_default_sender
            } else {
                R.drawable.majlis_ic_chat_bubble_default_receiver
            }
            // The callbacks call requestLayout on the text, the bubble view and the frame, so each
            // re-measures once loading is ready or has failed.
            MajlisBubbleUtil.loadBubble(
                vMessageContent,
                bubbleInfo,
                defaultRes = defaultBubbleRes,
                config = MajlisBubbleUtil.BubbleConfig.createDefault(
                    adjustViewBounds = false,
                    manualConfig = getManualConfig(model),
                ),
                forceRefresh = false,
                doOnReady = { _, _ -> tvMessageContent.requestLayout() },
                doOnFailed = { _, _ -> vMessageContent.requestLayout() },
                afterReady = { _, _ -> flMessageContent.requestLayout() },
            )
            // Clears the copy listener left from an earlier bind, because the future and accepted
            // branches never set one.
            tvMessageContent.setOnLongClickListener(null)
            // Future messages and accepted friend requests show fixed strings; only normal text
            // gets long-press copy.
            if (model.isFuture) {
                // 消息在未来
                tvMessageContent.setText(string(R.string.majlis_chat_message_future))
            } else if (model.isFriendRequestAgree) {
                // is friends request agree
                tvMessageContent.setText(string(R.string.majlis_chat_apply_accepted))
            } else {
                // normal message
                val textContent = model.msgInfo.textContent.orEmpty()
                tvMessageContent.text = textContent
                tvMessageContent.setOnLongClickListener {
                    // Copies what the TextView currently shows, then returns true so the long
                    // press is consumed.
                    copyPlainText(activity, tvMessageContent.text)
                    toastRes(R.string.majlis_common_copied)
                    true
                }
            }
        }

        fun getCanResendView(): View? {
            return sendView
        }

        /**
         * Type 0 returns the send layout; every other type returns the receive layout.
         */
        fun getMessageContentView(itemViewType: Int): View = if (itemViewType == 0) {
            // send message
            sendView
        } else {
            receiveView
        }
    }

    /**
     * Fills a gift card: a bubble behind it, the gift image, and the quantity drawn one digit
     * image at a time.
     */
    inner class SendGiftViewHolderHelper(
        view: View,
        private val flMessageContent: FrameLayout,
    ) {
        /**
         * Context for the digit ImageViews created in bindMessageContent.
         */
        private val context = view.context
        private val sendView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_send_gift_item, null, false) }
        private val receiveView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_receive_gift_item, null, false) }
        /**
         * These lookups search the whole row view and are cached on first access.
         */
        private val vGift by lazy { view.findViewById<View>(R.id.v_gift) }
        private val clGift by lazy { view.findViewById<ConstraintLayout>(R.id.c_gift) }
        private val ivGift by lazy { view.findViewById<ImageView>(R.id.iv_gift) }
        private val llNumber by lazy { view.findViewById<LinearLayout>(R.id.ll_number) }

        fun bindMessageContent(
            model: ChatMessageModel,
            friend: FriendModel?,
        ) {
            val bubbleInfo = if (model.isMe) {
                chatEngine.myBubbleInfo
            } else {
                friend?.bubbleModel
            }
            MajlisBubbleUtil.loadBubble(
                vGift,
                bubbleInfo,
                defaultRes = R.drawable.majlis_ic_chat_gift_bg,
                config = MajlisBubbleUtil.BubbleConfig.createDefault(
                    adjustViewBounds = false,
                    manualConfig = getManualConfig(model),
                ),
                forceRefresh = false,
                doOnReady = { _, _ -> clGift.requestLayout() },
                afterReady = { _, _ -> flMessageContent.requestLayout() },
            )
            val sendGiftContent = model.msgInfo.sendGiftContent
            // Without gift content, an empty URL is passed along with the placeholder drawable.
            ImageUtil.setImage(ivGift, sendGiftContent?.image ?: "", R.drawable.majlis_ic_gift_placeholder)

            // Removes the digit images from the previous bind before adding new ones.
            llNumber.removeAllViews()

            sendGiftContent?.let {
                // Each character of the count becomes one image, 26dp tall. A "1" is 14dp wide and
                // other digits 22dp; for example, num 105 gives widths 14, 22 and 22 dp.
                val num = it.num.toString()
                for (char in num) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(ImageUtil.getGiftQuantityRes(char))
                    val width = if (char.digitToInt() == 1) getDP(14) else getDP(22)
                    llNumber.addView(imageView, width, getDP(26))
                }
            }
        }

        fun getCanResendView(): View? {
            return sendView
        }

        fun getMessageContentView(itemViewType: Int): View = if (itemViewType == 0) {
            // send message
            sendView
        } else {
            receiveView
        }
    }

    /**
     * Fills a shared-room card and makes the whole content frame enter that room when tapped.
     */
    inner class RoomShareViewHolderHelper(
        view: View,
        flMessageContent: FrameLayout,
    ) {
        private val sendView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_send_room_item, null, false) }
        private val receiveView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_receive_room_item, null, false) }
        private val ivRoomImg by lazy { view.findViewById<ShapeableImageView>(R.id.iv_chat_share_room_img) }
        private val tvRoomName by lazy { view.findViewById<TextView>(R.id.tv_chat_share_room_name) }
        private val tvRoomId by lazy { view.findViewById<TextView>(R.id.tv_chat_share_room_id) }
        /**
         * Set on each bind and read by the click listener, which outlives any single bind.
         */
        private var msgInfoContentBean: RoomShareMessageBean? = null

        /**
         * Registered once, when the helper is first created. The frame is shared with the other
         * helpers, so the click only acts when a room was bound and the room card's name view is
         * currently in the frame.
         */
        init {
            flMessageContent.unifiedClick {
                // only while this holder shows the room card, not a text, gift or emoji bound after it
                if (msgInfoContentBean != null && flMessageContent.findViewById<View>(R.id.tv_chat_share_room_name) != null) {
                    // 进房间
                    chatEngine.enterOtherRoom(msgInfoContentBean!!.roomId)
                }
            }
        }

        fun bindMessageContent(model: ChatMessageModel) {
            // Can be null; the fields below then fall back to empty strings.
            msgInfoContentBean = model.msgInfo.roomShareContent
            val imageUrl = msgInfoContentBean?.imageUrl ?: ""
            ImageUtil.setRoomAvatar(ivRoomImg, imageUrl)
            val roomName = msgInfoContentBean?.name ?: ""
            tvRoomName.text = roomName
            val isRtl = isRtlLayout()
            // In RTL the id comes first, followed by the reversed label; in LTR the label comes
            // first. For a showId of 123, LTR shows the label followed by 123.
            if (isRtl) {
                tvRoomId.text =
                    (msgInfoContentBean?.showId ?: "") + string(R.string.majlis_common_id_reverse)
            } else {
                tvRoomId.text =
                    string(R.string.majlis_common_id) + (msgInfoContentBean?.showId ?: "")
            }
        }

        fun getCanResendView(): View? {
            return sendView
        }

        fun getMessageContentView(itemViewType: Int): View = if (itemViewType == 0) {
            // send message
            sendView
        } else {
            receiveView
        }
    }

    /**
     * Shows an animated emoji in an SVGA view and, for received messages, records once that its
     * animation was shown.
     */
    inner class SendEmojiViewHolderHelper(
        view: View,
        flMessageContent: FrameLayout,
    ) {

        private val sendView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_send_emoji_item, null, false) }
        private val receiveView by lazy { LayoutInflater.from(view.context).inflate(R.layout.majlis_chat_message_receive_emoji_item, null, false) }
        private val ivEmoji by lazy { view.findViewById<MajlisSVGAImageView>(R.id.iv_emoji) }
        fun bindMessageContent(model: ChatMessageModel) {
            model.msgInfo.sendEmojiContent?.let {

                // Re-shows the view, because a previous bind without emoji content may have hidden
                // it.
                ivEmoji.visible()
                // Clears what was playing before, so a recycled view does not keep the previous
                // emoji.
                ivEmoji.clear()
                // This one emoji id gets 10dp padding on all sides. Every other id gets 0, which
                // also resets padding left from a recycled row.
                if (it.emojiId == 9910002L) {
                    getDP(10).let { padding -> ivEmoji.setPadding(padding, padding, padding, padding) }
                } else {
                    getDP(0).let { padding -> ivEmoji.setPadding(padding, padding, padding, padding) }
                }
                // Both branches display the same way, passing the negation of the stored shown
                // flag as useFrame. Only the received branch updates that flag.
                if (model.isMe) {
                    EmojiUtils.showEmoji(
                        ivEmoji,
                        it.emojiId,
                        it.resultNumber,
                        useFrame = !it.getAnimShown(),
                    )
                } else {
                    EmojiUtils.showEmoji(
                        ivEmoji,
                        it.emojiId,
                        it.resultNumber,
                        useFrame = !it.getAnimShown(),
                    )
                    // Runs once per received message: the flag is set on the in-memory content,
                    // then a JSON copy with animShown = true is placed into a copy of msgInfo. The
                    // engine receives that JSON with an emoji-specific delay, and later binds skip
                    // this block.
                    if (!it.getAnimShown()) {
                        it.setAnimShown(true)
                        val newContent = it.copy(animShown = true).toJson()
                        val newMsgInfo = model.msgInfo.copy(content = newContent).toJson()
                        chatEngine.updateMsgInfoContent(
                            model.mid,
                            newMsgInfo,
                            delayTime = ChatConstants.getSpecialEmojiDelayTime(emojiId = it.emojiId),
                        )
                    }
                }
            } ?: let {
                // Messages without emoji content hide the view instead of showing stale content.
                ivEmoji.gone()
            }
        }

        fun getCanResendView(): View? {
            return sendView
        }

        fun getMessageContentView(itemViewType: Int): View = if (itemViewType == 0) {
            // send message
            sendView
        } else {
            receiveView
        }
    }
}
