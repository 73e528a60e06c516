// Stand-in for the image preview library's start builder (com.previewlibrary.GPreviewBuilder) with the
// obfuscated names the code calls: a/b = from(activity/fragment), m = to(activity class, extras),
// j = setUserFragment, g = setSingleData, c = setCurrentIndex, h/d/f = setSingleFling/setDrag/setFullscreen,
// k = setSingleShowType, e = right-to-left, i = setType, l = start. l() starts the activity named by m(),
// with the choices as extras under the keys below, and no transition animation.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

public class GPreviewBuilder {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FRAGMENT_CLASS = "className";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_DRAG = "isDrag";
    public static final String KEY_FULLSCREEN = "isFullscreen";
    public static final String KEY_SINGLE_SHOW = "isSingleShow";
    public static final String KEY_RTL = "isRtl";
    public static final String KEY_TYPE = "type";

    public enum IndicatorType { Dot, Number, None }

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder a(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public static GPreviewBuilder b(Fragment fragment) {
        return new GPreviewBuilder(fragment.requireActivity());
    }

    public GPreviewBuilder m(Class<? extends Activity> className, Bundle bundle) {
        intent.setClass(activity, className);
        intent.putExtras(bundle);
        return this;
    }

    public GPreviewBuilder j(Class<? extends BasePhotoFragment> className) {
        intent.putExtra(KEY_FRAGMENT_CLASS, className);
        return this;
    }

    public GPreviewBuilder g(m0.a_2 info) {
        ArrayList<m0.a_2> list = new ArrayList<>();
        list.add(info);
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, list);
        return this;
    }

    public GPreviewBuilder c(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder h(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder d(boolean drag) {
        intent.putExtra(KEY_DRAG, drag);
        return this;
    }

    public GPreviewBuilder f(boolean fullscreen) {
        intent.putExtra(KEY_FULLSCREEN, fullscreen);
        return this;
    }

    public GPreviewBuilder k(boolean singleShow) {
        intent.putExtra(KEY_SINGLE_SHOW, singleShow);
        return this;
    }

    public GPreviewBuilder e(boolean rtl) {
        intent.putExtra(KEY_RTL, rtl);
        return this;
    }

    public GPreviewBuilder i(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /**
     * Unlike the public library, this stub has no default preview activity: if m() was never
     * called, l() throws instead of starting the library's own preview activity.
     */
    public void l() {
        if (intent.getComponent() == null) {
            throw new IllegalStateException("GPreviewBuilder: no activity to start");
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
