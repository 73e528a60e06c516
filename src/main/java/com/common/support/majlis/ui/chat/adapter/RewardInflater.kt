/*
 * Creates a reward row binding using the helper's view context. The parent group supplies the
 * row's layout params, and attachToRoot false leaves attaching the view to the caller.
 */
package com.common.support.majlis.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemChatMessageRewardBinding

internal class RewardInflater(
    private val helper: ActivitiesSystemMessageAdapter.RewardViewHolderHelper,
) : (ViewGroup, Int) -> MajlisRecyclerItemChatMessageRewardBinding {
    override fun invoke(
        group: ViewGroup,
        i: Int,
    ): MajlisRecyclerItemChatMessageRewardBinding {
        return MajlisRecyclerItemChatMessageRewardBinding.inflate(
            LayoutInflater.from(helper.view.context),
            group,
            false,
        )
    }
}
