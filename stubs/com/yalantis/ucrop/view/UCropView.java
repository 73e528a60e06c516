// Stand-in for uCrop's crop view (com.yalantis.ucrop.view.UCropView), named by the project's view binding
// only: a plain FrameLayout.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
