/*
 * Adapts a Glide Bitmap load on any View into two callbacks: one receives the view when loading
 * fails, the other receives the Bitmap and the view.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class BitmapViewTarget(
    private val view: View,
    private val onLoadFailed: (View) -> Unit,
    private val onResourceReady: (Bitmap, View) -> Unit
) : CustomViewTarget<View, Bitmap>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onLoadFailed.invoke(view)
    }

    /**
     * Empty body, so neither callback runs when Glide clears this target.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady.invoke(resource, view)
    }
}
