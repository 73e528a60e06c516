package com.dravovik.crashsight.proguard;

import android.util.Log;

import java.util.Locale;

/**
 * The log of the recorders: messages formatted with their arguments.
 */
final class Logger {
    private static final String TAG = "CrashSight";

    static void info(String format, Object[] args) {
        Log.i(TAG, String.format(Locale.ENGLISH, format, args));
    }

    static void error(String format, Object[] args) {
        Log.e(TAG, String.format(Locale.ENGLISH, format, args));
    }
}
