/*
 * An AppCompat edit text that applies a bundled font and, on API 26 and later, turns off text
 * classification. Its drag handling and drawing are wrapped so that exceptions thrown in the
 * framework code stop there.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.DragEvent
import android.view.textclassifier.TextClassifier

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.common.support.majlis.ui.R

open class MajlisEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.majlis_default)
        if (Build.VERSION.SDK_INT >= 26) {
            // NO_OP makes classification return nothing, so smart-selection suggestions are not
            // offered.
            textClassifier = TextClassifier.NO_OP
        }
    }

    // Drag handling can throw IndexOutOfBoundsException; treat the event as consumed
    override fun onDragEvent(event: DragEvent?): Boolean {
        try {
            return super.onDragEvent(event)
        } catch (t: IndexOutOfBoundsException) {
            return true
        }
    }

    // Drawing failures are swallowed so they don't crash the app
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (t: Exception) {
        }
    }

}
