/*
 * Reads the running app's own label, icon resource id, version name and version code from
 * PackageManager, looking the package up by the context's package name. Each getter catches lookup
 * failure and returns a fallback instead of throwing: an empty string, 0, null or -1.
 */
package com.common.support.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Android 系统 APP 相关信息获取类
 */
object AppUtil {
    /**
     * 返回应用程序名字
     */
    fun getAppName(context: Context): String {
        // Stays empty if either the info lookup or the label load throws.
        var appName = ""
        try {
            val applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, 0)
            appName = context.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            //empty
        }

        return appName
    }

    /**
     * 返回应用程序的图标
     */
    fun getAppIcon(context: Context): Int {
        // 0 comes back both when the lookup fails and when the manifest declares no icon.
        var icon = 0
        try {
            icon = context.packageManager.getApplicationInfo(
                    context.packageName, 0).icon

        } catch (e: Exception) {
            //empty
        }

        return icon
    }

    /**
     * 获取应用包的版本名
     */
    fun getAppVersionName(context: Context): String? {
        // Only NameNotFoundException is caught here, unlike getAppName, which catches any
        // exception.
        return try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packInfo.versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 获取应用包的版本号，失败时返回 -1
     */
    fun getAppVersionCode(context: Context): Int {
        var versionCode = -1
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode is truncated to Int, so its upper 32 bits are dropped;
            // on older releases the deprecated versionCode field is read.
            versionCode = if (Build.VERSION.SDK_INT >= 28) {
                pi.longVersionCode.toInt()
            } else {
                pi.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            //empty
        }
        return versionCode
    }
}
