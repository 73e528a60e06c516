/*
 * Image-load callback for the common system message row. Whatever drawable arrives, null included,
 * it makes the image background transparent and hides the placeholder.
 */
package com.common.support.majlis.ui.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.common.support.utils.widget.gone

internal class ClearMessageImageCallback(
    private val helper: ActivitiesSystemMessageAdapter.CommonViewHolderHelper
) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        helper.ivMessageImage.setBackgroundColor(Color.TRANSPARENT)
        helper.ivMessageImagePlaceholder.gone()
    }
}
