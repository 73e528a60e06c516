/*
 * Renders the system and activities chat pages as a list of received-message rows, or one
 * empty-state row, from ChatMessageModel data. Each row's avatar is a fixed system or activities
 * icon, and its body is one of four content views: first-recharge reward, level-upgrade reward,
 * backpack or VIP reward, or a general layout for everything else. The ViewHolder checks the
 * message flags in that order twice: once to attach the chosen helper's view into
 * flMessageContent, and again to bind it. Each helper inflates its view once and looks its child
 * views up inside flMessageContent, so the view must already be attached when bind runs. Links
 * open through an ACTION_VIEW intent, and the salary message hands control back through the
 * owner's callback.
 */
package com.common.support.majlis.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.request.ChatMessageModel
import com.common.support.majlis.core.data.request.ChatMsgInfoContentModel
import com.common.support.majlis.core.data.request.ChatSystemBackpackModel
import com.common.support.majlis.core.data.request.ChatSystemRechargeFirstModel
import com.common.support.majlis.core.data.request.ChatSystemRechargeFirstRewardModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRechargeFirstItemBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRechargeFirstRewardBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRewardBinding
import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRewardItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.widget.clearClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.resize
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.min

import ijiami_SDK_Auth.s.s.s

/**
 * isSystem picks the empty-state wording and the avatar icon. callback is handed a lambda that
 * takes a room ID; the salary message is the only place here that calls it.
 */
