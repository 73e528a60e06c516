/*
 * Looks up iv_message_image_placeholder in a level-upgrade row's content frame on every call,
 * using the same id as the common-row lookup.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.common.support.majlis.ui.R

internal class LevelUpgradeIvMessagePlaceholderLookup(
    private val flMessageContent: FrameLayout
) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return flMessageContent.findViewById(R.id.iv_message_image_placeholder)
    }
}
