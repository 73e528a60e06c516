/*
 * Displays a Glide request's drawable in the wrapped ImageView, showing the error drawable on
 * failure and the placeholder when the request is cleared.
 */
package com.common.support.majlis.ui.utils.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget(private val imageView: ImageView) :
    CustomViewTarget<ImageView, Drawable>(imageView) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val view = this.imageView
        view.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

    /**
     * Glide calls this when the request is cleared, so the view stops holding a resource Glide may
     * reuse.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
