/*
 * A centred dialog that invites one user, given by id and nickname, into the current room through
 * the room engine's role engine. The secondary constructor sets targetUserId, and isInitialized
 * reports whether it is nonzero. After the view is created, the invite button sends the request.
 * On success the dialog shows a toast and closes. On failure it closes first, shows specific
 * toasts for two server codes, and passes every other code to commonOnFailAction.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomInviteMemberBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class InviteMemberDialog() : BaseCenterDialogFragment<MajlisDialogRoomInviteMemberBinding>() {

    /**
     * The value is resolved lazily on first access and then cached. If roomEngine was null at that
     * moment, this stays null even if a room engine appears later.
     */
    private val roleEngine: RoleEngine? by lazy {
        MajlisCoreEngine.roomEngine?.childRoleEngine
    }

    private var targetUserId: Long = 0
    private lateinit var nickname: String
    /**
     * Only the secondary constructor sets a nonzero id. The no-arg constructor leaves nickname
     * uninitialised as well.
     */
    override fun isInitialized() = targetUserId != 0L

    constructor(targetUserId: Long, nickname: String) : this() {
        this.targetUserId = targetUserId
        this.nickname = nickname
    }

    private fun initEvent() {
        contentBinding.tvInvite.unifiedClick {
            // With no role engine, the click does nothing.
            val roleEngine = roleEngine ?: return@unifiedClick
            activity?.let { activity -> request(activity,
                {
                    roleEngine.inviteMember(targetUserId)
                },
                {
                    ToastUtils.safeShowToast(getString(R.string.majlis_business_card_invite_member_sent))
                    dismissAllowingStateLossSafely()
                },
                { code, error ->
                    dismissAllowingStateLossSafely()
                    // The dialog is dismissed before the code is checked, so every failure
                    // reported here closes it.
                    when (code) {
                        301034 -> ToastUtils.safeShowToast(string(R.string.majlis_business_card_invite_member_number_limit))

                        301060 -> ToastUtils.safeShowToast(
                            formatBidiText(getString(R.string.majlis_common_room_member_already, nickname))
                        )

                        else -> commonOnFailAction(code, error)
                    }
                }
            ) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogRoomInviteMemberBinding {
        return MajlisDialogRoomInviteMemberBinding.inflate(inflater, container, false)
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_business_card_invite_member_title
    }
}
