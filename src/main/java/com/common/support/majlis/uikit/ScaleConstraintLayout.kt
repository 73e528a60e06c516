/*
 * A ConstraintLayout that, on its first measure only, multiplies each direct child's fixed width
 * and height, margins and padding by scale, then measures as usual. Set scale before the first
 * measure; later changes have no effect.
 */
package com.common.support.majlis.uikit

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ScaleConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var scale = 1f
    /**
     * Stops the scaling from compounding on every later measure pass.
     */
    private var isMeasured = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //scale只需要在第一次的时候计算下即可
        if (!isMeasured) {
            isMeasured = true
            val count = childCount
            for (i in 0..<count) {
                val child = getChildAt(i)
                // This cast assumes every child carries ConstraintLayout.LayoutParams.
                val lp = child.layoutParams as LayoutParams
                // Only positive sizes are scaled, so MATCH_PARENT, WRAP_CONTENT and 0 keep their
                // meaning. For example, a width of 100 with a scale of 0.85 becomes 85, with
                // fractions truncated.
                if (lp.width > 0) {
                    lp.width = (lp.width * scale).toInt()
                }
                if (lp.height > 0) {
                    lp.height = (lp.height * scale).toInt()
                }
                lp.leftMargin = (lp.leftMargin * scale).toInt()
                lp.rightMargin = (lp.rightMargin * scale).toInt()
                lp.topMargin = (lp.topMargin * scale).toInt()
                lp.bottomMargin = (lp.bottomMargin * scale).toInt()
                child.setPadding(
                    (child.paddingLeft * scale).toInt(),
                    (child.paddingTop * scale).toInt(),
                    (child.paddingRight * scale).toInt(),
                    (child.paddingBottom * scale).toInt()
                )
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
