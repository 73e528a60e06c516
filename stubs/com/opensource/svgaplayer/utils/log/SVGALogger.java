// Stand-in for SVGAPlayer's log switch (com.opensource.svgaplayer.utils.log.SVGALogger).
package com.opensource.svgaplayer.utils.log;

public class SVGALogger {
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    static boolean isLogEnabled() {
        return logEnabled;
    }
}
