/*
 * Adapts a bitmap-and-view success callback into a call to MajlisBubbleUtil.loadBubbleByBitmap,
 * using a fixed target view, config and success hook.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.view.View
import kotlin.Unit

/**
 * 加载成功时，用位图设置气泡样式
 */
internal class LoadBubbleBitmapCallback(
    private val targetView: View,
    private val config: MajlisBubbleUtil.BubbleConfig,
    private val onLoadSucceed: (View) -> Unit,
) : (Bitmap, View) -> Unit {
    /**
     * The v argument is ignored, so the bitmap always goes to the captured targetView, and
     * onLoadSucceed is passed on unchanged.
     */
    override fun invoke(bitmap: Bitmap, v: View) {
        MajlisBubbleUtil.loadBubbleByBitmap(
            targetView,
            bitmap,
            config,
            onLoadSucceed,
        )
    }
}
