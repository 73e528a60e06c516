/*
 * Shows the avatar frame rules in a centered dialog, handing the base dialog an inflated binding
 * for its content and a string resource for its title.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogSendAvatarFrameRulesBinding

class AvatarFrameRulesDialog : BaseCenterDialogFragment<MajlisDialogSendAvatarFrameRulesBinding>() {

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MajlisDialogSendAvatarFrameRulesBinding {
        // The view is not attached here; the parent only supplies layout params.
        return MajlisDialogSendAvatarFrameRulesBinding.inflate(inflater, parent, false)
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_send_avatar_frame_rule_title
    }
}
