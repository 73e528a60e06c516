/*
 * Shapeable image view that reports drawing failures instead of letting them crash the app.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.google.android.material.imageview.ShapeableImageView

import ijiami_SDK_Auth.s.s.s

class SafeShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * Any Exception from the superclass draw is caught and posted as an IMAGE_VIEW exception, with
     * its message or an empty string if it has none; that frame's remaining drawing for this view
     * is skipped, while Errors still propagate.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                type = CustomExceptionType.IMAGE_VIEW,
                tag = s.d(byteArrayOf(), ""),
                log = e.message ?: ""
            )
        }
    }
}
