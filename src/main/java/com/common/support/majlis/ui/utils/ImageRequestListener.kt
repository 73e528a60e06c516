/*
 * Sends Glide's Drawable load results to ImageUtil along with the caller's callback for the ready
 * or failure case. Each method returns false, so Glide still delivers the outcome to its target.
 */
package com.common.support.majlis.ui.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener(
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: (Drawable) -> Unit
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // With a null resource, the elvis returns false before ImageUtil is called, so
        // onResourceReady never receives null.
        ImageUtil.dealWithResourceReady(onResourceReady, resource ?: return false)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        ImageUtil.dealWithLoadFailed(onLoadFailed)
        return false
    }
}
