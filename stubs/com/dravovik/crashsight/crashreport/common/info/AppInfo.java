// Stand-in for the crash-report SDK's application info: the package name of the running app.
package com.dravovik.crashsight.crashreport.common.info;

import android.content.Context;

public class AppInfo {
    private static AppInfo instance;
    public String packageName;

    public static synchronized AppInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfo();
            instance.packageName = context.getPackageName();
        }
        return instance;
    }
}
