package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.toastRes

internal object ForbidFailure : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        when (code) {
            // the target is a super admin and cannot be banned
            301193 -> toastRes(R.string.majlis_room_ban_fail_super_admin)
            else -> commonOnFailAction(code, msg)
        }
    }
}
