package com.dravovik.crashsight.proguard;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's own log: messages formatted with their arguments.
 */
final class SdkLog {
    private static final String TAG = "CrashSightSdk";

    static void info(String format, Object[] args) {
        Log.i(TAG, String.format(Locale.ENGLISH, format, args));
    }

    static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
