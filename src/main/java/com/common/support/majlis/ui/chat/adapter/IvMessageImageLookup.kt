/*
 * Finds the iv_message_image view inside the message content frame on each call and returns it
 * typed as a ShapeableImageView.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import com.common.support.majlis.ui.R
import com.google.android.material.imageview.ShapeableImageView

internal class IvMessageImageLookup(
    private val flMessageContent: FrameLayout
) : Function0<ShapeableImageView> {
    override fun invoke(): ShapeableImageView {
        return flMessageContent.findViewById(R.id.iv_message_image)
    }
}
