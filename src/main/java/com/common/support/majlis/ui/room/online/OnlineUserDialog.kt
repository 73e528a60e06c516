/*
 * Shows a bottom dialog listing the users online in the current room, with pull-to-refresh and
 * paged loading through the room's online engine. refresh fetches the first page and replaces the
 * list, while loadNextPage appends later pages. loadNextPage uses the last listed user who is
 * still in the room as its cursor. Room login and logout events maintain the departed-user ids
 * that this cursor choice skips. The title shows a colored label followed by the online count, and
 * any exception during setup closes the dialog.
 */
package com.common.support.majlis.ui.room.online

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.DialogOnlineUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemOnlineUserDetialBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import kotlinx.coroutines.flow.take

class OnlineUserDialog : BaseRoomScreenBottomDialogFragment<DialogOnlineUserBinding>() {

    /**
     * Lazy, so the room engine is looked up on first access rather than when the fragment is
     * constructed; the online and member group engines are taken from it.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val onlineEngine by lazy { roomEngine.childOnlineEngine }
    private val memberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    /**
     * Ids of users who logged out while the dialog is open; an id is removed when that user logs
     * back in. Their rows stay in the list and are only skipped when picking the next-page cursor.
     */
    private val leaveRoomUserList: MutableList<Long> = mutableListOf()
    private val userAdapter = CommonAdapter({ parent, _ ->
        MajlisRecyclerItemOnlineUserDetialBinding.inflate(LayoutInflater.from(activity), parent, false)
    }, { holder: CommonAdapter.ViewHolder<MajlisRecyclerItemOnlineUserDetialBinding>, bean: RoomUserBean, _ ->

        holder.itemBinding.run {
            ivAvatarFrame.setFrame(bean.getAvatarFrameInfo(), autoPlay = false)
            ImageUtil.setUserAvatar(ivAvatar, bean.avatarUrl)
            tvName.text = bean.nickname

            //上部
            llMarkTop.init()
            llMarkTop.addSexView(bean.getSex())
            llMarkTop.addLevelView(bean.level)
            llMarkTop.addOfficialView(bean.isOfficial())

            //底部
            llMarkBottom.init()
            if (bean.isOnMic) llMarkBottom.addOnMicView(getDP(16), getDP(20))
            if (bean.isForbidden) llMarkBottom.addForbiddenView(getDP(16))
            // The member level badge uses the room's member group name, which is why a change to
            // that name redraws every row.
            llMarkBottom.addMemberLevelView(bean, roomEngine.roomInfo.memberGroupName)
            llMarkBottom.addContributeRankingView(bean.dailyContributeRanking, bean.weeklyContributeRanking)
            llMarkBottom.addVipIconLevelView(bean.getVipLevel(), getDP(20f))
            llMarkBottom.addMedalView(bean.getUserMedal(), 0.75f, 0.7692308f, getDP(1))
            // The bottom row is hidden when none of the add calls above left a child view in it.
            llMarkBottom.isVisible = llMarkBottom.childCount > 0

            //职务
            val roles = ImageUtil.getUserRoleTypeRes(bean.roomRole)
            // A role resource of 0 or less hides the icon; setImageResource still runs with that
            // value.
            ivRole.isVisible = roles > 0
            ivRole.setImageResource(roles)
            ivRole.rotationYRtlIf180Else0()
        }
    }, onItemClick = { _, bean, _ ->
        //打开用户名片弹窗
        BusinessCardDialog.buildAndShow(activity ?: return@CommonAdapter, bean.id) { this.dismiss() }
    })

    private fun initEvent() {
        binding.ivTitleClose.unifiedClick { this.dismiss() }
        binding.ivTitleRefresh.unifiedClick {
            // Taps during a running refresh are ignored, so autoRefresh is never started on top of
            // one.
            if (binding.srlUser.isRefreshing()) return@unifiedClick
            binding.srlUser.autoRefresh()
        }
    }

    private fun initObserve() {
        observe(memberGroupEngine.memberGroupNameChangeFlow()) { userAdapter.notifyDataSetChanged() }
        // Only the first emitted count is used; after that the title is updated from
        // onlineEngine.onlineCount whenever a page loads.
        observe(onlineEngine.onlineCountChangeFlow().take(1)) { updateTitle(it) }
        // When the ROOM_AT_USER notification arrives, the dialog closes.
        observe(NotificationPublisher.subscribe<RoomUserTinyModel>(NotificationEvent.ROOM_AT_USER))
        { this.dismiss() } //被@
        observe(roomEngine.userLoginRoomFlow()) {
            leaveRoomUserList.remove(it.user.id)
        } //用户进入了房间
        observe(roomEngine.userLogoutRoomFlow()) {
            leaveRoomUserList.add(it.user.id)
        } //用户离开了房间
    }

