// Stand-in for the picture selector's zoomable image view (com.app.selectPicture.view.photoview.PhotoView),
// named by the project's view bindings only: a plain ImageView.
package com.app.selectPicture.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
