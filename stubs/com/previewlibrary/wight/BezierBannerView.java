// Stand-in for the image preview library's BezierBannerView (com.previewlibrary.wight.BezierBannerView), named by the
// project's view bindings only: a plain View.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class BezierBannerView extends View {
    public BezierBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
