/*
 * Each invoke inflates a new reward message binding with an inflater taken from the helper view's
 * context; the root is created without a parent and is left unattached.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater

import com.common.support.majlis.ui.databinding.MajlisChatMessageReceiveSystemRewardBinding

import kotlin.jvm.functions.Function0

class RewardViewBindingFactory(val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper) :
    Function0<MajlisChatMessageReceiveSystemRewardBinding> {

    override fun invoke(): MajlisChatMessageReceiveSystemRewardBinding {
        val layoutInflater =
            LayoutInflater.from(helper.view.context)
        return MajlisChatMessageReceiveSystemRewardBinding.inflate(layoutInflater, null, false)
    }

}
