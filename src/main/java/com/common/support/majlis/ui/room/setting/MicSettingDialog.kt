/*
 * Shows a centered dialog where the room's mic seat count (5 or 10) and its on-mic rule (everyone
 * or members only) are chosen, with every decision read from the RoomEngine's room info. When the
 * view is created, lock icons are set for options the room may not use, the current choices are
 * highlighted, and then the click handlers are attached. Clicking an allowed option that is not
 * already selected sends an update through request, tied to the hosting activity. On success the
 * highlight is repainted from room info and a success toast is shown. The engine comes only from
 * the secondary constructor.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomMicSettingBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toast
import com.common.support.utils.toastRes
import ijiami_SDK_Auth.s.s.s

class MicSettingDialog() : BaseCenterDialogFragment<MajlisDialogRoomMicSettingBinding>() {

    companion object {
        //可以设置仅限成员上麦的最低房间等级
        private const val MEMBER_ONLY_LEVEL_LIMIT = 7
    }

    /**
     * Only this constructor sets roomEngine; an instance built through the no-arg constructor
     * leaves it unset, which isInitialized reports.
     */
    constructor(roomEngine: RoomEngine) : this() {
        this.roomEngine = roomEngine
    }

    private lateinit var roomEngine: RoomEngine

    /**
     * Computed once on first access and then kept for the dialog's lifetime, so a later room type
     * change is not seen here; true when the type's value compares at or above SUPERIOR's value.
     */
    private val canSetQuantity10: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        //房间类型不低于SUPERIOR才能设置10麦
        roomEngine.getRoomInfo().type.value.compareTo(RoomType.SUPERIOR.value) >= 0
    }

    private val canSetOnlyMembers: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // For example, level 6 gives false, which shows the member lock; level 7 or higher gives
        // true.
        roomEngine.getRoomInfo().level >= MEMBER_ONLY_LEVEL_LIMIT
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogRoomMicSettingBinding {
        return MajlisDialogRoomMicSettingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        with(contentBinding) {
            // The 10-seat lock is visible exactly when canSetQuantity10 is false, and the member
            // lock is hidden exactly when canSetOnlyMembers is true.
            ivQuantity10Locked.isVisible = !canSetQuantity10
            ivRuleMemberLocked.isGone = canSetOnlyMembers
        }
        refreshQuantityView()
        refreshRuleView()
    }

    private fun refreshQuantityView() {
        val roomInfo = roomEngine.getRoomInfo()
        with(contentBinding) {
            // Any count other than 5 highlights the 10-seat option; a count of 8, for example,
            // would show 10 as selected.
            if (roomInfo.micCount == 5) {
                viewQuantity5.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
                viewQuantity10.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            } else {
                viewQuantity5.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
                viewQuantity10.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            }
        }
    }

    private fun refreshRuleView() {
        val roomInfo = roomEngine.getRoomInfo()
        with(contentBinding) {
            // Any rule other than ALL highlights the members-only option.
            if (roomInfo.currentOnMicType == OnMicRuleType.ALL) {
                viewRuleAll.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
                viewRuleMember.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            } else {
                viewRuleAll.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
                viewRuleMember.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            }
        }
    }

    private fun initEvent() {
        with(contentBinding) {
            viewQuantity5.unifiedClick {
                // Clicking the option that is already selected sends no request.
                if (roomEngine.getRoomInfo().micCount != 5) {
                    sendChangeQuantityRequest(5)
                }
            }
            viewQuantity10.unifiedClick {
                // Locked options stay clickable, but they only show a limit message and never send
                // a request.
                if (!canSetQuantity10) {
                    toastRes(R.string.majlis_room_settings_mic_quantity_limit)
                    return@unifiedClick
                }
                if (roomEngine.getRoomInfo().micCount != 10) {
                    sendChangeQuantityRequest(10)
                }
            }
            viewRuleAll.unifiedClick {
                if (roomEngine.getRoomInfo().currentOnMicType != OnMicRuleType.ALL) {
                    sendChangeRuleRequest(true)
                }
            }
            viewRuleMember.unifiedClick {
                // The permission-limit message is built by formatting the string resource with the
                // value of s.d.
                if (!canSetOnlyMembers) {
                    val levelText = getString(
                        R.string.majlis_room_settings_mic_permission_limit,
                        s.d(byteArrayOf(), "")
                    )
                    toast(levelText)
                    return@unifiedClick
                }
                if (roomEngine.getRoomInfo().currentOnMicType != OnMicRuleType.ONLY_MEMBER) {
                    sendChangeRuleRequest(false)
                }
            }
        }
    }

    /**
     * 设置麦位数量
     * @param count 麦位数量
     */
    private fun sendChangeQuantityRequest(count: Int) {
        // If the dialog is not attached to an activity, nothing is sent; the success handler reads
        // getRoomInfo again, so the highlight shows whatever the engine reports after the update.
        activity?.let { activity -> request(owner = activity, send = {
            roomEngine.updateRoomMicQuantity(count)
        }, onSuccess = {
            refreshQuantityView()
            toastRes(R.string.majlis_common_operate_success)
        }) }
    }

    /**
     * 设置上麦规则
     *
     * @param isAll true-所有人都可以上麦 false-仅限成员可以上麦
     */
    private fun sendChangeRuleRequest(isAll: Boolean) {
        activity?.let { activity -> request(owner = activity, send = {
            roomEngine.updateRoomMicRule(isAll)
        }, onSuccess = {
            refreshRuleView()
            toastRes(R.string.majlis_common_operate_success)
        }) }
    }

    override fun getTitleRes() = R.string.majlis_room_settings_mic_setting

    /**
     * This is false when the dialog was created without an engine.
     */
    override fun isInitialized() = ::roomEngine.isInitialized
}