class ActivitiesSystemMessageAdapter(
    val activity: AppCompatActivity,
    private val isSystem: Boolean,
    val callback: ((roomID: Long) -> Unit) -> Unit,
) : BaseMessageAdapter<ActivitiesSystemMessageAdapter.ViewHolder>() {

    /**
     * View type 2 gets the empty-state layout, and every other view type gets the shared
     * receive-item layout that the base holder fills in.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ViewHolder
        // view type 2 is the placeholder shown for an empty list
        if (viewType == 2) {
            val view = inflater.inflate(R.layout.majlis_chat_message_system_empty, parent, false)
            val emptyTv = view.findViewById<EffectTextView>(R.id.tv_empty_system)
            // The same empty layout serves both pages, so only its text changes with isSystem.
            if (isSystem) {
                emptyTv.text = string(R.string.majlis_chat_system_empty, activity)
            } else {
                emptyTv.text = string(R.string.majlis_chat_activities_empty, activity)
            }
            viewHolder = ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.majlis_chat_message_receive_item, parent, false)
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Chat timestamps here are formatted by MajlisDateUtils.chatTimeByYear instead of the base
     * adapter's format.
     */
    override fun createChatTime(time: Long): String {
        return MajlisDateUtils.chatTimeByYear(time)
    }

    /**
     * Always true for this adapter, whatever isSystem is.
     */
    override fun showEmptyView(): Boolean {
        return true
    }

    /**
     * One holder type serves every message, and it holds up to four lazily built helpers. Only the
     * helpers a holder actually needs ever inflate their layouts.
     */
    inner class ViewHolder(view: View) :
        BaseMessageAdapter.BaseMessageViewHolder(view, null) {

        /**
         * Each helper is created on first use, so a holder that only ever shows plain messages
         * never builds the reward layouts.
         */
        private val commonHelper by lazy { CommonViewHolderHelper(view, flMessageContent) }
        private val rewardHelper by lazy { RewardViewHolderHelper(view, flMessageContent) }
        private val levelUpgradeHelper by lazy {
            LevelUpgradeViewHolderHelper(
                view,
                flMessageContent
            )
        }
        private val rechargeFirstHelper by lazy {
            RechargeFirstRewardViewHolderHelper(
                view,
                flMessageContent
            )
        }

        /**
         * Runs on every bind, so a recycled holder always gets the 40dp, borderless avatar with
         * the page's fixed icon.
         */
        private fun bindAvatar() {
            ivAvatar.resize(getDP(40), getDP(40))
            ivAvatar.strokeWidth = 0F
            val drawable = if (isSystem) {
                R.drawable.majlis_ic_chat_system_detail
            } else {
                R.drawable.majlis_ic_chat_activities_detail
            }
            ImageUtil.setUserAvatar(ivAvatar, drawable)
        }

        /**
         * Checks flags in the same order as bindMessageContentContainer, so the helper that binds
         * is the one whose view is attached. If a model has several flags, the first match wins;
         * for example, one with both isRechargeFirstReward and isLevelUpgradeReward is shown as a
         * recharge reward.
         */
        override fun bind(position: Int, model: ChatMessageModel, friend: FriendModel?) {
            bindAvatar()
            if (model.isRechargeFirstReward) {
                rechargeFirstHelper.bindMessageContent(model)
            } else if (model.isLevelUpgradeReward) {
                levelUpgradeHelper.bindMessageContent(model)
            } else if (model.isSystemBackpackReward || model.isSystemVipReward) {
                rewardHelper.bindMessageContent(model)
            } else {
                commonHelper.bindMessageContent(model)
            }
        }

        /**
         * Helpers reuse one cached view each. Clearing the container first detaches that view from
         * its previous bind, because addView throws IllegalStateException for a view that still
         * has a parent.
         */
        override fun bindMessageContentContainer(model: ChatMessageModel) {
            flMessageContent.removeAllViews()
            val view: View = if (model.isRechargeFirstReward) {
                rechargeFirstHelper.getMessageContentView()
            } else if (model.isLevelUpgradeReward) {
                levelUpgradeHelper.getMessageContentView()
            } else if (model.isSystemBackpackReward || model.isSystemVipReward) {
                rewardHelper.getMessageContentView()
            } else {
                commonHelper.getMessageContentView()
            }
            flMessageContent.addView(view)
        }

        /**
         * Returns null, so no resend control is offered for these incoming messages.
         */
        override fun getCanResendView(model: ChatMessageModel): View? {
            return null
        }
    }

    /**
     * Builds the general system message view. Its child lookups search the container rather than
     * textSystemReceiveView, so they need that view attached by the time a field is first read.
     * LazyThreadSafetyMode.NONE is enough because these lookups happen only during binding.
     */
    inner class CommonViewHolderHelper(view: View, layout: FrameLayout) {

        private val textSystemReceiveView by lazy {
            View.inflate(view.context, R.layout.majlis_chat_message_receive_system, null)
        }

        private val clRoot by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<ConstraintLayout>(R.id.cl_system_root)
        }
        private val tvMessageTitle by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<TextView>(R.id.tv_message_title)
        }
        private val viewLine by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<View>(R.id.view_message_line)
        }
        val ivMessageImage by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<ShapeableImageView>(R.id.iv_message_image)
        }
        val ivMessageImagePlaceholder by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<ImageView>(R.id.iv_message_image_placeholder)
        }
        private val tvMessageContent by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<TextView>(R.id.tv_message_content)
        }

        private val tvMessageView by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<TextView>(R.id.tv_message_view)
        }

        /**
         * The resets at the top undo whatever an earlier bind of this recycled view showed,
         * including any click listener left on the root. Each branch then reveals only what its
         * message type needs.
         */
        fun bindMessageContent(model: ChatMessageModel) {
            viewLine.visible()
            ivMessageImage.gone()
            tvMessageContent.visible()
            tvMessageView.gone()
            clRoot.clearClick()
            when (model.type) {
                // Uses the first entry in the language list. A missing entry leaves the title and
                // body empty, and the link and image are hidden.
                ChatContentType.SYSTEM_BACKSTAGE, ChatContentType.ACTIVITIES -> {
                    val item =
                        model.msgInfo.backstageContent?.langContentList?.firstOrNull()
                    tvMessageTitle.text = item?.title ?: ""
                    tvMessageContent.text = item?.content ?: ""
                    showBackStageExtraView(item)
                }

                ChatContentType.SYSTEM_SALARY -> {
                    tvMessageTitle.text =
                        string(R.string.majlis_system_msg_collect_room_bonus)
                    tvMessageContent.text =
                        string(R.string.majlis_system_msg_collect_room_bonus_content)
                    tvMessageView.text =
                        string(R.string.majlis_system_msg_collect_room_bonus_content_highlight)
                    tvMessageView.visible()
                    // Passes an empty lambda, so the room ID delivered to it is dropped.
                    clRoot.unifiedClick {
                        callback {}
                    }
                }

                ChatContentType.SYSTEM_PUNISH -> {
                    tvMessageTitle.text =
                        string(R.string.majlis_system_msg_punishment_notice)
                    tvMessageContent.text = model.msgInfo.systemPunishContent
                }

                ChatContentType.SYSTEM -> {
                    tvMessageTitle.text = model.msgInfo.title
                    tvMessageContent.text = model.msgInfo.textContent
                }

                ChatContentType.SYSTEM_VIP -> {
                    tvMessageTitle.text = model.msgInfo.title
                    tvMessageContent.text = model.msgInfo.textContent
                    // The view link appears only when hrefUrl is non-empty; otherwise it stays
                    // hidden from the reset above.
                    if (model.msgInfo.hrefUrl.isNotEmpty()) {
                        tvMessageView.visible()
                        tvMessageView.text =
                            string(R.string.majlis_chat_message_view)
                        clRoot.unifiedClick {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(model.msgInfo.hrefUrl))
                            )
                        }
                    }
                }
                else -> {
                    // Any type not listed shows a placeholder title with no body text and no
                    // divider.
                    viewLine.gone()
                    tvMessageContent.gone()
                    tvMessageTitle.text =
                        string(R.string.majlis_chat_message_future)
                }
            }
        }

        /**
         * Sets the optional link and image for backstage and activities messages. A null model
         * counts as having an empty URL and an empty image URL, so both are hidden.
         */
        private fun showBackStageExtraView(model: ChatMsgInfoContentModel?) {
            val hrefUrl = model?.url ?: ""
            if (hrefUrl.isEmpty()) {
                tvMessageView.gone()
            } else {
                tvMessageView.visible()
                tvMessageView.text = string(R.string.majlis_chat_message_view)
                clRoot.unifiedClick {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(hrefUrl)))
                }
            }

            val imgUrl = model?.imageUrl ?: ""
            if (imgUrl.isEmpty()) {
                ivMessageImage.gone()
                ivMessageImagePlaceholder.gone()
            } else {
                ivMessageImage.visible()
                ivMessageImagePlaceholder.visible()
                // The dp sizes are converted with getDP. A missing or zero size skips resizing,
                // and the image then loads with -1 for both dimensions.
                val originH = getDP(model?.imageHeight ?: 0)
                val originW = getDP(model?.imageWidth ?: 0)
                var h = -1
                var w = -1
                if (originH > 0 && originW > 0) {
                    // 按原比例调整宽高
                    val maxW = (ScreenUtils.getAppScreenWidth() * 0.686 - getDP(20f)).toInt()
                    w = min(maxW, originW)
                    h = (originH * 1.0f * w / originW).toInt()
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so an image wider than maxW fills
                    // the available width while a narrower one keeps its exact width.
                    val paramsW = if (originW > maxW) -1 else originW
                    // h can truncate to 0 for a very flat image. In that case the layout params
                    // are left as they were.
                    if (h > 0) {
                        val params = ivMessageImage.layoutParams
                        params.width = paramsW
                        params.height = h
                        ivMessageImage.layoutParams = params
                    }
                }
                // w and h are passed as the load size: scaled pixels, or -1 when no size was
                // given.
                ImageUtil.setImageWithListener(
                    ivMessageImage,
                    imgUrl,
                    w,
                    h
                ) {
                    // The placeholder stays visible until the load listener fires.
                    ivMessageImagePlaceholder.gone()
                }
            }
        }

        fun getMessageContentView(): View {
            return textSystemReceiveView
        }
    }

    /**
     * Builds the backpack and VIP reward message: a title, a body text and a three-column grid of
     * reward items.
     */
    inner class RewardViewHolderHelper(
        val view: View,
        layout: FrameLayout
    ) {

        private val viewBinding by lazy() {
            MajlisChatMessageReceiveSystemRewardBinding.inflate(
                LayoutInflater.from(view.context)
            )
        }

        /**
         * When time is positive, it is turned into whole days by integer division, which implies
         * seconds. For example, 172800 gives 2, and 100000 gives 1. With count 3 and time at or
         * below 0, the result is just "3". With count at or below 1 and time below -1, no branch
         * matches and the result is "".
         */
        fun getShowText(context: Context, count: Int, time: Long): String {
            return if (count <= 1 && time == 0L) {
                s.d(byteArrayOf(), "")
            } else if (count <= 1 && time == -1L) {
                s.d(byteArrayOf(), "")
            } else if (count <= 1 && time > 0L) {
                context.getString(
                    R.string.majlis_backpack_system_msg_days,
                    (time / 60 / 60 / 24).toString()
                )
            } else if (count > 1 && time <= 0L) {
                "$count"
            } else if (count > 1 && time > 0L) {
                "$count" + (time / 60 / 60 / 24).toString() + s.d(byteArrayOf(), "")
            } else ""
        }

        /**
         * VIP rewards get VIP default text; every other type falls back to the backpack text.
         */
        private fun getSystemRewardDefaultContent(type: ChatContentType) = when (type) {
            ChatContentType.SYSTEM_VIP_REWARD -> {
                string(R.string.majlis_system_message_vip_reward_content)
            }
            else -> {
                string(R.string.majlis_system_message_backpack_reward_content)
            }
        }

        private fun getSystemRewardTitle(type: ChatContentType) = when (type) {
            ChatContentType.SYSTEM_VIP_REWARD -> {
                string(R.string.majlis_system_message_vip_reward_title)
            }
            else -> {
                string(R.string.majlis_system_message_backpack_reward_title)
            }
        }

        /**
         * The title depends only on the message type. An empty content string is replaced by the
         * default text, but a missing language entry leaves content null, which shows as empty
         * text.
         */
        fun bindMessageContent(model: ChatMessageModel) {
            viewBinding.tvMessageTitle.text = getSystemRewardTitle(model.type)

            val backpackContent = model.msgInfo.systemRewardContent

            val content = backpackContent?.contentLanguageList?.firstOrNull()?.content?.let {
                if (it.isEmpty()) {
                    getSystemRewardDefaultContent(model.type)
                } else {
                    it
                }
            }

            viewBinding.tvMessageContent.text = content

            val rewardList = backpackContent?.allData ?: emptyList()
            val rvReward = viewBinding.rvReward
            // Each bind installs a new layout manager and adapter, replacing those of the previous
            // bind.
            rvReward.layoutManager = GridLayoutManager(view.context, 3)

            val tempAdapter = CommonAdapter(
                { parent: ViewGroup, _: Int ->
                    MajlisChatMessageReceiveSystemRewardItemBinding.inflate(
                        LayoutInflater.from(view.context),
                        parent,
                        false
                    )
                },
                { holder: CommonAdapter.ViewHolder<MajlisChatMessageReceiveSystemRewardItemBinding>, item: ChatSystemBackpackModel, _: Int ->
                    val binding = holder.itemBinding
                    // Every reward icon loads at a fixed 60dp square.
                    ImageUtil.setImageWithListener(
                        binding.ivBackpackImage,
                        item.capsuleUrl,
                        getDP(60),
                        getDP(60)
                    )
                    // useTimes and expireTime become the label through getShowText.
                    binding.tvBackpackName.text = getShowText(
                        rvReward.context, item.useTimes, item.expireTime
                    )
                }
            )

            rvReward.adapter = tempAdapter
            tempAdapter.setDataAndNotify(rewardList)
        }

        fun getMessageContentView(): View {
            return viewBinding.root
        }
    }

    /**
     * Builds the level-upgrade message: a title, a body and one reward image whose size depends on
     * the reward type. Like the general helper, it reads its child views from the container, so
     * its view must be attached first.
     */
    inner class LevelUpgradeViewHolderHelper(
        view: View,
        layout: FrameLayout
    ) {

        private val textSystemReceiveView by lazy {
            View.inflate(view.context, R.layout.majlis_chat_message_receive_system_level_upgrade, null)
        }

        private val tvMessageTitle by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<TextView>(R.id.tv_message_title)
        }

        private val tvMessageContent by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<TextView>(R.id.tv_message_content)
        }

        val ivMessageImage by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<ShapeableImageView>(R.id.iv_message_image)
        }

        val ivMessageImagePlaceholder by lazy(LazyThreadSafetyMode.NONE) {
            layout.findViewById<ImageView>(R.id.iv_message_image_placeholder)
        }

        fun bindMessageContent(model: ChatMessageModel) {
            tvMessageTitle.text = model.msgInfo.title

            val levelUpgradeContent =
                model.msgInfo.levelUpgradeContent

            tvMessageContent.text = levelUpgradeContent?.content ?: ""
            val imgUrl = levelUpgradeContent?.imageUrl ?: ""
            if (imgUrl.isNotEmpty()) {
                ivMessageImage.visible()
                ivMessageImagePlaceholder.visible()
                var height = 0
                var width = 0
                // Each matched rewardType sets a fixed dp size. Two of the branches also call
                // rotationYRtlIf180Else0 on the image.
                when (levelUpgradeContent?.rewardType) {
                    s.d(byteArrayOf(), "") -> {
                        height = getDP(60)
                        width = getDP(60)
                    }
                    s.d(byteArrayOf(), "") -> {
                        height = getDP(44)
                        width = getDP(142)
                        ivMessageImage.rotationYRtlIf180Else0()
                    }
                    s.d(byteArrayOf(), "") -> {
                        height = getDP(49)
                        width = getDP(60)
                        ivMessageImage.rotationYRtlIf180Else0()
                    }
                    s.d(byteArrayOf(), "") -> {
                        height = getDP(50)
                        width = getDP(140)
                    }
                }

                // If no branch matched, width and height stay 0 and the image and its placeholder
                // are hidden. Otherwise the view is resized to that box before loading.
                if (height != 0 || width != 0) {
                    ivMessageImage.resize(width, height)
                    ImageUtil.setImageWithListener(
                        ivMessageImage,
                        imgUrl,
                        width,
                        height
                    ) {
                        // Removes the placeholder once the image load reports back.
                        ivMessageImagePlaceholder.gone()
                    }
                } else {
                    ivMessageImage.gone()
                    ivMessageImagePlaceholder.gone()
                }
            } else {
                ivMessageImage.gone()
                ivMessageImagePlaceholder.gone()
            }
        }

        fun getMessageContentView() = textSystemReceiveView
    }

    /**
     * Builds the first-recharge reward message: a title, a body and a three-column grid of reward
     * icons with counts.
     */
    inner class RechargeFirstRewardViewHolderHelper(
        val view: View,
        layout: FrameLayout
    ) {

        private val viewBinding by lazy() {
            MajlisChatMessageReceiveSystemRechargeFirstRewardBinding.inflate(
                LayoutInflater.from(view.context)
            )
        }

        fun bindMessageContent(model: ChatMessageModel) {
            viewBinding.tvMessageTitle.text = model.msgInfo.title

            val rechargeFirstContent =
                model.msgInfo.rechargeFirstContent

            // A missing rechargeFirstContent gives empty body text and an empty grid.
            viewBinding.tvMessageContent.text = rechargeFirstContent?.content ?: ""
            val rewardList = rechargeFirstContent?.rewards ?: emptyList()
            val rvReward = viewBinding.rvReward
            // As in the reward helper, every bind replaces the grid's layout manager and adapter.
            rvReward.layoutManager = GridLayoutManager(view.context, 3)

            val tempAdapter = CommonAdapter(
                { parent: ViewGroup, _: Int ->
                    MajlisChatMessageReceiveSystemRechargeFirstItemBinding.inflate(
                        LayoutInflater.from(view.context),
                        parent,
                        false
                    )
                },
                { holder: CommonAdapter.ViewHolder<MajlisChatMessageReceiveSystemRechargeFirstItemBinding>, item: ChatSystemRechargeFirstRewardModel, _: Int ->
                    val binding = holder.itemBinding
                    ImageUtil.setImageWithListener(
                        binding.ivBackpackImage,
                        item.image,
                        getDP(60),
                        getDP(60)
                    )
                    // The count is prefixed with the multiplication sign, so a number of 5 shows
                    // as "×5".
                    binding.tvRewardCount.text = "\u00d7${item.number}"
                }
            )

            rvReward.adapter = tempAdapter
            tempAdapter.setDataAndNotify(rewardList)
        }

        fun getMessageContentView(): View {
            return viewBinding.root
        }
    }
}