    private fun initView() {
        //用户列表
        binding.rvUser.layoutManager = LinearLayoutManager(activity).apply { this.orientation = LinearLayoutManager.VERTICAL }
        binding.rvUser.adapter = userAdapter
        //刷新
        startRefreshLoad(
            binding.srlUser,
            { refresh() },
            { loadNextPage() },
            false
        )
        // The first page is requested right away instead of waiting for a pull gesture.
        refresh()
    }

    private fun loadNextPage() {
        // Example: listed ids [5, 8, 9] with 9 logged out gives cursor 8. An empty list, or one
        // where every listed user has left, falls back to onlineEngine.lastUserId.
        val lastUserId = userAdapter.data.lastOrNull { !leaveRoomUserList.contains(it.id) }?.id
            ?: onlineEngine.lastUserId
        request(
            this,
            { onlineEngine.loadNextPageOnlineUsers(lastUserId) },
            { onlineUserBean ->
                if (onlineUserBean == null) return@request
                // This uses the list size before the page is added. With 20 rows and onlineCount
                // 20, the page is dropped and paging ends; with 20 rows and onlineCount 35, the
                // page is merged.
                val noMoreData = userAdapter.data.size >= onlineUserBean.onlineCount
                if (!noMoreData) {
                    // Users already listed are dropped by id, so a cursor that moved back past
                    // departed users cannot create duplicate rows.
                    val targetUsers = onlineUserBean.memberList.filterNot { user ->
                        userAdapter.data.any { it.id == user.id }
                    }
                    userAdapter.addDataAndNotify(targetUsers)
                }
                endOnNextPageSuccessCallbackNonCustomized(binding.srlUser, noMoreData)
                updateTitle(onlineEngine.onlineCount)
            },
            { _, _ ->
                endOnFailureCallback(binding.srlUser)
            })
    }

    fun refresh() {
        // Clears the no-more-data state so paging can resume after the new first page.
        SimpleRefreshLayout.resetNoMore(binding.srlUser)
        request(
            this,
            { onlineEngine.refreshOnlineUsers() },
            { userList ->
                userList?.let {
                    // Scrolls to the top before the list is replaced, so the view starts at the
                    // new first page.
                    binding.rvUser.scrollToPosition(0)
                    setView(it)
                    updateTitle(onlineEngine.onlineCount)
                }
                //刷新成功，回调
                endOnFirstPageSuccessCallback(binding.srlUser, (userList.isNullOrEmpty()))
                if (userList.isNullOrEmpty())
                    tipViewManager.showTipView(3000) else
                    tipViewManager.hideTipView()
            },
            { code, msg ->
                commonOnFailAction(code, msg)
                // Tip 1002 is the only code whose tap retries refresh (see tipViewManager).
                tipViewManager.showTipView(1002)
                //刷新失败，回调
                endOnFailureCallback(binding.srlUser)
            })
    }

    /**
     * Built lazily on first use; a tap on the tip view calls refresh only when its code is 1002,
     * and every other code is ignored.
     */
    private val tipViewManager by lazy {
        TipViewManager(this).apply {
            buildDefault()
            setTipViewClickListener {
                if (1002 == it) {
                    this@OnlineUserDialog.refresh()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(onlineUserCount: Int) {
        //在线：Spannable
        val spannableBuilder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.majlis_FF287399
            )
        )
        // The builder is still empty here, so index is 0 and the span covers exactly the label.
        val index = spannableBuilder.length
        spannableBuilder.append(getString(R.string.majlis_403001))
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not covered. For a label of
        // length 2, the span is [0, 2) and the appended " 35" keeps the default color.
        spannableBuilder.setSpan(colorSpan, index, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //在线：份
        spannableBuilder.append(" $onlineUserCount")

        // The title receives an immutable copy of the built text.
        val spannedString = SpannedString(spannableBuilder)
        binding.tvTitle.text = spannedString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView starts the first refresh before the observers attach. An exception in any of
        // the three steps dismisses the dialog, allowing state loss, instead of leaving it half
        // built.
        catchException({
            //页面打不开时自动关闭
            dismissAllowingStateLossSafely()
        }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    /**
     * Reports the dialog as initialized only while the core engine has a room.
     */
    override fun isInitialized(): Boolean = MajlisCoreEngine.isRoomExists()

    /**
     * Blurred background that uses the common room dialog drawable, offset 45dp from the top.
     */
    override fun openBlurEffect(): BlurModel = BlurModel(foreResId = R.drawable.majlis_ic_room_dialog_common_bg, marginTop = getDP(45))

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): DialogOnlineUserBinding =
        DialogOnlineUserBinding.inflate(inflater, container, false)

    /**
     * Replaces all adapter data and is used only by refresh; paging appends through
     * addDataAndNotify instead.
     */
    private fun setView(userList: List<RoomUserBean>) {
        userAdapter.setDataAndNotify(userList)
    }
}
