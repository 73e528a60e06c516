package com.common.support.majlis.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A dark mask over the page with clear rounded holes over the views a guide points at.
 */
class HollowOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A hole: its bounds in this view's coordinates and its corner radius, in pixels.
     */
    data class HollowInfo(val rect: RectF, val radius: Float) {
        constructor(rect: RectF, radius: Int) : this(rect, radius.toFloat())
    }

    private val dataList = mutableListOf<HollowInfo>()

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = MASK_COLOR
    }

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // Clearing pixels needs a layer of its own
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setDataList(list: List<HollowInfo>) {
        dataList.clear()
        dataList.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        dataList.forEach {
            canvas.drawRoundRect(it.rect, it.radius, it.radius, holePaint)
        }
    }

    private companion object {
        val MASK_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}
