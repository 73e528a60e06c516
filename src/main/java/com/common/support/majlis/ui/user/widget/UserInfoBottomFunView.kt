/*
 * Renders the bottom action bar of a user profile: a message button for friends, an add-friend
 * button for non-friends, or nothing at all. Both initData, which uses the relation already stored
 * on the model, and initObserver, which applies every relation pair emitted by the friend engine
 * while the owner is resumed, go through dealWithUserRelation. That method stores the relation on
 * the model and picks one of three init methods. The widget's own visibility is switched along
 * with the buttons, so an empty state hides the whole bar.
 */
package com.common.support.majlis.ui.user.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisUserinfoBottomFunBinding
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

class UserInfoBottomFunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both engines are resolved on first use, not at construction; friendEngine is read only when
     * initObserver subscribes.
     */
    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val friendEngine by lazy { userEngine.childFriendEngine }

    /**
     * Because this view is passed as the parent, View.inflate attaches the layout and returns this
     * view, so binding.root refers to this widget, and hiding it hides the whole bar.
     */
    private val binding = MajlisUserinfoBottomFunBinding.bind(
        View.inflate(
            context,
            R.layout.majlis_userinfo_bottom_fun, this
        )
    )

    init {
        binding.root.interceptClick()
    }

    private fun dealWithUserRelation(
        binding: MajlisUserinfoBottomFunBinding,
        myUserId: Long,
        targetUserId: Long,
        type: UserRelationType,
        model: UserInfoViewModel,
        source: String
    ) {
        logD(UserInfoActivity.logTag) {
            s.d(byteArrayOf(), "") + myUserId + s.d(byteArrayOf(), "") + targetUserId + s.d(byteArrayOf(), "") + type
        }
        if (myUserId != targetUserId) {
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            return
        }
        // A deleted user hides everything and returns before the relation is stored, so
        // model.relation keeps its earlier value.
        if (model.totalModel?.userInfo?.deletedType == UserDeletedType.DELETED) {
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            initEmptyData(binding, model)
            return
        }
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") + "$type" }
        // The stored relation is what a later initData call passes back in as type.
        model.relation = type

        // FRIEND shows messaging; NONE and REFUSE both fall through to the add-friend check; every
        // other relation value hides the bar.
        when (type) {
            UserRelationType.FRIEND -> {
                initFriendData(binding, model)
            }

            UserRelationType.NONE, UserRelationType.REFUSE -> {
                initNotFriendData(binding, model, source)
            }

            else -> {
                initEmptyData(binding, model)
            }
        }
    }

    /**
     * 啥也不显示
     */
    private fun initEmptyData(binding: MajlisUserinfoBottomFunBinding, model: UserInfoViewModel) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // Both buttons and the root are hidden, so no stale button from an earlier relation stays
        // visible.
        binding.tvAddFriend.gone()
        binding.tvMessage.gone()
        binding.root.gone()

    }

    /**
     * 显示发消息
     */
    private fun initFriendData(binding: MajlisUserinfoBottomFunBinding, model: UserInfoViewModel) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // The root must be made visible again, since an earlier empty or non-friend state may have
        // hidden it.
        binding.root.visible()
        binding.tvAddFriend.gone()

        binding.tvMessage.visible()
        binding.tvMessage.unifiedClick { v ->
            val activity = context as Activity?
            if (activity == null) {
                logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
                return@unifiedClick
            }
            val userInfo = model.totalModel?.userInfo
            if (userInfo == null) {
                logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
                return@unifiedClick
            }
            // When the activity recorded as previously on top is a ChatDetailActivity, the host
            // activity is finished instead of opening another chat screen on top of it.
            val current = MajlisUIInternal.previousTopActivity
            if (current is ChatDetailActivity) {
                activity.finish()
            } else {
                // The chat is opened as a single conversation with a friend entity built from the
                // loaded user info.
                ChatDetailActivity.start(
                    activity,
                    ChatConvType.SINGLE.value,
                    userInfo.createFriendEntity()
                )
            }
        }
    }

    /**
     * 不是朋友的时候，显示加好友
     */
    private fun initNotFriendData(
        binding: MajlisUserinfoBottomFunBinding,
        model: UserInfoViewModel,
        source: String
    ) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }


        // 根据 CanAddFriend 情况
        // 根底下的 source 情况
        // 来决定好友按钮是否展示

        binding.tvMessage.gone()
        // With no totalModel the flag falls back to false, so the bar stays hidden.
        val canAddFriend = model.totalModel?.getCanAddFriend() ?: false
        // The button is shown only when adding is allowed and source differs from one specific
        // value. For example, canAddFriend true with a matching source still hides it.
        val isShowAddFriend = canAddFriend && source != s.d(byteArrayOf(), "")
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") + "$canAddFriend" + s.d(byteArrayOf(), "") + source }

        // The root follows the same flag, so a non-friend without the button shows an empty bar as
        // gone rather than blank.
        if (isShowAddFriend) {
            binding.root.visible()
        } else {
            binding.root.gone()
        }

        // The click handler is set up through invokeAfterVisible using the same flag that controls
        // the root.
        binding.tvAddFriend.invokeAfterVisible(isShowAddFriend) { target ->
            target.unifiedClick {
                // A click whose view context is not a FragmentActivity is ignored.
                val activity = target.context as FragmentActivity? ?: return@unifiedClick

                // A frozen wallet blocks the request and shows the tip dialog instead of calling
                // addFriend.
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                    return@unifiedClick
                }
                model.addFriend()
            }
        }
    }

    /**
     * 初始化数据
     */
    fun initData(model: UserInfoViewModel, myUserId: Long, source: String) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // Without a loaded user id nothing is updated, and the bar keeps whatever state it already
        // had.
        val targetUserId = model.totalModel?.userInfo?.id
        if (targetUserId == null) {
            return
        }
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        dealWithUserRelation(
            binding = binding,
            myUserId = myUserId,
            targetUserId = targetUserId,
            type = model.relation,
            model = model,
            source = source
        )
    }

    /**
     * 初始化数据观察者
     */
    fun initObserver(
        owner: LifecycleOwner, model: UserInfoViewModel, myUserId: Long, source: String
    ) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // Each emitted pair carries a user id first and a relation second. The id from the pair,
        // not from the model, is compared against myUserId.
        owner.observeWhenResumed(friendEngine.friendRelationFlow) { pair ->
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            dealWithUserRelation(
                binding = binding,
                myUserId = myUserId,
                targetUserId = pair.first,
                type = pair.second,
                model = model,
                source = source
            )
        }
    }
}
