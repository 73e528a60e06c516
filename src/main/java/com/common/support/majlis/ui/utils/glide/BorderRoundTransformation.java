/*
 * Glide transformation that center-crops the source to the output's aspect ratio at the source's
 * own resolution. It paints the crop into a pooled ARGB_8888 bitmap through a BitmapShader,
 * clipped to a rounded rectangle whose rounded corners come from the cornerPos bit mask. The
 * radius is rescaled from output units to crop pixels, and an optional border from setBorderConfig
 * is stroked over the same path.
 */
package com.common.support.majlis.ui.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class BorderRoundTransformation implements Transformation<Bitmap> {
    private float radius;
    private final int cornerPos;
    private final BitmapPool mBitmapPool;
    private int borderWidth;
    private int borderColor;
    //圆角
    public static final int CORNER_NONE = 0b0000;
    /**
     * Each corner owns one bit (left-top 8, right-top 4, right-bottom 2, left-bottom 1); the
     * combined constants add disjoint bits, which equals OR-ing them, so CORNER_ALL is 0b1111.
     */
    public static final int CORNER_LEFT_BOTTOM = 0b0001;
    public static final int CORNER_RIGHT_BOTTOM = 0b0010;
    public static final int CORNER_ONLY_BOTTOM_ALL = CORNER_LEFT_BOTTOM + CORNER_RIGHT_BOTTOM;
    public static final int CORNER_RIGHT_TOP = 0b0100;
    public static final int CORNER_RIGHT_TOP_LEFT_BOTTOM = CORNER_RIGHT_TOP + CORNER_LEFT_BOTTOM;
    public static final int CORNER_ONLY_RIGHT_ALL = CORNER_RIGHT_TOP + CORNER_RIGHT_BOTTOM;
    public static final int CORNER_EXCEPT_LEFT_TOP = CORNER_ONLY_RIGHT_ALL + CORNER_LEFT_BOTTOM;
    public static final int CORNER_LEFT_TOP = 0b1000;
    public static final int CORNER_LEFT_TOP_RIGHT_BOTTOM = CORNER_LEFT_TOP + CORNER_RIGHT_BOTTOM;
    public static final int CORNER_ONLY_LEFT_ALL = CORNER_LEFT_TOP + CORNER_LEFT_BOTTOM;
    public static final int CORNER_EXCEPT_RIGHT_TOP = CORNER_ONLY_LEFT_ALL + CORNER_RIGHT_BOTTOM;
    public static final int CORNER_ONLY_TOP_ALL = CORNER_LEFT_TOP + CORNER_RIGHT_TOP;
    public static final int CORNER_EXCEPT_RIGHT_BOTTOM = CORNER_ONLY_TOP_ALL + CORNER_LEFT_BOTTOM;
    public static final int CORNER_EXCEPT_LEFT_BOTTOM = CORNER_ONLY_TOP_ALL + CORNER_RIGHT_BOTTOM;
    public static final int CORNER_ALL = CORNER_ONLY_TOP_ALL + CORNER_ONLY_BOTTOM_ALL;


    public BorderRoundTransformation(Context context, float radius, int cornerPos) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.cornerPos = cornerPos;
    }


    /**
     * Width is in pixels of the cropped bitmap; a zero width or a zero (fully transparent) color
     * disables the border.
     */
    public void setBorderConfig(int borderWidth,int borderColor){
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int targetWidth;
        int targetHeight;
        // Landscape output keeps the full source width and derives the height from the output
        // ratio, e.g. source 1000x800 with output 300x200 gives 1000x666. If that height exceeds
        // the source, the height is capped and the width derived instead, e.g. source 1000x200
        // gives 300x200; portrait output mirrors this.
        if (outWidth > outHeight) {
            targetWidth = source.getWidth();
            targetHeight = (int)(source.getWidth() * (((float)outHeight)/(float)outWidth));
            if (targetHeight > source.getHeight()){
                targetHeight = source.getHeight();
                targetWidth = (int)(source.getHeight() * (((float)outWidth)/(float)outHeight));
            }
        }else if (outWidth < outHeight) {
            targetHeight = source.getHeight();
            targetWidth = (int)(source.getHeight() * (((float)outWidth)/(float)outHeight));
            if (targetWidth > source.getWidth()){
                targetWidth = source.getWidth();
                targetHeight = (int)(source.getWidth() * (((float)outHeight)/(float)outWidth));
            }
        }else {
            // a square output takes the centred square of the source
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // 按实际裁剪尺寸缩放圆角，不修改原始半径，避免重复使用时累积缩放
        float scaledRadius = radius * ((float) targetHeight / (float) outHeight);

        // For the 1000x666 crop above, a radius of 10 becomes 10 × 666 / 200 ≈ 33.3, the same
        // share of the crop height as 10 is of the output height. A new bitmap is created if the
        // pool returns null.
        Bitmap result = mBitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half the surplus on each axis uses integer division, e.g. (800 - 666) / 2 = 67. The
        // shader is shifted back by that amount to center the crop, and an odd surplus leaves the
        // extra pixel on the far side.
        float offsetX = (source.getWidth() - targetWidth) / 2;
        float offsetY = (source.getHeight() - targetHeight) / 2;
        if (offsetX != 0 || offsetY != 0){
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        //按位取出各角是否为圆角，对应 Path 的左上、右上、右下、左下顺序
        float[] outerRadii = new float[8];
        int copy = cornerPos;
        // Reads the mask from its lowest bit while filling the radii pairs from the last one
        // backwards. For example, CORNER_ONLY_TOP_ALL (0b1100) leaves bottom-left and bottom-right
        // at zero and rounds top-right and top-left, with equal x and y radii.
        for (int i = 3; i >= 0; i--) {
            int radiiPos = i * 2;
            int cornerFlag = copy & 1;
            outerRadii[radiiPos + 1] = cornerFlag > 0 ? scaledRadius : 0;
            outerRadii[radiiPos ] = cornerFlag > 0 ? scaledRadius : 0;
            copy = copy >> 1;
        }

        Path path = new Path();

        float borderOffset = 0;
        // Insets by half the stroke because a stroke is centered on its path, so without the inset
        // the outer half of the border would fall outside the bitmap; the filled image shrinks by
        // the same amount.
        if (borderWidth!= 0 && borderColor != 0){
            borderOffset = borderWidth * 1.0f / 2;
        }
        RectF  rectF = new RectF(borderOffset, borderOffset, canvas.getWidth() - borderOffset, canvas.getHeight() - borderOffset);

        path.addRoundRect(rectF, outerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        if (borderWidth!= 0 && borderColor != 0){
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(borderColor);
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, strokePaint);
        }

        // Tying the result to the pool lets Glide return the bitmap there for reuse when the
        // resource is released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
