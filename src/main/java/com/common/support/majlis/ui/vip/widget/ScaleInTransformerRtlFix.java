/*
 * Scales banner pages as they slide, so the centred page is full size and a page one slot away
 * shrinks to mMinScale. Each side page is pivoted on the edge that faces the centre, so it shrinks
 * toward the current page. In RTL layouts the position is mirrored first, so the same rules apply
 * to the reversed page order.
 */
package com.common.support.majlis.ui.vip.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.common.support.majlis.ui.widget.RtlExtensionsKt;
import com.youth.banner.transformer.BasePageTransformer;

/**
 * 缩放切换效果, RTL布局下会把position镜像, 使缩放方向与LTR一致
 */
public class ScaleInTransformerRtlFix extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformerRtlFix() {
    }

    public ScaleInTransformerRtlFix(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Negating position makes every branch below see the mirrored order, so the LTR pivot and
        // scale rules serve RTL unchanged.
        if (RtlExtensionsKt.isRtlLayout(page.getContext())) {
            position = -position;
        }

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        float pivotX, pivotY;
        // The centre pivot is a default; every branch below sets its own pivotX.
        pivotY = pageHeight >> 1;
        pivotX = pageWidth >> 1;
        page.setPivotY(pivotY);
        page.setPivotX(pivotX);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            // Pivoting on the right edge at mMinScale matches what the [-1,0) branch reaches at
            // position -1, so the page does not jump when it crosses that boundary.
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // Example: at position -0.5 with a minimum scale of 0.85, pivotX is 0.75·width and
                // the scale is 0.85 + 0.5·0.15 = 0.925.
                pivotX = pageWidth * (-position * 0.5f + 0.5f);
                pivotY = pageHeight >> 1;
                page.setPivotY(pivotY);
                page.setPivotX(pivotX);
                float scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else {
                // mapPosition runs from 1 at the centre to 0 at the right. At position 0.5 the
                // pivot is 0.25·width and the scale is 0.925; at position 1 the pivot is the left
                // edge and the scale is mMinScale.
                float mapPosition = 1 - position;
                pivotX = pageWidth * (mapPosition * 0.5f);
                pivotY = pageHeight >> 1;
                page.setPivotY(pivotY);
                page.setPivotX(pivotX);
                float scaleFactor = mMinScale + (1 - mMinScale) * (mapPosition);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0f);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
