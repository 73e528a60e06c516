/*
 * Draws one rounded rectangle per banner page in a row. Each slot is drawn in normalWidth and
 * normalColor, except the current one, which is drawn in selectedWidth with a horizontal gradient
 * from startColor to endColor. Gradients are cached per slot index because their x-coordinates are
 * fixed when they are built, and the cache is emptied when the count or a colour changes.
 * onMeasure gives the view exactly one selected slot plus count-1 normal slots and their gaps.
 */
package com.common.support.majlis.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.ColorInt;

import com.common.support.majlis.ui.R;
import com.common.support.utils.ResourceUtilsKt;
import com.youth.banner.indicator.BaseIndicator;

public class RectangleGradientIndicator extends BaseIndicator {

    /**
     * The cache is keyed by slot index, and each gradient spans the x range that this slot had
     * when it was first drawn as selected.
     */
    private final SparseArray<LinearGradient> lineGradientArray = new SparseArray<>();

    /**
     * Holds the indicator count from the last draw. A change in it clears the gradient cache.
     */
    private int mLastIndicatorCount = 0;

    @ColorInt
    private int startColor = 0;

    @ColorInt
    private int endColor = 0;

    public RectangleGradientIndicator(Context context) {
        this(context, null);
    }

    public RectangleGradientIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleGradientIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours come from resources at construction; the setters can replace them later.
        startColor = ResourceUtilsKt.color(R.color.majlis_hall_indicator_select_start, context);
        endColor = ResourceUtilsKt.color(R.color.majlis_hall_indicator_select_end, context);
    }

    // Indicator的矩形
    public RectF rectF = new RectF();

    /**
     * The onDraw method is used to Draw Indicator
     * 该方法为绘制IndicatorView
     **/
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 指示器Count
        int count = config.getIndicatorSize();

        // 数量变化时渐变缓存失效
        if (mLastIndicatorCount != count) {
            // The cache is rebuilt lazily in the loop, one gradient per slot index the first time
            // that slot is selected.
            mLastIndicatorCount = count;
            lineGradientArray.clear();
        }

        // If the indicator value is less than or equal to 1, no drawing is done ,return
        // 如果Indicator的值小于或等于1，则不绘制，直接返回
        if (count <= 1) {
            // The reset above runs before this return, so dropping to one page still empties the
            // cache.
            return;
        }
        float left = 0;

        // Draw rectangle indicator
        // 绘制矩形指示器(left呈累加趋势，即每次都在上一次绘制结束位置开始)
        for (int i = 0; i < count; i++) {

            int width;

            // Every slot before the current one is normal, so the gradient starts at
            // i·(normalWidth+space). Example: with normal width 10 and space 5, slot 2 spans from
            // 30 to 30+selectedWidth.
            if (config.getCurrentPosition() == i) {
                width = config.getSelectedWidth();

                LinearGradient gradient = lineGradientArray.get(i);
                if (gradient == null) {
                    gradient = new LinearGradient(left, 0, left + width, 0, startColor, endColor, Shader.TileMode.CLAMP);

                    lineGradientArray.put(i, gradient);
                }
                // The paint is shared, and setColor in the other branch may have left it with a
                // translucent alpha, so alpha is reset to full before the shader paints.
                mPaint.setAlpha(255);
                mPaint.setShader(gradient);
            } else {
                width = config.getNormalWidth();
                mPaint.setColor(config.getNormalColor());
                // Clearing the shader keeps the selected slot's gradient from painting the normal
                // slots that follow it.
                mPaint.setShader(null);
            }
            rectF.set(left, 0, left + width, config.getHeight());
            left += width + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }

    /**
     * The onMeasure method is used to determine the width and height of the display control
     * 该方法为确定 显示控件的宽高方法
     **/
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();

        // if count <= 1 not draw
        if (count <= 1) {
            // With one indicator or none, the size measured by the superclass is kept.
            return;
        }
        // Example: 4 slots with normal width 10, selected width 20 and space 5 give 30 + 20 + 15 =
        // 65.
        int normalSlideWidth = (count - 1) * config.getNormalWidth();
        int selectedSlideWidth = config.getSelectedWidth();
        int space = config.getIndicatorSpace() * (count - 1);
        int measuredWidth = normalSlideWidth + selectedSlideWidth + space;

        setMeasuredDimension(measuredWidth, config.getHeight());
    }

    public int getEndColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setEndColor(@ColorInt int endColor) {
        this.endColor = endColor;
        // Emptying the cache makes the next draw rebuild the gradient with the new colour; the
        // same holds in setStartColor.
        lineGradientArray.clear();
    }

    public void setStartColor(@ColorInt int startColor) {
        this.startColor = startColor;
        lineGradientArray.clear();
    }
}
