/*
 * Applies a loaded bitmap to targetView with config through MajlisBubbleUtil.loadBubbleByBitmap.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.view.View
import kotlin.Unit

internal class LoadDefaultBubbleByBitmap(
    private val targetView: View,
    private val config: MajlisBubbleUtil.BubbleConfig
) : (Bitmap, View) -> Unit {
    /**
     * Unlike LoadBubbleBitmapCallback, this passes no success hook, and the v argument is unused.
     */
    override fun invoke(bitmap: Bitmap, v: View) {
        MajlisBubbleUtil.loadBubbleByBitmap(
            targetView,
            bitmap,
            config,
        )
    }
}
