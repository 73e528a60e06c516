/*
 * Passes Glide's GIF load results to ImageUtil helpers along with the caller's ready or failure
 * callback. Both methods return false, so Glide still hands the outcome to its target as usual.
 */
package com.common.support.majlis.ui.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifRequestListener(
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: (GifDrawable) -> Unit
) : RequestListener<GifDrawable> {
    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A null resource returns false at once, and no callback is handed on.
        ImageUtil.dealWithGifResourceReady(onResourceReady, resource ?: return false)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        ImageUtil.dealWithLoadFailed(onLoadFailed)
        return false
    }
}
