/*
 * Handles a failed load by moving the default-bubble setup onto the main thread. invoke wraps the
 * captured resource ids, view, config and failure hook in a LoadBubbleDefaultTask and passes it to
 * runOnUiThread.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import com.common.support.utils.runOnUiThread
import kotlin.Unit

/**
 * 加载失败时，在主线程使用默认的气泡样式
 */
internal class LoadBubbleViewCallback(
    private val drawableNormalRes: Int,
    private val drawableNinePatchRes: Int,
    private val targetView: View,
    private val config: MajlisBubbleUtil.BubbleConfig,
    private val onLoadFailed: (View) -> Unit,
) : (View) -> Unit {
    /**
     * The v argument is ignored in favour of targetView. A new task is built on each call, so each
     * failure schedules its own default load.
     */
    override fun invoke(v: View) {
        runOnUiThread(
            LoadBubbleDefaultTask(
                drawableNormalRes = drawableNormalRes,
                drawableNinePatchRes = drawableNinePatchRes,
                targetView = targetView,
                config = config,
                onLoadFailed = onLoadFailed,
            )
        )
    }
}
