/*
 * Wraps a GIF callback and its resource as a no-argument function that delivers the resource.
 */
package com.common.support.majlis.ui.utils

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class GifReadyAction(
    private val callback: (GifDrawable) -> Unit,
    private val resource: GifDrawable
) : () -> Unit {
    override fun invoke() = callback(resource)
}
