// Stand-in for the image preview library's SmoothImageView (com.previewlibrary.wight.SmoothImageView), named by the
// project's view bindings only: a plain AppCompatImageView.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmoothImageView extends AppCompatImageView {
    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
