/*
 * Drives a member ranking list: a first-page refresh replaces the adapter data and switches
 * between the rank group and a tip view, while load-more appends further pages until the server
 * reports no next page. Both paths choose the all-time or the interval ranking by pageType, map
 * the returned members to UI models and update the member count text. The shared hasNextPage flag
 * is set by every response and cleared on failure, and it decides whether a load-more gesture
 * sends a request or just closes the footer. initRequest starts the first refresh and wires the
 * refresh layout, and initView re-renders rows when the group name changes.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import androidx.core.view.isVisible
import com.common.support.majlis.core.data.request.RoomMemberRankListModel
import com.common.support.majlis.core.data.request.RoomMemberUserInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupRankFragment
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView
import ijiami_SDK_Auth.s.s.s

/**
 * Implements RankProxy for member rankings; fragment is passed to every request and supplies the
 * activity used when a row is clicked.
 */
class MemberGroupRankMemberProxy(
    private val fragment: MemberGroupRankFragment,
    private val binding: MajlisDialogMemberGroupMemberRankFragmentBinding,
    private val adapter: CommonAdapter<MemberGroupRankUIModel,MajlisDialogMemberGroupMemberRankItemBinding>,
    private val tipViewManager: TipViewManager,
    private val pageType: Int,
    private val timeInterval: RankingTimeInterval
) : RankProxy {

    /**
     * Lazy, so the room engine is looked up on first use rather than at construction.
     */
    private val roomEngine: RoomEngine by lazy {
        MajlisCoreEngine.requireRoomEngine()
    }

    private val memberGroupEngine: MemberGroupEngine by lazy {
        roomEngine.childMemberGroupEngine
    }

    /**
     * Starts true so a load-more before any response still requests; each response overwrites it
     * and a failure sets it false.
     */
    private var hasNextPage: Boolean = true

    // pageType 0 is the all-time ranking, any other value the ranking for timeInterval
    private fun loadMemberList() {
        if (pageType == 0){
            loadMemberHistoryOrWeek {
                memberGroupEngine.loadRoomMemberHistoryRankList()
            }
        }else{
            loadMemberHistoryOrWeek {
                memberGroupEngine.loadRoomMemberWeekRankList(timeInterval)
            }
        }

    }

    /**
     * Only initRequest passes afterRefresh; pull-to-refresh passes null. Both branches show tip
     * config 3014 when the result is empty.
     */
    private fun refreshMemberList(afterRefresh: (() -> Unit)?) {
        if (pageType == 0){
            requestMemberHistoryOrWeek(
                call = {
                    memberGroupEngine.refreshRoomMemberHistoryRankList()
                },
                showTipConfig = 3014,
                afterRefresh = afterRefresh
            )
        }else{
            requestMemberHistoryOrWeek(
                call = {
                    memberGroupEngine.refreshRoomMemberWeekRankList(timeInterval)
                },
                showTipConfig = 3014,
                afterRefresh = afterRefresh
            )
        }

    }

    /**
     * Fields are copied positionally into the UI model; the eighth argument is always 0 here.
     */
    private fun transformMemberList(list: List<RoomMemberUserInfoModel>): List<MemberGroupRankUIModel> {
        return list.map {
            MemberGroupRankUIModel(
                it.rank,
                it.avatarUrl,
                it.nickname,
                it.sex,
                it.memberLevel,
                it.growth,
                it.userId,
                0,
                it.avatarFrameInfo,
            )
        }
    }

    /**
     * Writes the count into the majlis_401306 format string; empty or failed pages pass 0.
     */
    private fun updateMemberCount(count: Int) {
        binding.tvMember.text = binding.tvMember.context.getString(com.common.support.majlis.ui.R.string.majlis_401306, count.toString())
    }

    override fun initRequest(context: Context, afterRefresh: () -> Unit) {
        refreshMemberList(afterRefresh)
        // refreshEndListener handles load-more: once hasNextPage is false it closes the footer as
        // having no more data instead of requesting.
        startRefreshLoad(smartRefreshLayout = binding.srl,
            refreshListener = {
                refreshMemberList(null)
            },
            refreshEndListener = {
                if (!hasNextPage) {
                    endOnNextPageSuccessCallbackNonCustomized(binding.srl, true)
                } else {
                    loadMemberList()
                }
            },
            false
        )
    }

    override fun onBindViewHolder(holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>, model: MemberGroupRankUIModel, position: Int) {
        holder.itemBinding.run {
            root.unifiedClick {
                fragment.activity?.let { activity->
                    UserInfoActivity.start(activity, model.id, s.d(byteArrayOf(), ""))
                }
            }
            tvName.text = model.name
            ivSex.visible()
            ivSex.setImageResource(ImageUtil.getSexRes(model.sex))
            tagView.visible()
            // The tag reads the current group name from roomInfo on each bind, which is why
            // initView only needs to rebind rows when the name changes.
            tagView.setData(RoomRoleType.MEMBER, model.level, roomEngine.roomInfo.memberGroupName)
            tvGrowth.text = model.growth.toString()
            setStyleByRank(this, model.rank, model.avatar)

            ivAvatarFrame.setFrame(model.avatarFrameInfo)
            // The dashed separator shows from the fourth row on; positions 0 to 2 stay without it.
            dashedView.isVisible = position >= 3
        }
    }

    override fun setAvatar(view: ShapeableImageView, url: String, strokeColorRes: Int) {
        // -1 means keep the view's existing stroke color.
        if (strokeColorRes != -1) {
            view.setStrokeColorResource(strokeColorRes)
        }
        ImageUtil.setUserAvatar(view, url)
    }

    /**
     * Appends a page. A null response or an empty member list counts as the end: the count is set
     * to 0 and the footer closes with no more data. For example, a page of 10 members with
     * hasNextPage false appends 10 rows and closes normally, and the next gesture takes the
     * no-request branch in initRequest.
     */
    private fun loadMemberHistoryOrWeek(call: suspend () -> Response<RoomMemberRankListModel>) {
        request(fragment, call, {
            hasNextPage = it?.hasNextPage ?: false
            if (it != null && it.memberList.isNotEmpty()) {
                adapter.addDataAndNotify(transformMemberList(it.memberList))
                updateMemberCount(it.memberGroupNum)
                endOnNextPageSuccessCallbackNonCustomized(binding.srl, false)
            } else {
                updateMemberCount(0)
                endOnNextPageSuccessCallbackNonCustomized(binding.srl, true)
            }
        }, { code, message ->
            hasNextPage = false
            endOnFailureCallback(binding.srl)
            commonOnFailAction(code, message)
        })
    }

    /**
     * Replaces the list with the first page; afterRefresh runs once in every outcome, whether
     * success, empty or failure.
     */
    private fun requestMemberHistoryOrWeek(call: suspend () -> Response<RoomMemberRankListModel>,
                                           showTipConfig: Int,
                                           afterRefresh: (() -> Unit)?) {
        request(fragment, call, {
            hasNextPage = it?.hasNextPage ?: false
            if (it != null && it.memberList.isNotEmpty()) {
                binding.groupRank.visible()
                tipViewManager.hideTipView()
                // setDataAndNotify replaces earlier rows, so a refresh discards pages appended by
                // load-more.
                adapter.setDataAndNotify(transformMemberList(it.memberList))
                updateMemberCount(it.memberGroupNum)
                endOnFirstPageSuccessCallback(binding.srl, false)
                afterRefresh?.invoke()
            } else {
                binding.groupRank.gone()
                tipViewManager.showTipView(showTipConfig)
                endOnFirstPageSuccessCallback(binding.srl, true)
                updateMemberCount(0)
                afterRefresh?.invoke()
            }
        }, { code, message ->
            hasNextPage = false
            binding.groupRank.gone()
            endOnFailureCallback(binding.srl)
            // Failure always shows tip config 1001, independent of showTipConfig used for an empty
            // result.
            tipViewManager.showTipView(1001)
            commonOnFailAction(code, message)
            afterRefresh?.invoke()
        })
    }

    override fun initView(context: Context) {
        // Rebinds every row on each group name emission so the tags pick up the new name.
        fragment.observe(memberGroupEngine.memberGroupNameChangeFlow()) {
            fragment.adapter.notifyDataSetChanged()
        }
    }

}
