// Stand-in for SVGAPlayer's log helper (com.opensource.svgaplayer.utils.log.LogUtils): error(tag, error),
// written to the Android log when SVGALogger's switch is on.
package com.opensource.svgaplayer.utils.log;

import android.util.Log;

public class LogUtils {
    public static void error(String tag, Throwable error) {
        if (SVGALogger.isLogEnabled()) {
            Log.e(tag, String.valueOf(error.getMessage()), error);
        }
    }
}
