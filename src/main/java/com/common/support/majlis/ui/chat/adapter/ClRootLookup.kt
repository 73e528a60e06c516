/*
 * Finds the cl_root view inside the message content frame each time it is invoked and returns it
 * as a ConstraintLayout, with no caching.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.R

internal class ClRootLookup(
    private val flMessageContent: FrameLayout
) : Function0<ConstraintLayout> {
    override fun invoke(): ConstraintLayout {
        return flMessageContent.findViewById(R.id.cl_root)
    }
}
