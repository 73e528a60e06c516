// Stand-in for the image preview library's PhotoViewPager (com.previewlibrary.wight.PhotoViewPager), named by the
// project's view bindings only: a plain ViewPager.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
