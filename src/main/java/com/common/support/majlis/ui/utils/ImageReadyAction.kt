/*
 * Binds a Drawable callback to its resource as a no-argument function.
 */
package com.common.support.majlis.ui.utils

import android.graphics.drawable.Drawable

internal class ImageReadyAction(
    private val callback: (Drawable) -> Unit,
    private val resource: Drawable
) : () -> Unit {
    override fun invoke() = callback(resource)
}
