/*
 * Offers static crash-reporting calls whose bodies are all empty, so each call returns at once
 * with no effect.
 */
package com.common.support.majlis.ui.utils;

import android.app.Application;

import androidx.annotation.Keep;

/**
 * 腾讯 Bugly SDK 一些功能的空实现
 */
@Keep
public class BuglyUtil {

    public static void init(final Application app) {
    }

    public static void setUserId(final long userId) {

    }

    public static void postCustomLog(final int level,
                                     final String TAG,
                                     final String BRITTLE_INFO) {
        
    }

    public static void postCatchedException(final Throwable ex) {

    }
    
    public static void postCatchedException(final String msg) {

    }

    /**
     * The test crash methods are empty as well, so calling them raises no crash or ANR.
     */
    public static void testJavaCrash() {

    }

    public static void testNativeCrash() {

    }

    public static void testANRCrash() {

    }
}
