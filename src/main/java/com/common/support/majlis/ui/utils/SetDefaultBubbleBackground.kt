/*
 * A fallback handler that sets drawableNormalRes as the background of the captured targetView and
 * ignores the view it is given.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import kotlin.Unit

internal class SetDefaultBubbleBackground(
    private val targetView: View,
    private val drawableNormalRes: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        targetView.setBackgroundResource(drawableNormalRes)
    }
}
