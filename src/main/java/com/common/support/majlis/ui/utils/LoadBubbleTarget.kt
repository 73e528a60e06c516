/*
 * A Glide view target receives a Bitmap for targetView and passes the result to one of two
 * lambdas: a failure sends the view to onLoadFailed, and a success sends the bitmap and the view
 * to onResourceReady.
 */
package com.common.support.majlis.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.Unit

class LoadBubbleTarget(
    private val targetView: View,
    private val onLoadFailed: (View) -> Unit,
    private val onResourceReady: (Bitmap, View) -> Unit,
) : CustomViewTarget<View, Bitmap>(targetView) {
    /**
     * This method is empty, so the view is left as it is when Glide clears the resource.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    /**
     * The error drawable is dropped, and only the view is reported.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onLoadFailed.invoke(targetView)
    }

    /**
     * The transition is not used.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady.invoke(resource, targetView)
    }
}
