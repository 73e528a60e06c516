/*
 * Packs the arguments for MajlisBubbleUtil.loadDefaultBubble into a no-argument function, so the
 * call can be posted to runOnUiThread and run later.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import kotlin.Unit

internal class LoadBubbleDefaultTask(
    private val drawableNormalRes: Int,
    private val drawableNinePatchRes: Int,
    private val targetView: View,
    private val config: MajlisBubbleUtil.BubbleConfig,
    private val onLoadFailed: (View) -> Unit,
) : () -> Unit {
    /**
     * Each call repeats the same load with the captured values, including the onLoadFailed hook.
     */
    override fun invoke() {
        MajlisBubbleUtil.loadDefaultBubble(
            drawableNormalRes,
            drawableNinePatchRes,
            targetView,
            config,
            onLoadFailed,
        )
    }
}
