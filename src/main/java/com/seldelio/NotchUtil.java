package com.seldelio;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * The screen's notch (display cutout), for the game's layout.
 */
public class NotchUtil {

    /** The height the notch takes at the top, or the status bar's height when there is none. */
    public static int getBarHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        if (cutout != null && cutout.getSafeInsetTop() > 0) {
            return cutout.getSafeInsetTop();
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNotchScreen(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
