/*
 * Reports through onResult whether Glide delivered the Drawable. It passes true when the Drawable
 * is ready and false on failure, after which it asks ImageUtil.preloadUrl to fetch imageUrl.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CachedImageListener(
    private val onResult: (Boolean) -> Unit,
    private val context: Context,
    private val imageUrl: String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        onResult(false)
        ImageUtil.preloadUrl(context, imageUrl)
        // Returning true marks the failure as handled, so Glide skips the target's own failure
        // handling.
        return true
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResult(true)
        // Also true here, so the target never receives this Drawable.
        return true
    }
}
